/*
 * Holds OAuth response_type strings; the authorization request always uses CODE.
 */
package com.tortevio.authentication.model

enum class ResponseType(val value: String) {
    CODE("code"),
}
