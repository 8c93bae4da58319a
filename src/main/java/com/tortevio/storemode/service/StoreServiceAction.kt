/*
 * One-off commands the services view model emits, such as opening a URL.
 */
package com.tortevio.storemode.service

sealed class StoreServiceAction {
    data class OpenWebview(val url: String) : StoreServiceAction()
}
