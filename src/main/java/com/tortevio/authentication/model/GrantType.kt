/*
 * Holds the OAuth grant_type string for each supported grant.
 */
package com.tortevio.authentication.model

enum class GrantType(val value: String) {
    AUTHORIZATION_CODE("authorization_code"),
    IMPLICIT("implicit"),
    REFRESH_TOKEN("refresh_token"),
}
