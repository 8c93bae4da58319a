/*
 * Maps a carousel's flow origin to a recommendation hub key string.
 */
package app.recommendation

import app.offer.ProductTab
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1

object HubKeyResolver {
    fun resolveHubKey(carousel: BasePlpItemV1.AppPlpCarousel, categoryId: String?): String =
        when (ProductTab.valueOf(carousel.flowOrigin)) {
            ProductTab.FAVORITES -> "RECOMMANDATION_HUB_FAVORITES"
            ProductTab.SALES -> "RECOMMANDATION_HUB_PROMOS"
            ProductTab.PRODUCTS -> "RECOMMANDATION_HUB_PRODUCTS"
            // A null categoryId appears as the text null in the key.
            ProductTab.CATEGORY, ProductTab.SHOP -> "RECOMMANDATION_HUB_CATEGORY_$categoryId"
        }
}
