/*
 * Re-exports four string resource ids from the app's R class, two under upper-case names.
 */
package auth

import com.tortevio.R

object AuthStrings {
    @JvmField val dialogTitle = R.string.dialog_title
    @JvmField val dialogMessage = R.string.dialog_message
    @JvmField val TITLE = R.string.title
    @JvmField val MESSAGE = R.string.message
}
