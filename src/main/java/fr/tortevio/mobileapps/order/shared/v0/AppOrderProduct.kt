/*
 * Holds one ordered product's details, price, quantity and return information as a
 * kotlinx-serializable value.
 */
package fr.tortevio.mobileapps.order.shared.v0

import kotlinx.serialization.Serializable

/**
 * isReturnable becomes false when callers omit it or decoded input lacks it; rating is encoded and
 * decoded by RatingSerializer instead of its own generated serializer.
 */
@Serializable
data class AppOrderProduct(
    val id: String,
    val reference: String?,
    val categoryName: String,
    val brand: String?,
    val description: String?,
    val price: AppOrderAmount,
    val quantity: Int,
    val packagings: List<String>?,
    @Serializable(with = RatingSerializer::class) val rating: AppOrderProductRating?,
    val imageUrl: String?,
    val isReturnable: Boolean = false,
    val returnStatus: AppProductReturnStatus?,
    val returnLabelUrl: String?,
    val returnedOrderUrl: String?,
)
