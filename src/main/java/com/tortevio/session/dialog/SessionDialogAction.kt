package com.tortevio.session.dialog

/**
 * One-off outcomes. The fragment turns each one into a close result, a plain dismiss or a deeplink
 * result.
 */
sealed class SessionDialogAction {
    /**
     * Open deeplink action
     */
    data class OpenDeeplink(
        val deeplink: String,
    ) : SessionDialogAction()

    /**
     * Confirm push login action
     */
    object ConfirmAction : SessionDialogAction()

    /**
     * Dismiss the push login action
     */
    object DismissAction : SessionDialogAction()
}
