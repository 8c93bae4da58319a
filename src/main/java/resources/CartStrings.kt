/*
 * Exposes the add-all error string's resource id as a static field.
 */
package resources

import com.tortevio.R

object CartStrings {
    @JvmField val addAllError = R.string.add_all_error
}
