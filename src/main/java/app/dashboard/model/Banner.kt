/*
 * Sealed banner model whose titled variant holds a title, optional subtitle and background.
 */
package app.dashboard.model

sealed class Banner(
    private val background: EmptyItem,
) {
    class TitledBanner(
        val title: String,
        private val subTitle: String? = null,
        background: EmptyItem = EmptyItem.DefaultEmptyItem,
    ) : Banner(background)
}
