/*
 * Holds one deeplink filter with its values and optional range.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

/**
 * No property has a default, so default decoding requires every key.
 */
@Serializable
data class AppHpDeeplinkFilter(
  val id: String,
  val name: String,
  val type: AppHpDeeplinkFilterType?,
  val multiSelect: Boolean,
  val values: List<AppHpDeeplinkFilterValue>,
  val range: AppHpDeeplinkFilterRange?,
  val template: String?,
  val operator: String?,
  val visibleInMobile: Boolean
)
