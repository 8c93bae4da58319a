/*
 * Exposes the string ids of an open-until text and a closed text as static fields.
 */
package resources

import com.tortevio.R

object OpeningTextIds {
    @JvmField val openUntil = R.string.open_until
    @JvmField val closed = R.string.closed
}
