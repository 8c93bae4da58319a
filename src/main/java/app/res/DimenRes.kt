/*
 * Re-exposes fourteen dimension resource ids from R as static fields; each is an id that a
 * Resources lookup turns into a size.
 */
package app.res

import com.tortevio.R

object DimenRes {
    @JvmField val cornerRadius = R.dimen.corner_radius
    @JvmField val carouselPadding = R.dimen.carousel_padding
    @JvmField val carouselMargin = R.dimen.carousel_margin
    @JvmField val flapCornerRadius = R.dimen.flap_corner_radius
    @JvmField val videoCornerRadius = R.dimen.video_corner_radius
    /**
     * Same id as cornerRadius above, so both names always give the same dimension, and changing
     * that one resource changes both.
     */
    @JvmField val corner_radius = R.dimen.corner_radius
    @JvmField val outline_radius = R.dimen.outline_radius
    @JvmField val SUB_FEATURE_TOP_SPACING = R.dimen.sub_feature_top_spacing
    @JvmField val choicePaddingStart = R.dimen.choice_padding_start
    @JvmField val choicePadding = R.dimen.choice_padding
    @JvmField val productImageRadius = R.dimen.product_image_radius
    @JvmField val bannerImageCornerRadius = R.dimen.banner_image_corner_radius
    @JvmField val filterTopPadding = R.dimen.filter_top_padding
    @JvmField val choiceMargin = R.dimen.choice_margin
}
