/*
 * Converts the network order models (the App types) into the UI models used for order history
 * lists and order detail screens. Dates are read as instants and turned into LocalDateTime in UTC.
 * A missing required field is handled in one of three ways depending on the mapper: it returns
 * null so the caller drops or blanks that part, the sub-order mapper logs and returns null, or the
 * mapper throws AppException. Product and order returnability both read the ENABLE_RETURN_HANDLER
 * remote flag, so a return is offered only when the server and the remote config both allow it.
 */
package app.order.mapping

import android.util.Log
import app.order.common.StringResources
import app.remoteconfig.RemoteConfig
import app.remoteconfig.RemoteConfig.ConfigKey
import app.util.AppException
import com.tortevio.design.state.MonetaryAmount
import com.tortevio.order.ui.OrderBillingUi
import com.tortevio.order.ui.OrderUi
import com.tortevio.order.ui.SubOrderUi
import kotlinx.datetime.toJavaInstant
import fr.tortevio.mobileapps.order.shared.v0.AppOrderAction
import fr.tortevio.mobileapps.order.shared.v0.AppOrderAddress
import fr.tortevio.mobileapps.order.shared.v0.AppOrderAmount
import fr.tortevio.mobileapps.order.shared.v0.AppOrderBilling
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDelivery
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDeliveryCode
import fr.tortevio.mobileapps.order.shared.v0.AppOrderDetail
import fr.tortevio.mobileapps.order.shared.v0.AppOrderHistory
import fr.tortevio.mobileapps.order.shared.v0.AppOrderPointOfService
import fr.tortevio.mobileapps.order.shared.v0.AppOrderProduct
import fr.tortevio.mobileapps.order.shared.v0.AppOrderProductRating
import fr.tortevio.mobileapps.order.shared.v0.AppOrderReturnStatus
import fr.tortevio.mobileapps.order.shared.v0.AppOrderSlot
import fr.tortevio.mobileapps.order.shared.v0.AppOrderState
import fr.tortevio.mobileapps.order.shared.v0.AppOrderStateHistory
import fr.tortevio.mobileapps.order.shared.v0.AppOrderSubOrder
import fr.tortevio.mobileapps.order.shared.v0.AppOrderTracking
import fr.tortevio.mobileapps.order.shared.v0.AppProductReturnStatus
import fr.tortevio.mobileapps.order.shared.v0.PointOfServiceType
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * The elvis-returns inside the argument list abort the whole call, so a missing address or city
 * yields null rather than a partial address. The name and zip fields are passed through even when
 * null.
 */
internal fun AppOrderAddress.toAddress(): OrderAddressUi? = OrderAddressUi(
    address ?: return null, city ?: return null, firstName, lastName, zipCode
)

internal fun AppOrderBilling.toOrderBillingUi(): OrderBillingUi = OrderBillingUi(billNumber)

/**
 * The when covers every rating variant, and each maps to its ReviewStatus counterpart. Only
 * Reviewed carries the review count and overall rating; the other two keep just type and url.
 */
internal fun AppOrderProductRating.toProductRating(): ReviewStatus {
    return when (this) {
        is AppOrderProductRating.Reviewed -> ReviewStatus.Reviewed(
            type = type,
            url = url,
            totalReviewCount = totalReviewCount,
            overallRating = overallRating
        )
        is AppOrderProductRating.DoNotReview -> ReviewStatus.DoNotReview(
            type = type,
            url = url
        )
        is AppOrderProductRating.NotReviewed -> ReviewStatus.NotReviewed(
            type = type,
            url = url
        )
    }
}

/**
 * Throws AppException when the price cannot be turned into a MonetaryAmount. toOrderDetail maps
 * products with map, so one bad product fails the whole detail mapping.
 */
internal fun AppOrderProduct.toOrderProduct(configManager: RemoteConfig): OrderProductUi {
    val price = price.toMonetaryAmount() ?: throw AppException("[amount] value can't be null")
    val rating = rating?.toProductRating()
    // The remote flag defaults to false here. If the config has no value, nothing is returnable
    // even when the server marks the product as returnable.
    val returnable = isReturnable && configManager.getBoolean(ConfigKey.ENABLE_RETURN_HANDLER, false)
    // A null return status gives a null label. Otherwise each product return status picks its own
    // string resource.
    val returnStatusLabel = returnStatus?.let {
        when (it) {
            AppProductReturnStatus.AWAITING_PICKING_UP -> StringResources.return_status_awaiting_picking_up
            AppProductReturnStatus.IN_TRANSIT -> StringResources.return_status_in_transit
            AppProductReturnStatus.RECEIPT_BY_STORE -> StringResources.return_status_receipt_by_store
            AppProductReturnStatus.RECEIPT_BY_WAREHOUSE -> StringResources.return_status_receipt_by_warehouse
            AppProductReturnStatus.DONE -> StringResources.return_status_done
            AppProductReturnStatus.CANCELED -> StringResources.return_status_canceled
        }
    }

    // The arguments are positional, so their order must follow the OrderProductUi constructor.
    return OrderProductUi(
        id,
        reference,
        categoryName,
        brand,
        description,
        price,
        quantity,
        rating,
        returnable,
        returnedOrderUrl,
        imageUrl,
        returnStatusLabel
    )
}

internal fun AppOrderDeliveryCode.toDeliveryCode(): DeliveryType = when (this) {
    AppOrderDeliveryCode.SHIPPING -> DeliveryType.SHIPPING
    AppOrderDeliveryCode.PICK_UP -> DeliveryType.PICK_UP
    AppOrderDeliveryCode.SELF -> DeliveryType.SELF
    AppOrderDeliveryCode.UNKNOWN -> DeliveryType.UNKNOWN
}

/**
 * Every nested part is optional. The point of service, slot and tracking can also come out null
 * when their own required fields are missing, and the date is interpreted in UTC.
 */
internal fun AppOrderDelivery.toDelivery(): OrderDeliveryUi = OrderDeliveryUi(
    code?.toDeliveryCode(),
    dropOffPointName,
    date?.let { LocalDateTime.ofInstant(it.toJavaInstant(), ZoneOffset.UTC) },
    pointOfService?.toPointOfService(),
    slot?.toSlot(),
    tracking?.toTracking(),
    storeName
)

/**
 * The match is exact and case-sensitive. A null string or any unlisted value, such as "hyper",
 * gives null instead of failing.
 */
internal fun String?.toPointOfServiceType(): PointOfServiceType? = when (this) {
    "LOCKERS_ADI" -> PointOfServiceType.LOCKERS_ADI
    "PICKUP_POINT" -> PointOfServiceType.PICKUP_POINT
    "BIO" -> PointOfServiceType.BIO
    "DRIVE" -> PointOfServiceType.DRIVE
    "HYPER" -> PointOfServiceType.HYPER
    "PROXY" -> PointOfServiceType.PROXY
    "SUPER" -> PointOfServiceType.SUPER
    "PICK_UP" -> PointOfServiceType.PICK_UP
    "LOCKERS" -> PointOfServiceType.LOCKERS
    else -> null
}

/**
 * A missing name drops the whole point of service. An unknown type string only nulls the type, and
 * a nested address can still come out null.
 */
internal fun AppOrderPointOfService.toPointOfService(): OrderPointOfServiceUi? = OrderPointOfServiceUi(
    sellerId,
    name ?: return null,
    type.toPointOfServiceType(),
    address?.toAddress()
)

/**
 * The id is checked first and throws. A slot with a null id therefore fails even when its dates
 * are also null, while a missing start or end date only yields null.
 */
internal fun AppOrderSlot.toSlot(): OrderSlotUi? {
    val id = id ?: throw AppException("[id] value can't be null")
    return OrderSlotUi(
        endDate ?: return null,
        id,
        startDate ?: return null
    )
}

/**
 * Both the tracking url and the reference are required. Either one missing gives null, so a UI
 * never gets a link without a reference.
 */
internal fun AppOrderTracking.toTracking(): OrderTrackingUi? = OrderTrackingUi(
    trackingUrl ?: return null,
    trackingReference ?: return null
)

/**
 * Delegates the validity check to MonetaryAmount.createOrNull. Callers decide whether a null here
 * throws, logs or stays an optional amount.
 */
internal fun AppOrderAmount.toMonetaryAmount(): MonetaryAmount? = MonetaryAmount.createOrNull(amount, currency)

internal fun AppOrderState.toOrderState() = when (this) {
    AppOrderState.AVAILABLE -> OrderState.AVAILABLE
    AppOrderState.PREPARING -> OrderState.PREPARING
    AppOrderState.DELIVERED -> OrderState.DELIVERED
    AppOrderState.CANCELING -> OrderState.CANCELING
    AppOrderState.CANCELED -> OrderState.CANCELED
    AppOrderState.REGISTERED -> OrderState.REGISTERED
    AppOrderState.WITHDRAWED -> OrderState.WITHDRAWED
    AppOrderState.SHIPPING -> OrderState.SHIPPING
}

/**
 * A history entry without a state is discarded, and toOrderDetail removes it through mapNotNull.
 * The date is non-null here and converted in UTC.
 */
internal fun AppOrderStateHistory.toStateHistory(): OrderStateHistoryUi? = OrderStateHistoryUi(
    date = LocalDateTime.ofInstant(date.toJavaInstant(), ZoneOffset.UTC),
    state = state?.toOrderState() ?: return null
)

/**
 * Sub-orders that fail mapping are dropped by mapNotNull, so the UI list can be shorter than the
 * server list. The only trace is the log line from toSubOrderUi.
 */
internal fun AppOrderHistory.toOrderUi(): OrderUi {
    return OrderUi(
        orderReference = orderReference,
        subOrders = subOrders.mapNotNull { it.toSubOrderUi() })
}

/**
 * Required fields are checked in this order: reference, delivery code, status, amount, product
 * count. The first missing one is logged under the "Mapping" tag and makes the sub-order null; the
 * date is optional.
 */
internal fun AppOrderSubOrder.toSubOrderUi(): SubOrderUi? {
    val subOrderRef = subOrderReference ?: run {
        Log.e("Mapping", "[subOrderReference] value can't be null")
        return null
    }
    val deliveryType = deliveryCode?.toDeliveryCode() ?: run {
        Log.e("Mapping", "[deliveryCode] value can't be null")
        return null
    }
    val orderDate = date?.let { LocalDateTime.ofInstant(it.toJavaInstant(), ZoneOffset.UTC) }
    val orderState = status?.toOrderState() ?: run {
        Log.e("Mapping", "[status] value can't be null")
        return null
    }
    val totalAmount = amount?.toMonetaryAmount() ?: run {
        Log.e("Mapping", "[amount] value can't be null")
        return null
    }
    val nbItems = nbProducts ?: run {
        Log.e("Mapping", "[nbProducts] value can't be null")
        return null
    }

    // A null bills list stays null instead of becoming empty, so the UI can tell "no bills field"
    // apart from "no bills".
    val bills = bills?.map { it.toOrderBillingUi() }
    val allowActions = allowedActions.map { it.toOrderAction() }

    // Sub-orders use the order-level return statuses, so IN_PROGESS maps to the in-progress string
    // rather than to the product-level statuses.
    val returnStatusLabel = returnStatus?.let {
        when (it) {
            AppOrderReturnStatus.DONE -> StringResources.return_status_done
            AppOrderReturnStatus.IN_PROGESS -> StringResources.return_status_in_progress
            AppOrderReturnStatus.CANCELED -> StringResources.return_status_canceled
        }
    }

    return SubOrderUi(
        subOrderReference = subOrderRef,
        deliveryCode = deliveryType,
        deliveryStore = deliveryStore,
        pointOfServiceType = pointOfServiceType,
        deliveryStoreReference = deliveryStoreReference,
        date = orderDate,
        status = orderState,
        amount = totalAmount,
        nbProducts = nbItems,
        productsImage = productsImage,
        bills = bills,
        allowedActions = allowActions,
        editUrl = editUrl,
        returnStatus = returnStatusLabel,
    )
}

/**
 * Unlike the history path, a missing orderAmount or totalAmount throws AppException and aborts the
 * whole detail. The products mapping can throw as well.
 */
internal fun AppOrderDetail.toOrderDetail(configManager: RemoteConfig): OrderDetailUi {
    return OrderDetailUi(
        orderId = orderId,
        date = LocalDateTime.ofInstant(date.toJavaInstant(), ZoneOffset.UTC),
        numberOfItem = numberOfItem,
        products = products.map { it.toOrderProduct(configManager) },
        delivery = delivery.toDelivery(),
        shippingAddress = shippingAddress.toAddress(),
        billingAddress = billingAddress.toAddress(),
        orderState = orderState.toOrderState(),
        orderStateHistory = orderStateHistory?.mapNotNull { it.toStateHistory() },
        paymentOrderDetailUi = PaymentOrderDetailUi(
            typeName = paymentModeLabel.firstOrNull(),
            totalProducts = orderAmount?.toMonetaryAmount()
                ?: throw AppException("[orderAmount] value can't be null"),
            null,
            null,
            discount = discountAmount?.toMonetaryAmount(),
            loyaltyEarnedAmount = loyaltyEarnedAmount?.toMonetaryAmount(),
            loyaltySpentAmount = loyaltySpentAmount?.toMonetaryAmount(),
            deliveryAmount = shippingCost?.toMonetaryAmount(),
            total = totalAmount?.toMonetaryAmount()
                ?: throw AppException("[totalAmount] value can't be null"),
        ),
        paymentModeLabel = paymentModeLabel,
        bills = bills?.map { it.toOrderBillingUi() },
        allowedActions = allowedActions.map { action -> action.toOrderAction() },
        editUrl = editUrl,
        orderReturnable = orderReturnable && configManager.getBoolean(ConfigKey.ENABLE_RETURN_HANDLER, false),
        orderReturnUrl = orderReturnUrl,
        orderReturnStatus = orderReturnStatus?.toReturnStatus(),
        orderReturnLabelUrl = orderReturnLabelUrl,
        deliverySubModeCustomerLabel = deliverySubModeCustomerLabel
    )
}

/**
 * One-to-one mapping, including the IN_PROGESS spelling used by both enums.
 */
internal fun AppOrderReturnStatus.toReturnStatus() = when (this) {
    AppOrderReturnStatus.DONE -> OrderProgress.DONE
    AppOrderReturnStatus.IN_PROGESS -> OrderProgress.IN_PROGESS
    AppOrderReturnStatus.CANCELED -> OrderProgress.CANCELED
}

/**
 * One-to-one mapping. UNKNOWN is passed through rather than filtered, so the UI receives it as an
 * action.
 */
internal fun AppOrderAction.toOrderAction() = when (this) {
    AppOrderAction.CANCEL_ORDER -> OrderAction.CANCEL_ORDER
    AppOrderAction.EDIT_ORDER -> OrderAction.EDIT_ORDER
    AppOrderAction.EDIT_SLOT -> OrderAction.EDIT_SLOT
    AppOrderAction.DOWNLOAD_INVOICE -> OrderAction.DOWNLOAD_INVOICE
    AppOrderAction.EDIT_ADDRESS -> OrderAction.EDIT_ADDRESS
    AppOrderAction.CONFIRM_ADDRESS -> OrderAction.CONFIRM_ADDRESS
    AppOrderAction.UNKNOWN -> OrderAction.UNKNOWN
}
