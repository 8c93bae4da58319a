/*
 * Models the account connection status: not connected, error with its text, loading with a loader
 * type, or connected with user data.
 */
package com.tortevio.account

import app.account.di.UserUi
import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider

sealed class ConnectionState {
    data object NotConnected : ConnectionState()

    data class Error(val strategy: TextProvider) : ConnectionState()

    data class Loading(val type: LoaderType) : ConnectionState()

    data class Connected(val user: UserUi) : ConnectionState()
}
