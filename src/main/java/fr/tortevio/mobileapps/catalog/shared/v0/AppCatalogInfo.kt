package fr.tortevio.mobileapps.catalog.shared.v0

import Vi.m_2
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires every list key present.
 */
@Serializable
class AppCatalogInfo(
    val pages: List<AppCatalogPage>,
    val title: String?,
    val dateStart: m_2?,
    val dateEnd: m_2?,
    val categories: List<AppCatalogCategory>,
    val offers: List<AppCatalogOffer>,
)
