/*
 * Serializable holder for a product's three nullable beacon strings, plus query fragments.
 */
package fr.tortevio.mobileapps.plp.shared.common

import kotlinx.serialization.Serializable

@Serializable
data class TrackingProduct(
  val viewBeacon: String?,
  val clickAddToCartBeacon: String?,
  val clickProductDetailBeacon: String?
) {
  companion object {
    /**
     * Each fragment begins with "&", so it extends an existing query rather than starting one.
     */
    const val TRACKING_PRODUCT_ID = "&product_id="
    const val TRACKING_ACT_PRODUCT_PAGE_PARAM = "&act=product-page"
    const val TRACKING_ACT_ADD_TO_CART_PARAM = "&act=add-to-cart"
    const val TRACKING_CLICK_ZONE = "&click_zone=product"
  }
}
