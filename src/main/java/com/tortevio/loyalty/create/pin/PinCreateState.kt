/*
 * States the PIN creation ViewModel emits: loader type, error dialog configuration, or success.
 */
package com.tortevio.loyalty.create.pin

import com.tortevio.core.LoaderType
import com.tortevio.core.TextProvider

sealed class PinCreateState {

    data class Loading(val type: LoaderType) : PinCreateState()
    data class Error(val strategy: TextProvider) : PinCreateState()
    object Success : PinCreateState()
}
