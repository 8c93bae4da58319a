/*
 * Serializable wrapper pairing an origin container with the list of products it carries.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProduct

@Serializable
data class AppContainer(
    val origin: AppOriginContainer,
    val data: List<AppProduct>
)
