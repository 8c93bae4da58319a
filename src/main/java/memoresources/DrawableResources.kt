/*
 * Exposes the error icon's drawable id as a static field for Java.
 */
package memoresources

import com.tortevio.R

object DrawableResources {
    @JvmField val ERROR_ICON = R.drawable.error_icon
}
