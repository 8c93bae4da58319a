/*
 * Models category entries as nested data classes under one abstract base with a shared id. ItemUi
 * and SeeAllSubCategorySelector carry a children list of further entries, so entries can nest into
 * a tree.
 */
package com.tortevio.home.model.hp

import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink

/**
 * Not sealed, so a when over these classes needs an else branch.
 */
abstract class CategoryUi {
    /**
     * Nullable on the base, but each nested class shown overrides it with a non-null String.
     */
    abstract val id: String?

    data class SubCategory(
        override val id: String,
        val title: String,
        val imageUrl: String?,
        val categoryId: String,
        val hubPage: Boolean
    ) : CategoryUi()

    data class Plp(
        override val id: String,
        val categoryId: String,
        val name: String,
        val url: String?,
        val hubPage: Boolean,
        val context: String?
    ) : CategoryUi()

    data class ItemUi(
        override val id: String,
        val name: String,
        val withAlcoholWarning: Boolean,
        val context: String?,
        val isNew: Boolean,
        val imageUrl: String?,
        val deeplink: AppHpDeeplink?,
        val backgroundColor: String?,
        val children: List<CategoryUi>?,
        val catalogType: String?
    ) : CategoryUi()

    data class SeeAll(
        override val id: String,
        val backgroundColor: String?
    ) : CategoryUi()

    /**
     * Same as SeeAll plus a required selector.
     */
    data class SeeAllSelector(
        override val id: String,
        val backgroundColor: String?,
        val selector: String
    ) : CategoryUi()

    /**
     * Same fields as ItemUi plus a nullable selector.
     */
    data class SeeAllSubCategorySelector(
        override val id: String,
        val name: String,
        val withAlcoholWarning: Boolean,
        val context: String?,
        val isNew: Boolean,
        val imageUrl: String?,
        val deeplink: AppHpDeeplink?,
        val backgroundColor: String?,
        val children: List<CategoryUi>?,
        val selector: String?,
        val catalogType: String?
    ) : CategoryUi()
}
