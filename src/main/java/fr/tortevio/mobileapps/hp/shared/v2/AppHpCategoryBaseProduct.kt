/*
 * Serializable AppHpCategoryV2 subtype holding a category's title, image and context; here
 * categoryId is required.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

@Serializable
data class AppHpCategoryBaseProduct(
    override val id: String,
    override val type: String = "PLP",
    val title: String,
    val context: String?,
    val imageUrl: String?,
    val categoryId: String,
    val isHubPage: Boolean?
) : AppHpCategoryV2()
