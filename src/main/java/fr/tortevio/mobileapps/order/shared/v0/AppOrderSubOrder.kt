/*
 * Immutable serializable record of one sub-order, grouping nullable delivery, store, address,
 * timing, status, amount, product and billing details with a required action list and edit URL.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * allowedActions and editUrl are non-null with no defaults, so decoding fails when either is
 * missing or null.
 */
@Serializable
data class AppOrderSubOrder(
    val subOrderReference: String?,
    val deliveryCode: AppOrderDeliveryCode?,
    val pointOfServiceType: PointOfServiceType?,
    val deliveryStore: String?,
    val deliveryStoreReference: String?,
    val deliverySellerId: String?,
    val shippingAddress: AppOrderAddress?,
    val withdrawalDate: Instant?,
    val date: Instant?,
    val status: AppOrderState?,
    val amount: AppOrderAmount?,
    val nbProducts: Int?,
    val productsImage: List<String>?,
    val bills: List<AppOrderBilling>?,
    val allowedActions: List<AppOrderAction>,
    val editUrl : String,
    val returnStatus: AppOrderReturnStatus?
)
