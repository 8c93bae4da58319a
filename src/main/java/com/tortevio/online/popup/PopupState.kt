/*
 * Models popup state; its one variant carries an interstitial popup component.
 */
package com.tortevio.online.popup

import com.tortevio.core.route.dialog.InterstitialUI

sealed class PopupState {
    class InterstitialState(
        val data: InterstitialUI.PopupComponent
    ) : PopupState()
}
