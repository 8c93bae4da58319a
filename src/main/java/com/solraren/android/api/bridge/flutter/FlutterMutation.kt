/*
 * Serializable tree node: view and children nest further mutations, and every field defaults to
 * null, so any key may be absent.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

@Serializable
internal data class FlutterMutation(
    val recordingId: Int? = null,
    val format: Int? = null,
    val view: FlutterMutation? = null,
    val style: StyleObject? = null,
    val styleChanges: StyleObject? = null,
    val metadata: MetadataObject? = null,
    val children: List<FlutterMutation>? = null
)
