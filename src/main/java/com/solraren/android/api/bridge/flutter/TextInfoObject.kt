/*
 * Serializable text attributes in which every field defaults to null, so JSON lacking any key
 * still decodes.
 */
package com.solraren.android.api.bridge.flutter

import kotlinx.serialization.Serializable

@Serializable
data class TextInfoObject(
  val size: Double? = null,
  val color: String? = null,
  val alignment: Int? = null,
  val font: String? = null,
  val lines: Int? = null,
  val text: String? = null,
  val familyName: String? = null
)
