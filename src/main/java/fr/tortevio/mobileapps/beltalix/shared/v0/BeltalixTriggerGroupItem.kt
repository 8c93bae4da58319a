/*
 * Serializable group item; its three nullable fields, unlike the group's, declare no defaults.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

@kotlinx.serialization.Serializable
data class BeltalixTriggerGroupItem(
    val offerId: String?,
    val productId: String?,
    val maxQuantity: Long?
)
