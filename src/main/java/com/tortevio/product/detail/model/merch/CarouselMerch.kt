/*
 * Models a titled product carousel as one of two cases, sponsored or recommended. Each case
 * narrows products to its matching PagedProduct subtype.
 */
package com.tortevio.product.detail.model.merch

import com.tortevio.product.detail.model.PagedProduct

sealed class CarouselMerch(
    open val title: String,
    open val products: List<PagedProduct>
) {

    class Sponsored(
        override val title: String,
        override val products: List<PagedProduct.Sponsored>
    ) : CarouselMerch(title, products)

    class Recommended(
        override val title: String,
        override val products: List<PagedProduct.Recommendation>
    ) : CarouselMerch(title, products)

}
