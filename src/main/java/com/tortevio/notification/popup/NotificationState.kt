/*
 * Its only state waits for notification permission and holds the subscription ids chosen on
 * accept.
 */
package com.tortevio.notification.popup

sealed class NotificationState {
    data class WaitingNotificationPermission(val subscriptionIds: List<String>) : NotificationState()
}
