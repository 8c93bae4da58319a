package com.tortevio.android.journey.model

/**
 * Whether the journey found for an address can be used: false when its seller is prohibited.
 */
data class Activation(val isAvailable: Boolean)
