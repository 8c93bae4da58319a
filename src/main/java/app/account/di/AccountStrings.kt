/*
 * String resource ids in one object, from the order reminder to the logout dialog, each a JvmField
 * so Java code reads a plain static field instead of calling a getter.
 */
package app.account.di

import com.tortevio.R

object AccountStrings {
    @JvmField val ORDER_REMINDER_MESSAGE = R.string.order_reminder_message
    @JvmField val ORDER_REMINDER_ACTION = R.string.order_reminder_action
    @JvmField val welcome = R.string.welcome
    @JvmField val version = R.string.version
    @JvmField val logoutTitle = R.string.logout_title
    @JvmField val logoutMessage = R.string.logout_message
    @JvmField val logoutConfirm = R.string.logout_confirm
    @JvmField val cancel = R.string.cancel
}
