/*
 * Re-exposes three drawable resource ids from R as static fields for Java callers.
 */
package app.res

import com.tortevio.R

object DesignDrawables {
    @JvmField val WISHLIST_REMOVE = R.drawable.wishlist_remove
    @JvmField val defaultPictogram = R.drawable.default_pictogram
    @JvmField val wishlistAdd = R.drawable.wishlist_add
}
