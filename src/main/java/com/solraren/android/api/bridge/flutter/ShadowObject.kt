/*
 * Describes a shadow's radius, offsets and opacity; any field not supplied stays null.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

@Serializable
public data class ShadowObject(
    val radius: Double? = null,
    val offsetX: Double? = null,
    val offsetY: Double? = null,
    val opacity: Double? = null,
)
