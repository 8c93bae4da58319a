/*
 * Holds the icon, the texts and the click action that one service entry shows.
 */
package dashboard.compose

data class ServiceEntryUi(
    val startIcon: Int,
    val title: String,
    val description: String,
    val onClick: () -> Unit,
)
