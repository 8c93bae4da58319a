/*
 * Configuration for a choice list: title formatter, selection mode, behavior, empty-selection rule
 * and mutable items.
 */
package gardara

data class GardaRaUi(
    val formatterTitle: (item: GardaRaChoice?) -> CharSequence,
    val mode: GardaRaMode,
    val behavior: GardaRaBehavior,
    val emptySelectedAvailable: Boolean,
    val items: MutableList<GardaRaChoice>
)
