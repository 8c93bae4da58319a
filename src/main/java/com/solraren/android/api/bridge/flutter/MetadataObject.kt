/*
 * Metadata whose two strings have no defaults, so both keys are required; className is stored
 * under class_name.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MetadataObject(
    @SerialName("class_name") val className: String,
    val incrementalPath: String
)
