/*
 * Lists, as a sealed hierarchy, the one-shot actions the product page can ask its screen to
 * perform, so a when over PdpAction can be exhaustive. Actions with no data are data objects. The
 * nested sealed classes group related actions, so the screen can match a whole group or a single
 * member.
 */
package com.tortevio.online.pdp

import android.net.Uri
import com.tortevio.design.state.CouponUi
import com.tortevio.design.state.OfferState
import com.tortevio.solbelio.model.HtmlContent
import java.io.File
import navigation.NavigationAction

/**
 * One-shot actions that the product page view model asks its screen to perform.
 */
sealed class PdpAction {
    data class ShowSolbeLio(val content: HtmlContent) : PdpAction()
    data class OpenCoupon(val coupon: CouponUi) : PdpAction()
    data class OpenProductOffer(val flap: OfferState.DiscountState, val sellerId: String, val deliveryChannel: String) : PdpAction()
    data class ShowCrossSell(val productId: String) : PdpAction()
    data class OpenAddWishlist(val productId: String, val productName: String) : PdpAction()
    /**
     * Closes with the back strategy unless the caller passes another NavigationAction.
     */
    data class OpenWebview(
        val url: String,
        val isExternal: Boolean,
        val showTabBar: Boolean,
        val closingStrategy: NavigationAction = NavigationAction.BACK
    ) : PdpAction()
    data object ShowLoginRequired : PdpAction()
    data class OpenPlp(val categoryId: String) : PdpAction()

    /**
     * Groups the two ways of opening a resource: a local file or a URI.
     */
    sealed class OpenResource : PdpAction() {
        data class OpenFile(val file: File) : OpenResource()
        data class ActionView(val uri: Uri) : OpenResource()
    }

    data class OpenDialog(val title: String, val message: String) : PdpAction()
    data class OpenPririVan(val productId: String) : PdpAction()

    /**
     * Selected also carries availability, while Unselected has only the product id.
     */
    sealed class ProductSelection : PdpAction() {
        data class Selected(val productId: String, val isAvailable: Boolean) : ProductSelection()
        data class Unselected(val productId: String) : ProductSelection()
    }

    data class OpenPdp(val productId: String) : PdpAction()
    data class OpenProductSubstitution(val productId: String) : PdpAction()
    data object Dismiss : PdpAction()
    data object AddFirstProductShortExpirationDate : PdpAction()
    data class OpenOffersList(val productId: String, val name: String?) : PdpAction()

    /**
     * Online carries no data; Store names a store and whether it is for pickup.
     */
    sealed class OpenStoreLocator : PdpAction() {
        data object Online : OpenStoreLocator()
        data class Store(val storeId: String, val isPickup: Boolean) : OpenStoreLocator()
    }
}
