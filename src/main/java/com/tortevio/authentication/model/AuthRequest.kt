/*
 * Bundles everything needed to build an authorization request and a logout request.
 */
package com.tortevio.authentication.model

import android.net.Uri

data class AuthRequest(
        val configuration: AuthServiceConfiguration,
        val clientId: String,
        val responseType: String,
        val redirectUri: Uri,
        val scopes: List<String>
)
