/*
 * Serializable product kinds; the companion constants repeat each entry's name as compile-time
 * strings.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
enum class ProductItemType {
    PRODUCT,
    ARTICLE,
    BUNDLE,
    VARIANT;

    companion object {
        /**
         * ProductSerializer compares JSON type fields against these exact strings.
         */
        const val PRODUCT_TYPE = "PRODUCT"
        const val ARTICLE_TYPE = "ARTICLE"
        const val BUNDLE_TYPE = "BUNDLE"
        const val VARIANT_TYPE = "VARIANT"
    }
}
