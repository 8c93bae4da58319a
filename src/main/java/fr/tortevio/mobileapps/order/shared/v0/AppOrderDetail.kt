package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Under default kotlinx.serialization settings, every property without a default, nullable ones
 * included, must be present in the input or decoding fails. The date field is read and written
 * through InstantIso8601Serializer.
 */
@Serializable
 data class AppOrderDetail(
	val orderId: String,
	@Serializable(InstantIso8601Serializer::class) val date: Instant,
	val numberOfItem: Int,
	val deliverySubModeCustomerLabel: String?,
	val products: List<AppOrderProduct>,
	val delivery: AppOrderDelivery,
	val shippingAddress: AppOrderAddress,
	val billingAddress: AppOrderAddress,
	val orderState: AppOrderState,
	val orderStateHistory: List<AppOrderStateHistory>?,
	val orderAmount: AppOrderAmount?,
	val loyaltyEarnedAmount: AppOrderAmount?,
	val loyaltySpentAmount: AppOrderAmount?,
	val discountAmount: AppOrderAmount?,
	val totalAmount: AppOrderAmount?,
	val shippingCost: AppOrderAmount?,
	val paymentModeLabel: List<String>,
	val bills: List<AppOrderBilling>?,
	val allowedActions: List<AppOrderAction>,
	val editUrl: String,
	// Must be present in serialized data even though the constructor has a default.
	@Required val orderReturnable: Boolean = false,
	val orderReturnUrl: String?,
	val orderReturnStatus: AppOrderReturnStatus?,
	val orderReturnLabelUrl: String?
) {

}
