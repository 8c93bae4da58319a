/*
 * One history entry: the order state reached and its local date-time.
 */
package app.order.mapping

import java.time.LocalDateTime

data class OrderStateHistoryUi(
    val date: LocalDateTime,
    val state: OrderState
)
