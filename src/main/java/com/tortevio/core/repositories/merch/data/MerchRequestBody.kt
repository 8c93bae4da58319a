/*
 * Holds the merchandising request body. Only browserUuid, pageContext and consentId must be given,
 * since device defaults to ANDROID and mobile and userContext defaults to a UserContextBody.
 */
package com.tortevio.core.repositories.merch.data

const val CONTENT_TYPE_MEDIA = "MEDIA"
const val SYSTEM_ANDROID = "ANDROID"
const val USER_AGENT_MOBILE = "mobile"

data class MerchRequestBody(
        val browserUuid: String,
        val cartItems: List<CartBody>? = emptyList(),
        val pageContext: PageContextBody,
        val userContext: UserContextBody = UserContextBody(),
        val device: DeviceBody = DeviceBody(SYSTEM_ANDROID, USER_AGENT_MOBILE),
        val consentId: String?
)
