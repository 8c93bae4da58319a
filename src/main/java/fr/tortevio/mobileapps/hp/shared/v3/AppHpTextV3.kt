/*
 * Serializable text entry pairing an AppHpTextId slot with its string.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import kotlinx.serialization.Serializable

@Serializable
data class AppHpTextV3(
    val id: AppHpTextId,
    val value: String,
)
