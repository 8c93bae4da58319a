/*
 * Models a sub-category whose list elements are decoded through custom serializers.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class AppHpSubCategoryV2(
    val id: String,
    val title: String,
    @Required
    val backgroundColorSecondary: String? = null,
    val categories: List<@Serializable(with = PLSSerializer::class) AppHpCategoryV2>,
    @Required
    val navigationBannerComponents: List<@Serializable(with = AppHpCmsComponentV2AbstractSerializer::class) AppHpCmsComponentV2>? = null
)
