/*
 * Extension helpers turning order data into UI values: a color resource and a localized label for
 * an OrderState, and checks on the first sub-order of an AppOrderHistory.
 */
package app.order.status

import android.content.Context
import app.order.common.StringResources
import app.order.mapping.OrderState
import app.order.mapping.OrderState.*
import theme.PriceColorRes
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDeliveryCode
import fr.tortevio.mobileapps.order.shared.v0.AppOrderHistory
import fr.tortevio.mobileapps.order.shared.v0.AppOrderState

/**
 * Passes the receiver as the format argument of the packaging string resource.
 */
fun String.getLocalizedString(context: Context) =
        context.getString(StringResources.packaging_packaging, this)

/**
 * Several states share the neutral color; DELIVERED and CANCELING are not listed and fall to the
 * other color.
 */
fun OrderState.getStatusColor() =
    when (this) {
        REGISTERED, PREPARING, AVAILABLE, WITHDRAWED -> PriceColorRes.neutral
        CANCELED -> PriceColorRes.canceled
        SHIPPING -> PriceColorRes.shipping
        else -> PriceColorRes.other
    }

/**
 * This when has no else branch, so adding an OrderState value stops compilation until it gets a
 * label here.
 */
fun OrderState.getStatusLabel(context: Context) =
    context.getString(
        when (this) {
            PREPARING -> StringResources.order_service_preparing
            AVAILABLE -> StringResources.order_service_available
            DELIVERED -> StringResources.order_service_delivered
            CANCELING -> StringResources.order_service_canceling
            CANCELED -> StringResources.order_service_canceled
            REGISTERED -> StringResources.order_service_registered
            WITHDRAWED -> StringResources.order_service_withdrawn
            SHIPPING -> StringResources.order_service_shipping
        },
    )

/**
 * Only the first sub-order is checked; with no sub-orders the status is null and the result is
 * false.
 */
fun AppOrderHistory.isReadyForPickUp() =
    subOrders.firstOrNull().let { subOrder ->
        subOrder?.status == AppOrderState.AVAILABLE &&
                subOrder.deliveryCode == AppOrderDeliveryCode.PICK_UP
    }

fun AppOrderHistory.isAvailableOrDone() =
    subOrders.firstOrNull().let { subOrder ->
        when (subOrder?.status) {
            AppOrderState.AVAILABLE,
            AppOrderState.WITHDRAWED,
            AppOrderState.DELIVERED -> true

            else -> false
        }
    }
