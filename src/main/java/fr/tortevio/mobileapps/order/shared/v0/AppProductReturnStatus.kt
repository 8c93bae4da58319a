/*
 * Serializable return statuses, covering awaiting pickup, transit, store or warehouse receipt,
 * done and canceled.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

@Serializable
enum class AppProductReturnStatus {
    AWAITING_PICKING_UP,
    IN_TRANSIT,
    RECEIPT_BY_STORE,
    RECEIPT_BY_WAREHOUSE,
    DONE,
    CANCELED;
}
