/*
 * Serializable group of technical sub-features, with a media list that may be null.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpTechnicalGroup(
    val featureTechnicals: List<AppPdpSubFeature.Technical>,
    val medias: List<AppPdpMedia>?,
)
