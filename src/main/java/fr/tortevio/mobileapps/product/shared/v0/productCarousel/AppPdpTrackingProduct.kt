/*
 * Serializable nullable beacon URLs for a carousel product's view, add-to-cart and detail clicks,
 * plus '&'-prefixed query fragments for those events.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpTrackingProduct(
    val viewBeacon: String?,
    val clickAddToCartBeacon: String?,
    val clickProductDetailBeacon: String?,
){
    companion object {
        const val TRACKING_ACT_PRODUCT_PAGE_PARAM = "&act=product-page"
        const val TRACKING_ACT_ADD_TO_CART_PARAM = "&act=add-to-cart"
        const val TRACKING_CLICK_ZONE = "&click_zone=product"
        /**
         * Ends in '=', so the product id value follows it directly.
         */
        const val TRACKING_PRODUCT_ID = "&product_id="
    }
}
