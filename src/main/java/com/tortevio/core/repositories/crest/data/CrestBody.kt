/*
 * Carries an access token and an ID token under Moshi JSON key names; tokenType defaults to
 * "bearer".
 */
package com.tortevio.core.repositories.crest.data

import com.squareup.moshi.Json

data class CrestBody(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "id_token") val tokenId: String,
    val tokenType: String = "bearer"
)
