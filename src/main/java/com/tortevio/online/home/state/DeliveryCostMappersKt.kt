/*
 * Builds the rows of a delivery-cost table: one header, then one item per delivery fee, plus a
 * separate item list for service fees.
 */
package com.tortevio.online.home.state

import app.res.DELIVERY_FEE_LEFT_COLUMN
import app.res.DELIVERY_FEE_RIGHT_COLUMN
import com.tortevio.core.data.MonetaryAmount
import fr.tortevio.mobileapps.hp.shared.common.ServiceFee
import fr.tortevio.mobileapps.hp.shared.common.store.DeliveryFee

/**
 * The header is added first, so the result always holds at least one row, even when the receiver
 * is null. Express partners get a header with no left column.
 */
internal fun List<DeliveryFee>?.toDeliveryCostUis(isExpressPartner: Boolean): List<DeliveryCostUi> {
    val result = mutableListOf<DeliveryCostUi>().apply {
        when (isExpressPartner) {
            true  -> DeliveryCostUi.Header(
                leftColumn = null,
                rightColumn = DELIVERY_FEE_RIGHT_COLUMN,
            ).let(::add)
            false -> DeliveryCostUi.Header(
                leftColumn = DELIVERY_FEE_LEFT_COLUMN,
                rightColumn = DELIVERY_FEE_RIGHT_COLUMN,
            ).let(::add)
        }
    }

    // Fees are ordered by amount, highest first, and each row's label is the from-to range
    // formatted with zero decimal digits.
    this?.sortedByDescending(DeliveryFee::amount)?.forEach {
        val firstAmount = MonetaryAmount.createFromPrimitive(it.from, null)?.format(numberOfDigit = 0)
        val secondAmount = MonetaryAmount.createFromPrimitive(it.to, null)?.format(numberOfDigit = 0)
        DeliveryCostUi.Item(
            "$firstAmount - $secondAmount",
            // toMonetaryAmountFloat is declared on MonetaryAmount's companion
            with(MonetaryAmount) { it.amount.toMonetaryAmountFloat() },
        ).let(result::add)
    }

    return result
}

/**
 * Each service fee amount is divided by 100, so 250 becomes 2.5f. A null list gives an empty list.
 */
internal fun List<ServiceFee>?.toServiceFeeUis() = this?.map {
    DeliveryCostUi.Item(
        label = it.label,
        amountDelivery = it.amount / 100f,
    )
}.orEmpty()
