/*
 * Serializable group of technical sub features plus a nullable media list.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppTechnicalGroup(
    val featureTechnicals: List<AppProductSubFeature.Technical>,
    val medias: List<AppMedia>?,
)
