/*
 * Models deeplink handling as either a loading marker or a resolved DeeplinkResult.
 */
package com.tortevio

import com.tortevio.core.deeplink.DeeplinkResult

sealed class DeeplinkState {

    data class Deeplink(val deeplinkResult : DeeplinkResult) : DeeplinkState()

    data object LoadingDeeplink : DeeplinkState()
}
