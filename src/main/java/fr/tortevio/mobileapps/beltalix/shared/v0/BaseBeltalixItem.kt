/*
 * Sealed base of beltalix items with an id and a type, decoded through BaseBeltalixItemSerializer.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = BaseBeltalixItemSerializer::class)
sealed class BaseBeltalixItem {
    abstract val id: String
    abstract val type: BaseBeltalixItemType
}
