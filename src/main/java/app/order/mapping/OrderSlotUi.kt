/*
 * Delivery or pickup time slot with an id; dates stay unparsed strings.
 */
package app.order.mapping

data class OrderSlotUi(
    val endDate: String,
    val id: String,
    val startDate: String
)
