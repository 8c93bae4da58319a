package com.tortevio.authentication.model

import java.time.Instant
import uf.g_2

/**
 * deliveredAt sits outside the constructor, so equals ignores it and every copy() restamps the
 * current time.
 */
data class TokenResponse(
    @g_2(name = "access_token")
    val accessToken: String?,
    @g_2(name = "refresh_token")
    val refreshToken: String?,
    @g_2(name = "expires_in")
    val expiresIn: Int?,
    @g_2(name = "id_token")
    val tokenId: String?,
    @g_2(name = "refresh_expires_in")
    val refreshExpiresIn: Int?
) {
    // Epoch second at which this response was created
    @g_2(name = "deliveredAt")
    var deliveredAt: Long? = Instant.now().epochSecond
}
