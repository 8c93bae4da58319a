/*
 * Keeps the latest token response in memory and converts it to and from JSON with Moshi, so the
 * session can be stored as a string and restored. All token getters read that one response.
 * needsTokenRefresh compares the response's delivery time plus its lifetime against the clock.
 * deserialize replaces the state, update swaps it, and serialize reads it.
 */
package com.tortevio.authentication.model

import android.annotation.SuppressLint
import android.util.Log
import app.util.logTag
import com.tortevio.core.json.Json
import java.time.Instant

@SuppressLint("LogNotTimber")
class AuthStateLocal() {

    // Last token response, kept in memory.
    private var lastTokenResponse: TokenResponse? = null

    /**
     * Parses a TokenResponse from JSON and returns this instance for chaining. Any parse failure
     * yields null, and the assignment below then clears the previous response, so bad input leaves
     * the state unauthorized rather than keeping old tokens.
     */
    fun deserialize(from: String): AuthStateLocal {
        val tokenResponse =
                try {
                    Json.moshi.adapter(TokenResponse::class.java).fromJson(from)
                } catch (ex: Exception) {
                    // ignore;
                    null
                }

        if (tokenResponse != null) {
            update(tokenResponse)
        }

        this.lastTokenResponse = tokenResponse

        return this
    }

    fun serialize(): String? {
        val tokenResponse = lastTokenResponse

        val jsonStr =
                if (tokenResponse != null) {
                    try {
                        Json.moshi.adapter(TokenResponse::class.java).toJson(lastTokenResponse)
                    } catch (e: Exception) {
                        // ignore;
                        null
                    }
                } else {
                    null
                }

        // Without a stored response the log shows epoch zero; deliveredAt is read as epoch
        // seconds.
        val deliveredAt = lastTokenResponse?.deliveredAt ?: 0L
        Log.d(logTag(this), "AuthStateLocal.deliveredAt: " + Instant.ofEpochSecond(deliveredAt))

        return jsonStr
    }

    /**
     * Only checks that an access token exists, not whether it has expired; needsTokenRefresh
     * covers expiry.
     */
    fun isAuthorized(): Boolean {
        return accessToken != null
    }

    /**
     * True once deliveredAt plus expiresIn seconds lies in the past. For example, a token
     * delivered at 1000 with expiresIn 3600 turns true after 4600. A missing expiresIn counts as
     * zero. A missing response or a missing deliveredAt gives false.
     */
    val needsTokenRefresh: Boolean
        get() {

            val deliveredAt = lastTokenResponse?.deliveredAt

            return if (deliveredAt != null) {
                Log.d(
                        logTag(this),
                        "needsTokenRefresh.deliveredAt: " + Instant.ofEpochSecond(deliveredAt),
                )
                Instant.ofEpochSecond(deliveredAt)
                        .plusSeconds(lastTokenResponse?.expiresIn?.toLong() ?: 0L)
                        .isBefore(Instant.now())
            } else {
                false
            }
        }

    val idToken: String?
        get() = lastTokenResponse?.tokenId

    val accessToken: String?
        get() = lastTokenResponse?.accessToken

    val refreshToken: String?
        get() = lastTokenResponse?.refreshToken

    fun update(response: TokenResponse) {
        this.lastTokenResponse = response
    }
}
