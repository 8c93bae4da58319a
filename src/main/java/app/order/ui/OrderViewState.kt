/*
 * Holds the display state for the order list: a summary header for an order and one row state per
 * sub-order. The summary keeps its Context through a WeakReference, while row methods take a
 * Context per call. Both states read the day and month from the order's first sub-order, not from
 * the row's own sub-order.
 */
package app.order.ui

import android.content.Context
import app.order.common.StringResources
import app.order.mapping.DeliveryType
import app.order.mapping.OrderState
import app.plp.ids.StringIds
import com.tortevio.order.ui.OrderUi
import com.tortevio.order.ui.SubOrderUi
import java.lang.ref.WeakReference
import java.time.format.DateTimeFormatter
import java.util.Locale

sealed class OrderViewState {
    class OrderSummaryViewState(
        private val contextRef: WeakReference<Context>,
        private val order: OrderUi,
        private val subOrders: List<SubOrderUi>
    ) : OrderViewState() {
        fun getSubOrderItems() = subOrders.map { subOrder -> SubOrderViewState(order, subOrder) }

        /**
         * This is null once the Context has been released.
         */
        val orderReferenceText get() = contextRef.get()?.getString(StringResources.order_reference_format, order.orderReference)

        /**
         * The "d" pattern gives the day without padding, so the 5th gives "5". It is null when the
         * order has no sub-orders or the first one has no date.
         */
        val dayOfMonth get() = order.subOrders.firstOrNull()?.date?.format(DateTimeFormatter.ofPattern("d"))

        /**
         * This uses the device's default locale, unlike the row's monthLabel, which forces French.
         */
        val monthLabel get() = order.subOrders.firstOrNull()?.date?.format(DateTimeFormatter.ofPattern("MMM"))
    }

    open class SubOrderViewState(val order: OrderUi, val subOrder: SubOrderUi) : OrderViewState() {
        /**
         * Cancelled, delivered and withdrawn are the only statuses treated as closed.
         */
        fun isClosed() =
            subOrder.status == OrderState.CANCELED || subOrder.status == OrderState.DELIVERED || subOrder.status == OrderState.WITHDRAWED

        val amountText get() = subOrder.amount.format()

        fun getDeliveryLabel(context: Context): String? =
            when (subOrder.deliveryCode) {
                // For a pick-up this returns the store name, which may itself be null.
                DeliveryType.PICK_UP -> subOrder.deliveryStore
                DeliveryType.SHIPPING -> context.getString(StringResources.delivery_mode_shipping)
                else -> context.getString(StringResources.delivery_mode_default)
            }

        val productImages get() = subOrder.productsImage

        fun getProductsCountText(context: Context): String {
            val nbProducts = subOrder.nbProducts

            // nbProducts both picks the plural form and fills the count placeholder.
            return context.resources.getQuantityString(StringIds.products_count, nbProducts, nbProducts)
        }

        /**
         * Because this reads order.subOrders rather than subOrder, every row of one order shows
         * the same date.
         */
        val dayOfMonth get() = order.subOrders.firstOrNull()?.date?.format(DateTimeFormatter.ofPattern("d"))

        val monthLabel get() = order
            .subOrders.firstOrNull()?.date?.format(
                DateTimeFormatter.ofPattern("MMM", Locale.FRENCH),
            )
    }
}
