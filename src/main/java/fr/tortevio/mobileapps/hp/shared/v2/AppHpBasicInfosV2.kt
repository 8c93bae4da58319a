/*
 * Holds a kotlinx.serialization record with a journey id, legal terms, optional CMS and merch
 * banner components, a recipe entry, a short banner, categories, a store and a current-order flag;
 * element and value types that need it are routed through the custom serializers named inline.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import fr.tortevio.mobileapps.hp.shared.common.RecipeEntry
import fr.tortevio.mobileapps.hp.shared.common.store.StoreSealed
import fr.tortevio.mobileapps.hp.shared.common.store.StoreSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Annotations inside a type argument apply to each element, so every component, category or store
 * is handled by its named serializer while the lists keep default handling.
 */
@Serializable
data class AppHpBasicInfosV2(
    val journeyId: String,
    val legalTerms: List<LegalTermV2>,
    val banners: List<@Serializable(with = AppHpCmsComponentV2AbstractSerializer::class) AppHpCmsComponentV2>?,
    val headerBanner: @Serializable(with = AppHpCmsComponentV2AbstractSerializer::class) AppHpCmsComponentV2?,
    val bombProductBanners: List<@Serializable(with = AppHpCmsComponentV2AbstractSerializer::class) AppHpCmsComponentV2>?,
    val merchBanners: List<@Serializable(with = AppHpMerchComponentV2Serializer::class) AppHpMerchComponentV2>?,
    val recipeEntry: RecipeEntry?,
    val shortBanner: AppHpShortBannerComponentV2?,
    val categories: List<@Serializable(with = PLSSerializer::class) AppHpCategoryV2>,
    val store: @Serializable(with = StoreSerializer::class) StoreSealed?,
    // Required in serialized form even though the constructor has a default
    @Required
    val hasCurrentOrder: Boolean = false
)
