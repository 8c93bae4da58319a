/*
 * Lists the dialogs the account screen can show: only logout.
 */
package com.tortevio.account

sealed class AccountDialog {
    data object LogoutDialog : AccountDialog()
}
