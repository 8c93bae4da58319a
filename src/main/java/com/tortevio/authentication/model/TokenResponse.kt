/*
 * Maps a token endpoint's JSON to nullable fields through Moshi key names. deliveredAt is a var,
 * so a deliveredAt key in the JSON replaces its creation-time default.
 */
package com.tortevio.authentication.model

import java.time.Instant
import com.squareup.moshi.Json

data class TokenResponse(
    @Json(name = "access_token")
    val accessToken: String?,
    @Json(name = "refresh_token")
    val refreshToken: String?,
    @Json(name = "expires_in")
    val expiresIn: Int?,
    @Json(name = "id_token")
    val tokenId: String?,
    @Json(name = "refresh_expires_in")
    val refreshExpiresIn: Int?
) {
    // Epoch second at which this response was created
    @Json(name = "deliveredAt")
    var deliveredAt: Long? = Instant.now().epochSecond
}
