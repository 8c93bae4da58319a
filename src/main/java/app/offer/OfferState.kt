/*
 * Exposes the string resource ids for the empty and error context states as static fields, so Java
 * code reads them without a companion.
 */
package app.offer

import com.tortevio.R

object OfferState {
    @JvmField val CONTEXT_EMPTY_TITLE = R.string.context_empty_title
    @JvmField val CONTEXT_EMPTY_DESCRIPTION = R.string.context_empty_description
    @JvmField val CONTEXT_ERROR_TITLE = R.string.context_error_title
    @JvmField val CONTEXT_ERROR_DESCRIPTION = R.string.context_error_description
}
