/*
 * Moshi maps JSON key "products" to ids, beside a last-session timestamp.
 */
package com.tortevio.home.model.hp

import java.time.LocalDateTime

import com.squareup.moshi.Json as JsonName

data class FakeButterflyPreferences(
    @JsonName(name = "products")
    val ids : List<String>,
    val lastSession: LocalDateTime
)
