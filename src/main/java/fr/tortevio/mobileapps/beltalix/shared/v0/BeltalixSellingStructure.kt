/*
 * Serializable record holding an identifier and a name, both of which may be null.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class BeltalixSellingStructure(
	val id: String?,
	val name: String?
)
