/*
 * Serializable pair of optional id and name strings.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import kotlinx.serialization.Serializable

/**
 * Neither field has a default value, so decoding requires both keys to be present, even if their
 * values are null.
 */
@Serializable
data class AppSellingStructure(
    val id: String?,
    val name: String?
)
