/*
 * Request payload built from a browser id, page context and consent id, with defaults for cart,
 * user and device.
 */
package com.tortevio.product.detail.model.merch

data class MerchRequestBody(
    val browserUuid: String,
    val cartItems: List<CartBody>? = listOf(),
    val pageContext: PageContextBody,
    val userContext: UserContextBody = UserContextBody(),
    val device: DeviceBody = DeviceBody(SYSTEM_ANDROID, USER_AGENT_MOBILE),
    val consentId: String?
)
