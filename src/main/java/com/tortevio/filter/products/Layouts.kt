/*
 * Exposes eight layout resource ids as static fields; image_text reads the differently named
 * filter_image_text layout.
 */
package com.tortevio.filter.products

import com.tortevio.R

object Layouts {
    @JvmField val check_item = R.layout.check_item
    @JvmField val radio_frame = R.layout.radio_frame
    @JvmField val rating_item = R.layout.rating_item
    @JvmField val label = R.layout.label
    @JvmField val check_row = R.layout.check_row
    @JvmField val radio_item = R.layout.radio_item
    @JvmField val icon_text = R.layout.icon_text
    @JvmField val image_text = R.layout.filter_image_text
}
