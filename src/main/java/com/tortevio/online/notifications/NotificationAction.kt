/*
 * Closed set of the two actions the notification screen sends back to its fragment.
 */
package com.tortevio.online.notifications

sealed class NotificationAction {
	object EnableNotificationsAction : NotificationAction()
	object SkipNotificationsAction : NotificationAction()

}
