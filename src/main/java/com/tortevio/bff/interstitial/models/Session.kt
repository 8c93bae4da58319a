/*
 * Session record whose date falls back to the current clock time at construction.
 */
package com.tortevio.bff.interstitial.models

import java.time.LocalDateTime

data class Session(
    val id: String,
    val date: LocalDateTime = LocalDateTime.now()
)
