/*
 * Serializable holder for an optional list of image formats.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppFeatureImage(val formats : List<AppFeatureImageFormat>? = null)
