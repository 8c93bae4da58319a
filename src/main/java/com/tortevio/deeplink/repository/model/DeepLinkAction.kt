/*
 * Two kinds of deep-link action: a raw URL string, or a DeeplinkResult value.
 */
package com.tortevio.deeplink.repository.model

import com.tortevio.core.deeplink.DeeplinkResult

sealed class DeepLinkAction {

    class UrlAction(val url: String) : DeepLinkAction()

    class ResultAction(val result: DeeplinkResult) : DeepLinkAction()
}
