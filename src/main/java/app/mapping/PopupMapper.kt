/*
 * Turns a popup DTO into an interstitial UI model, picking the notification or popup form by type
 * name, and returns null when a field that form needs is missing.
 */
package app.mapping

import com.tortevio.bff.interstitial.models.PopupComponentDTO
import com.tortevio.core.route.dialog.InterstitialUI

class PopupMapper {
    /*
     * Most popups fields are marked as optional.
     * If they're null, we don't want to pop-up
     * any popup.
     */
    private fun toPopup(item: PopupComponentDTO): InterstitialUI.PopupComponent? =
        InterstitialUI.PopupComponent(
            id = item.id ?: return null,
            name = item.name ?: return null,
            title = item.title ?: return null,
            subTitle = item.subtitle,
            isMajorPopup = item.isMajorPopup,
            isBlocking = item.isBlocking,
            picture = item.mobileUrl,
            lottie = item.lottieUrl,
            deeplink = item.deeplink,
            buttonTitle = item.buttonTitle,
            endDate = item.endDate ?: return null,
        )

    /*
     * Notification fields are marked as optional in BFF dto.
     * If a required one is missing, we don't want to pop-up
     * any notification.
     */
    private fun toNotification(item: PopupComponentDTO): InterstitialUI.PopupDynamic? {
        // Required for a notification: id, name, target, both URLs, introduction, flap, main,
        // explanation and keepNotificationOnScreen; the first null among them returns null.
        val id = item.id ?: return null
        val name = item.name ?: return null
        // A missing title alone does not drop the notification; it becomes an empty string.
        val title = item.title ?: ""
        val target = item.target ?: return null
        val mobileUrl = item.mobileUrl ?: return null
        val introduction = item.introduction ?: return null
        val tabletUrl = item.tabletUrl ?: return null
        val flap = item.flap ?: return null
        val main = item.main ?: return null
        val explanation = item.explanation ?: return null
        // Absent timing fields take defaults: a 500 ms delay before showing and 10_000 ms on
        // screen.
        val delayInMs = item.delayBefore ?: 500L
        val lengthInMs = item.lengthInMs ?: 10_000
        // No default here: a missing keep-on-screen flag drops the whole notification.
        val keepNotificationOnScreen = item.keepNotificationOnScreen ?: return null

        return InterstitialUI.PopupDynamic(
            id = id,
            name = name,
            title = title,
            target = target,
            mobileUrl = mobileUrl,
            introduction = introduction,
            tabletUrl = tabletUrl,
            flap = flap,
            main = main,
            explanation = explanation,
            delayInMs = delayInMs,
            lengthInMs = lengthInMs,
            keepNotificationOnScreen = keepNotificationOnScreen,
        )
    }

    /**
     * Only the exact, case-sensitive type name "NotificationDynamicComponent" takes the
     * notification path; any other value, null included, is mapped as a popup needing id, name,
     * title and endDate.
     */
    fun toInterstitial(item: PopupComponentDTO): InterstitialUI? =
        when (item.typename) {
            "NotificationDynamicComponent" -> toNotification(item)
            else -> toPopup(item)
        }
}
