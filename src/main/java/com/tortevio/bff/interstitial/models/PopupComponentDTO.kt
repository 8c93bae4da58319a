/*
 * Popup content passed around as nullable fields, with optional display and link fields defaulting
 * to null or false.
 */
package com.tortevio.bff.interstitial.models

import java.time.LocalDateTime

/**
 * Only the defaulted parameters may be omitted, so every other field must be passed, even as null.
 */
class PopupComponentDTO(
    val id: String?,
    val name: String?,
    val typename: String?,
    val title: String?,
    val subtitle: String?,
    val isMajorPopup: Boolean = false,
    val isBlocking: Boolean = false,
    val mobileUrl: String? = null,
    val lottieUrl: String? = null,
    val buttonTitle: String? = null,
    val deeplink: String? = null,
    val tabletUrl: String?,
    val flap: String?,
    val target: String?,
    val endDate: LocalDateTime?,
    val introduction: String?,
    val main: String?,
    val explanation: String?,
    val delayBefore: Long?,
    val lengthInMs: Int?,
    val keepNotificationOnScreen: Boolean?
)
