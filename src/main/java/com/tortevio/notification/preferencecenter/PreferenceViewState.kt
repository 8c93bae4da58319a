/*
 * Waiting states the view model emits after a blocked switch, each carrying the subscription ids
 * involved.
 */
package com.tortevio.notification.preferencecenter

sealed class PreferenceViewState {
    data class WaitingNotificationPermission(val subscriptionIds: List<String>) : PreferenceViewState()
    data class WaitingOneTrustConsentAndNotificationPermission(
        val subscriptionIds: List<String>
    ) : PreferenceViewState()
}
