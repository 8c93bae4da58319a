/*
 * Holds the home page data for one journey: legal terms, optional header and short banners, a
 * banner list, a recipe entry, categories, a store and an order flag, with custom serializers for
 * the components, categories and store.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import fr.tortevio.mobileapps.hp.shared.common.RecipeEntry
import fr.tortevio.mobileapps.hp.shared.common.store.StoreSealed
import fr.tortevio.mobileapps.hp.shared.common.store.StoreSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

/**
 * Serializers placed on list type arguments apply to each element, so banners and categories are
 * decoded one item at a time.
 */
@Serializable
data class AppHpV3(
    val journeyId: String,
    val legalTerms: List<LegalTermV3>,
    @Serializable(with = AppHpCmsComponentV3Serializer::class) val headerBanner: AppHpCmsComponentV3?,
    val shortBanner: AppHpShortBannerComponentV3?,
    val banners: List<@Serializable(with = AppHpCmsComponentV3Serializer::class) AppHpCmsComponentV3>,
    val recipeEntry: RecipeEntry?,
    val categories: List<@Serializable(with = PLSSerializer::class) AppHpCategoryV3>,
    @Serializable(with = StoreSerializer::class) val store: StoreSealed?,
    // Must be present when decoding; the default only applies to direct construction.
    @Required val hasCurrentOrder: Boolean = false,
)
