package app.util

/**
 * Class to track visible ViewHolder at a screen
 */
data class ItemStatus(
    val position: Int,
    var visibilityStatus: ViewStatus,
)
