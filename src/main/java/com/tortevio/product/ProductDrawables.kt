/*
 * Exposes the divider and carousel divider drawable ids as static fields.
 */
package com.tortevio.product

import com.tortevio.R

object ProductDrawables {
    @JvmField val divider = R.drawable.divider
    @JvmField val carouselDivider = R.drawable.carousel_divider
}
