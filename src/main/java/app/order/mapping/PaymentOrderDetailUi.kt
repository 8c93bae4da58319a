/*
 * Payment breakdown for display: product total and overall total are required, while type name,
 * eco, discount, loyalty and delivery amounts may be null.
 */
package app.order.mapping

import com.tortevio.design.state.MonetaryAmount

data class PaymentOrderDetailUi(
    val typeName: String?,
    val totalProducts: MonetaryAmount,
    val ecoPartAmount: MonetaryAmount?,
    val ecoPartCopyAmount: MonetaryAmount?,
    val discount: MonetaryAmount?,
    val loyaltyEarnedAmount: MonetaryAmount?,
    val loyaltySpentAmount: MonetaryAmount?,
    val deliveryAmount: MonetaryAmount?,
    val total: MonetaryAmount
)
