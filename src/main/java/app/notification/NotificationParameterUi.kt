/*
 * Holds one notification setting row: its texts, subscription id, checked state and click action.
 */
package app.notification

data class NotificationParameterUi(
    val title: String,
    val description: String,
    val subscriptionId: String,
    val isAllNotificationsParameter: Boolean = false,
    var isChecked: Boolean,
    val onClick: () -> Unit,
)
