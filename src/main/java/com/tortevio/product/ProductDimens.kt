/*
 * Exposes carousel item height and max width dimension ids as static fields.
 */
package com.tortevio.product

import com.tortevio.R

object ProductDimens {
    @JvmField val carouselItemHeight = R.dimen.carousel_item_height
    @JvmField val carouselItemMaxWidth = R.dimen.carousel_item_max_width
}
