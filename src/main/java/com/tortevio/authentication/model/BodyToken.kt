/*
 * Models the two token-endpoint request bodies: Refresh carries a refresh token, while Exchange
 * carries an authorization code and scopes.
 */
package com.tortevio.authentication.model

sealed class BodyToken {

    class Refresh(
        val grantType: String,
        val clientId: String,
        val refreshToken: String?,
        val redirectUri: String
    ) : BodyToken()

    class Exchange(
        val grantType: String,
        val clientId: String,
        val scopes: String?,
        val code: String?,
        val redirectUri: String

    ) : BodyToken()
}
