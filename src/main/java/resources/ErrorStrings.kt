/*
 * Exposes the error texts' string ids as static fields, including a separate client-error title.
 */
package resources

import com.tortevio.R

object ErrorStrings {
    @JvmField val title = R.string.title
    @JvmField val message = R.string.message
    @JvmField val client_error_title = R.string.client_error_title
}
