/*
 * Commands the preference center view model sends to its screen: switch states to set, a Header
 * signal, and redirects to notification or consent settings.
 */
package com.tortevio.notification.preferencecenter

sealed class PreferenceAction {

    data class CheckSwitch(val subscriptionId: String, val state: Boolean) : PreferenceAction()
    data class CheckAllSwitch(val state: Boolean) : PreferenceAction()
    data class CheckAllNotificationsSwitch(val state: Boolean) : PreferenceAction()
    data object Header : PreferenceAction()
    data object RedirectToAppNotificationSettings : PreferenceAction()
    data object RedirectToOneTrustSettings : PreferenceAction()
}
