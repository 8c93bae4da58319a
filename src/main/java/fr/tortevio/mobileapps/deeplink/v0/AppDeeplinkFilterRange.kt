/*
 * Serializable holder for a range filter's integer bounds and the currently selected lower and
 * upper values.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppDeeplinkFilterRange(val min: Int,
                                  val max: Int,
                                  val selectedMin: Int,
                                  val selectedMax: Int)
