/*
 * Re-exposes five drawable ids and two color ids from R under its own names, each as a static
 * field through @JvmField; the object holds no other state.
 */
package app.res

import com.tortevio.R

object CarouselColors {
    @JvmField val fullScreenErrorIcon = R.drawable.full_screen_error_icon
    @JvmField val ic_close_to_expiry_date = R.drawable.ic_close_to_expiry_date
    @JvmField val defi_beltalix = R.drawable.defi_beltalix
    @JvmField val Color = R.color.color
    @JvmField val VirtualBundleColor = R.color.virtual_bundle_color
    @JvmField val ratingPrompt = R.drawable.rating_prompt
    @JvmField val ratingSad = R.drawable.rating_sad
}
