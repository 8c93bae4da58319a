package fr.tortevio.mobileapps.catalog.shared.v0

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Only id must be non-null; every other field accepts null. LocalDateTime must itself be serializable.
 */
@Serializable
data class AppCatalogOffer(
    val id: String,
    val title: String?,
    val dateStart: LocalDateTime?,
    val dateEnd: LocalDateTime?,
    val price: Double?,
    val priceCrossed: Double?,
    val description: String?,
    val originAndWarranty: String?,
    val ecoparticipation: Double?,
    val unitPrice: Double?,
    val unit: String?,
    val moneyboxAmount: Double?,
    val moneyboxPercent: Double?,
    val cgv: String?,
    val categories: List<Int>?,
    val imageUrl: String?,
)
