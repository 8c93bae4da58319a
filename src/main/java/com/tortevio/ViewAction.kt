/*
 * Models the one-shot UI actions as a sealed set: open a web view at a URL, show the session
 * bottom sheet with its args, pass on a received deep-link state, or launch the login web view, so
 * a `when` over ViewAction can be exhaustive.
 */
package com.tortevio

import com.tortevio.session.dialog.route.SessionBottomSheetDialogArgs

sealed class ViewAction {

    data class OpenWebview(val url: String) : ViewAction() {
        override fun toString(): String {
            return "OpenWebview(url=$url)"
        }
    }

    data class ShowSessionDialog(val args: SessionBottomSheetDialogArgs) : ViewAction() {
        override fun toString(): String {
            return "ShowSessionDialog(args=$args)"
        }
    }

    data class ReceiveDeepLinkState(val data: DeeplinkState) : ViewAction() {
        override fun toString(): String {
            // The logged label carries an "On" prefix, so log searches must use
            // OnReceiveDeepLinkState rather than the class name.
            return "OnReceiveDeepLinkState(data=$data)"
        }
    }

    object LaunchLoginWebview : ViewAction() {
        override fun toString(): String = "LaunchLoginForAuthentificatedWebview"

        override fun hashCode(): Int = -2133000511
    }
}
