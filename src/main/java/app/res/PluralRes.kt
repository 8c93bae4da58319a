/*
 * Re-exposes three plurals resource ids from R as static fields; each needs a quantity when
 * resolved to text.
 */
package app.res

import com.tortevio.R

object PluralRes {
    @JvmField val CLOSE_TO_EXPIRE_LABEL = R.plurals.close_to_expire_label
    @JvmField val CONTROLLER_VARIATION_PLURAL_COLOR_LABEL = R.plurals.controller_variation_plural_color_label
    @JvmField val CONTROLLER_VARIATION_PLURAL_SIZE_LABEL = R.plurals.controller_variation_plural_size_label
}
