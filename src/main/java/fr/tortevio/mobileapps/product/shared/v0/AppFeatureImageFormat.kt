/*
 * Serializable image format carrying only an optional URL string.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppFeatureImageFormat(val url : String? = null)
