/*
 * Serializable group of technical features and media; neither field has a default, and only medias
 * accepts null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppTechnicalGroup(
    public val featureTechnicals: List<AppProductSubFeature.Technical>,
    public val medias: List<AppMedia>?
)
