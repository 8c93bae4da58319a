package app.timeline

import android.content.Context
import app.order.mapping.OrderState
import app.order.status.getStatusLabel
import app.offer.ProductStateContract
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * One step of the order timeline: the state and, once reached, the date it was reached.
 */
class TimelineState(val orderState: OrderState, private val reachedAt: LocalDateTime?) : ProductStateContract {

    val isDateVisible: Boolean
        get() = reachedAt != null

    val date: String?
        get() = reachedAt?.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))

    fun formatTitle(context: Context): String = orderState.getStatusLabel(context)
}
