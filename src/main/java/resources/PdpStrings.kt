/*
 * Exposes the generic error format string's resource id as a static field.
 */
package resources

import com.tortevio.R

object PdpStrings {
    @JvmField val genericErrorFormat = R.string.generic_error_format
}
