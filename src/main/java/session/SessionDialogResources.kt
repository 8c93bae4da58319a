/*
 * Exposes the session dialog's string ids as static fields, including a separate product title and
 * product description.
 */
package session

import com.tortevio.R

object SessionDialogResources {
    @JvmField val TITLE = R.string.title
    @JvmField val DESCRIPTION = R.string.description
    @JvmField val DISMISS_BUTTON = R.string.dismiss_button
    @JvmField val PRODUCT_TITLE = R.string.product_title
    @JvmField val PRODUCT_DESCRIPTION = R.string.product_description
}
