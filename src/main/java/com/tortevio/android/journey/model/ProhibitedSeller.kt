/*
 * Holds an optional seller id and an optional partner list, both null by default.
 */
package com.tortevio.android.journey.model

data class ProhibitedSeller(val sellerId: String? = null, val partners: List<String>? = null)
