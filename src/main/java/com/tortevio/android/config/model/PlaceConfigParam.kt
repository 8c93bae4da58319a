package com.tortevio.android.config.model

/**
 * The remote config of the nearby places search: its radius and the kinds of point of service
 * it returns.
 */
data class PlaceConfigParam(
    val radius: Int? = null,
    val pointOfServiceTypes: String? = null,
)
