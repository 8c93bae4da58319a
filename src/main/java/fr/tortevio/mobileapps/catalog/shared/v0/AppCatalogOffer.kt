package fr.tortevio.mobileapps.catalog.shared.v0

import Vi.m_2
import kotlinx.serialization.Serializable

/**
 * Only id must be non-null; every other field accepts null. m_2 must itself be serializable.
 */
@Serializable
data class AppCatalogOffer(
    val id: String,
    val title: String?,
    val dateStart: m_2?,
    val dateEnd: m_2?,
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
