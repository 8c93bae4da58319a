/*
 * Serializable tree node for one selectable filter option.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Children is never null, so a leaf option carries an empty list, while numberOfResults may be
 * null.
 */
@Serializable
data class AppDeeplinkFilterValue(val id: String,
                                  val label: String,
                                  val selected: Boolean,
                                  val numberOfResults: Int?,
                                  val children: List<AppDeeplinkFilterValue>)
