/*
 * Serializable origin record: required id and name, optional brand, image URL and technical
 * feature group.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppOriginContainer (
    val id : String,
    val name: String,
    val brand: String?,
    val imageUrl: String?,
    val featureGroupTechnical: AppTechnicalGroup?
)
