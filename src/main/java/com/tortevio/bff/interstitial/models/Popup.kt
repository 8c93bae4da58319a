/*
 * Immutable record pairing a popup's id with its end time.
 */
package com.tortevio.bff.interstitial.models

import java.time.LocalDateTime

data class Popup(
    val id: String,
    val endDate: LocalDateTime
)
