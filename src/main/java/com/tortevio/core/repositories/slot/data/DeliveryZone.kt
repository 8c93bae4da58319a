/*
 * Plain value holder for a delivery zone's id, channel, seller and rank.
 */
package com.tortevio.core.repositories.slot.data

data class DeliveryZone(
    val id: String,
    val deliveryChannel: String,
    val sellerId: String,
    val rank: Int
)
