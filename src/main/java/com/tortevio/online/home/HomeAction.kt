/*
 * Lists the navigation requests the home screen can emit, each subtype carrying only the arguments
 * its destination needs. Most subtypes are data classes or data objects, so equal requests compare
 * equal. OpenPLPKeywords and OpenPDP write their own equality over late-initialized fields, and
 * DeeplinkAction keeps identity equality. Because the class is sealed, a when over it can be
 * exhaustive.
 */
package com.tortevio.online.home

import com.tortevio.core.CoreResourceIds
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.dialog.ExceptionalHourArgs
import com.tortevio.core.route.dialog.InterstitialUI
import com.tortevio.core.route.dialog.RegularHourArgs
import com.tortevio.deeplink.repository.model.DeepLinkAction
import com.tortevio.online.home.state.BottomBannerUi
import navigation.NavigationAction

sealed class HomeAction {
    data class OpenPLPCategory(
        val categoryId: String,
        val shopContext: String?,
        val shopName: String?,
        val filters: List<AppFilterUi>,
    ) : HomeAction()

    data object OpenStoreLocator : HomeAction()

    data object OpenSlot : HomeAction()

    data object OpenOrderList : HomeAction()

    data object OpenWishList : HomeAction()

    data object OpenMyProducts : HomeAction()

    data class OpenOpeningHours(
        val regular: List<RegularHourArgs>,
        val special: List<ExceptionalHourArgs>,
    ) : HomeAction()

    data object OpenIdentifyAtLandmark : HomeAction()

    data object OpenNotification : HomeAction()

    data object OpenDefiBeltalix : HomeAction()

    data class OpenPLPHub(val categoryId: String, val shopContext: String?, val shopName: String?) : HomeAction()

    data class OpenSubCategory(val categoryId: String) : HomeAction()

    /**
     * keywords must be assigned before equals, hashCode or toString run, because reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    class OpenPLPKeywords protected constructor() : HomeAction() {
        lateinit var keywords: String
            private set
        var shopContext: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenPLPKeywords) return false
            if (keywords != other.keywords) return false
            if (shopContext != other.shopContext) return false
            return true
        }

        /**
         * Combines keywords and shopContext with a factor of 31, and a null context hashes to 0;
         * for example, a keywords hash of 5 with a null context gives 155.
         */
        override fun hashCode(): Int = keywords.hashCode() * 31 + (shopContext?.hashCode() ?: 0)

        override fun toString(): String = "OpenPLPKeywords(keywords=$keywords, shopContext=$shopContext)"
    }

    data class OpenWebview(
        val url: String,
        val isExternal: Boolean,
        val showTabBar: Boolean,
        val closingStrategy: NavigationAction,
    ) : HomeAction()

    data class OpenPopupComponent(val value: InterstitialUI.PopupComponent) : HomeAction()

    /**
     * Title and message default to shared core resource ids, so only the destination must be
     * given.
     */
    data class RerouteDialogRequest(
        val title: Int = CoreResourceIds.defaultTitle,
        val message: Int = CoreResourceIds.defaultMessage,
        val request: HomeDestination,
    ) : HomeAction()

    class OpenPDP protected constructor() : HomeAction() {
        lateinit var productReference: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenPDP) return false
            if (productReference != other.productReference) return false
            return true
        }

        /**
         * Hashes only productReference, matching equals, and throws if the reference was never
         * set.
         */
        override fun hashCode(): Int = productReference.hashCode()

        override fun toString(): String = "OpenPDP(productReference=$productReference)"
    }

    data class OpenBanners(val banners: List<BottomBannerUi>) : HomeAction()

    /**
     * This is not a data class, so two instances wrapping the same DeepLinkAction are unequal
     * unless they are the same object.
     */
    class DeeplinkAction(val action: DeepLinkAction) : HomeAction()
}
