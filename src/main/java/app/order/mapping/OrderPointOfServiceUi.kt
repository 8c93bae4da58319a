/*
 * Describes the point of service tied to an order's delivery, for display.
 */
package app.order.mapping

import fr.tortevio.mobileapps.order.shared.v0.PointOfServiceType

data class OrderPointOfServiceUi(
    val sellerId: String?,
    val name: String,
    val type: PointOfServiceType?,
    val address: OrderAddressUi?
)
