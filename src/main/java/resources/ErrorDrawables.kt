/*
 * Exposes the error icon's drawable resource id as a static field.
 */
package resources

import com.tortevio.R

object ErrorDrawables {
    @JvmField val icon = R.drawable.icon
}
