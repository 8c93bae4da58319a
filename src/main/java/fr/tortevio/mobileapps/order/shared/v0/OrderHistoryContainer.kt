/*
 * Serializable pairing of an AppOrderPagination with a list of AppOrderHistory entries.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class OrderHistoryContainer(val pagination: AppOrderPagination, val data: List<AppOrderHistory>)
