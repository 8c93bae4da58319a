/*
 * Holds the authorization, token and logout endpoint URIs of one auth service.
 */
package com.tortevio.authentication.model

import android.net.Uri

data class AuthServiceConfiguration(
        val authorizationEndpoint: Uri,
        val tokenEndpoint: Uri,
        val logoutEndpoint: Uri
)
