package gardara

/**
 * Equality compares formatterTitle as a function reference. Two separately created lambdas are
 * never equal.
 */
data class WidgetGardaRaUi(
    val formatterTitle: (item: WidgetGardaRaChoice) -> CharSequence,
    val mode: GardaRaMode,
    val behavior: GardaRaBehavior,
    val emptySelectedAvailable: Boolean,
    val items: List<WidgetGardaRaChoice>
)
