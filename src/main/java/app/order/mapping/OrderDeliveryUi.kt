/*
 * Groups one order's delivery data for display: mode, drop-off name, date, store, slot, tracking
 * and store name, each of which may be null.
 */
package app.order.mapping

import java.time.LocalDateTime

data class OrderDeliveryUi(
    val code: DeliveryType?,
    val dropOffPointName: String?,
    val date: LocalDateTime?,
    val pointOfService: OrderPointOfServiceUi?,
    val slot: OrderSlotUi?,
    val tracking: OrderTrackingUi?,
    val storeName: String?
)
