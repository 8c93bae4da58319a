/*
 * Pairs a source string with a result whose subclass is chosen, on decoding, from the JSON "type"
 * field.
 */
package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppDeeplinkResultContainer(public val from: String,
                                      @Serializable(AppDeeplinkResultSerializer::class)
                                      public val to: AppDeeplinkResult)
