/*
 * Re-exposes four string resource ids from R as static fields that Java code reads without going
 * through the object instance.
 */
package app.res

import com.tortevio.R

object HomeStrings {
    @JvmField val my_products_title = R.string.my_products_title
    @JvmField val my_purchases_title = R.string.my_purchases_title
    @JvmField val my_wishlist_title = R.string.my_wishlist_title
    @JvmField val defi_beltalix_title = R.string.defi_beltalix_title
}
