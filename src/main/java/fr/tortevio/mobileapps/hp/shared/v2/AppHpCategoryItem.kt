/*
 * Serializable AppHpCategoryV2 subtype for a category entry; unlike AppHpCategoryBaseProduct,
 * categoryId is optional and isHubPage is required.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

@Serializable
data class AppHpCategoryItem(
    override val id: String,
    override val type: String = "Category",
    val link: String? = null,
    val title: String,
    val imageUrl: String?,
    val categoryId: String?,
    val isHubPage: Boolean
) : AppHpCategoryV2()
