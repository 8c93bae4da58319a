/*
 * Serializable sub-category holding categories and optional navigation banner components, whose
 * elements are decoded through custom serializers.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class AppHpSubCategoryV3(
    val id: String,
    val title: String,
    @Required val backgroundColorSecondary: String? = null,
    val categories: List<@Serializable(PLSSerializer::class) AppHpCategoryV3>,
    @Required val navigationBannerComponents: List<@Serializable(AppHpCmsComponentV3Serializer::class) AppHpCmsComponentV3>? = null,
)
