package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Deeplink Filter
 *
 * @property id Filter id
 * @property name Filter name
 * @property type Filter type
 * @property multiSelect True if the filter supports multiselection
 * @property values filter values
 * @property range Filter range, may be null
 * @property template Template used to display the filter values, may be null
 * @property operator Filter operator, may be null
 * @property visibleInMobile Flag to determine if the filter appears in the mobile front end
 */
@Serializable
data class AppDeeplinkFilter(
  val id: String,
  val name: String,
  val type: AppDeeplinkFilterType?,
  val multiSelect: Boolean,
  val values: List<AppDeeplinkFilterValue>,
  val range: AppDeeplinkFilterRange?,
  val template: String?,
  val operator: String?,
  val visibleInMobile: Boolean,
)
