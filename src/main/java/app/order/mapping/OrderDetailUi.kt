/*
 * Holds one order's display data and derives text and flags from it for the order detail screen.
 * The date and item-count methods read formats and plurals from Android resources through a
 * Context, so callers must pass one; the other members work only on the held fields. Delivery
 * checks go through the nullable delivery object and give false or null when it is missing.
 */
package app.order.mapping

import android.content.Context
import app.order.common.StringResources
import app.plp.ids.StringIds
import com.tortevio.order.ui.OrderBillingUi
import fr.tortevio.mobileapps.order.shared.v0.PointOfServiceType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

data class OrderDetailUi(
    val orderId: String,
    val date: LocalDateTime,
    val numberOfItem: Int,
    val products: List<OrderProductUi>,
    val delivery: OrderDeliveryUi?,
    val shippingAddress: OrderAddressUi?,
    val billingAddress: OrderAddressUi?,
    val orderState: OrderState,
    val orderStateHistory: List<OrderStateHistoryUi>?,
    val paymentOrderDetailUi: PaymentOrderDetailUi,
    val paymentModeLabel: List<String>,
    val bills: List<OrderBillingUi>?,
    val allowedActions: List<OrderAction>,
    val editUrl:String,
    val orderReturnable: Boolean,
    val orderReturnUrl: String?,
    val orderReturnStatus: OrderProgress?,
    val orderReturnLabelUrl: String?,
    val deliverySubModeCustomerLabel: String?
) {
    /**
     * The pattern comes from the dateFormat resource and is applied with the French locale, so
     * month and day names come out in French.
     */
    fun formatDate(context: Context): String =
        date.format(DateTimeFormatter.ofPattern(context.getString(StringResources.dateFormat), Locale.FRENCH))

    /**
     * Returns null when there is no delivery or the delivery has no date.
     */
    fun formatDeliveryDate(context: Context): String? =
        delivery?.date?.format(DateTimeFormatter.ofPattern(context.getString(StringResources.dateFormat), Locale.FRENCH))

    val productNames: List<String?>
        get() = products.map { it.imageUrl }

    /**
     * Example: a returnable order with one product and a status other than CANCELED gives the
     * single-item hint, and with three products gives the multiple-item hint. No products, not
     * returnable, or CANCELED gives null. A null return status counts as not canceled.
     */
    val returnHint: Int?
        get() = when {
            orderReturnable && products.size == 1 && orderReturnStatus != OrderProgress.CANCELED ->
                StringResources.singleItemReturnHint

            orderReturnable && products.size > 1 && orderReturnStatus != OrderProgress.CANCELED ->
                StringResources.multipleItemsReturnHint

            else -> null
        }

    /**
     * Matches by enum name rather than identity and returns the first hit. Gives null when the
     * history is absent or has no entry for that state.
     */
    fun findStateHistory(type: OrderState): OrderStateHistoryUi? =
        orderStateHistory?.find { it.state.name == type.name }

    /**
     * numberOfItem selects the plural form and is also passed as the format argument.
     */
    fun formatItemCount(context: Context): String =
        context.resources.getQuantityString(StringIds.stringId, numberOfItem, numberOfItem)

    fun isDeliveredOrWithdrawn() = listOf(OrderState.DELIVERED, OrderState.WITHDRAWED).contains(orderState)

    fun isCancelledOrWithdrawn() = listOf(OrderState.CANCELED, OrderState.WITHDRAWED).contains(orderState)


    fun isPickUp() = delivery?.code == DeliveryType.PICK_UP

    /**
     * True only for PICK_UP whose point of service is PROXY, HYPER or SUPER; a missing point of
     * service gives false.
     */
    fun isPickUpAtStore() =
        delivery?.code == DeliveryType.PICK_UP &&
                (delivery?.pointOfService?.type == PointOfServiceType.PROXY
                        || delivery?.pointOfService?.type == PointOfServiceType.HYPER
                        || delivery?.pointOfService?.type == PointOfServiceType.SUPER)


}
