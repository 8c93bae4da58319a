/*
 * Two popup kinds share the InterstitialUI base, but only PopupComponent is Parcelable, so only it
 * can travel through dialog arguments. PopupComponentDialogArgs wraps it with a page type and
 * subtype and a display type that defaults to null.
 */
package com.tortevio.core.route.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

sealed class InterstitialUI {
    @Parcelize
    data class PopupComponent(
        val id: String,
        val name: String,
        val title: String,
        val subTitle: String?,
        val isMajorPopup: Boolean,
        val isBlocking: Boolean,
        val picture: String?,
        val lottie: String?,
        val deeplink: String?,
        val buttonTitle: String?,
        val endDate: LocalDateTime,
    ) : InterstitialUI(), Parcelable {
        /**
         * A major popup opens in the full-screen dialog, any other in the margin dialog.
         */
        fun isCheckoutRequired() = isMajorPopup
    }

    /**
     * Not Parcelable, unlike PopupComponent, so it cannot be placed in a Bundle as it is.
     */
    data class PopupDynamic(
        val id: String,
        val name: String,
        val title: String,
        val target: String,
        val mobileUrl: String,
        val introduction: String,
        val tabletUrl: String,
        val flap: String,
        val main: String,
        val explanation: String,
        val delayInMs: Long,
        val lengthInMs: Int,
        val keepNotificationOnScreen: Boolean,
    ) : InterstitialUI()

    /**
     * Nested for grouping only; it does not extend InterstitialUI.
     */
    @Parcelize
    data class PopupComponentDialogArgs(
        val popupComponent: PopupComponent,
        val pageType: String,
        val pageSubType: String,
        val displayType: String? = null,
    ) : Parcelable
}
