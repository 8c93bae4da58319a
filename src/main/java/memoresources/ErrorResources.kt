/*
 * Static fields holding the error title and description string ids.
 */
package memoresources

import com.tortevio.R

object ErrorResources {
    @JvmField val TITLE = R.string.title
    @JvmField val DESCRIPTION = R.string.description
}
