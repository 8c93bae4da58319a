/*
 * Converts a shared home-page category model into the app's CategoryUi types, with one branch per
 * AppHpCategoryV3 subtype. The Item and SubCategorySelector branches call this same function on
 * their children and drop any child that maps to null. A nested tree therefore converts in a
 * single call.
 */
package com.tortevio.home.model.hp

import fr.tortevio.mobileapps.hp.shared.v3.AppHpCategoryV3

/**
 * Returns null only for the two selector cases whose id is null; every other branch always builds
 * a value.
 */
fun AppHpCategoryV3.toCategoryUi(): CategoryUi? {
    return when (val category = this){
        is AppHpCategoryV3.Category ->{
            CategoryUi.SubCategory(
                id = category.id,
                title = category.title,
                imageUrl = category.imageUrl,
                categoryId = category.categoryId,
                hubPage = category.isHubPage
            )
        }
        is AppHpCategoryV3.Plp ->{
            // Plp reuses title as name and imageUrl as url.
            CategoryUi.Plp(
                id = category.id,
                categoryId = category.categoryId,
                name = category.title,
                url = category.imageUrl,
                hubPage = category.isHubPage,
                context = category.context
            )
        }
        is AppHpCategoryV3.Item ->{
            // A null children list stays null, while an empty one maps to an empty list; three
            // children, one of them a selector with a null id, give a list of two.
            CategoryUi.ItemUi(
                id = category.id,
                name = category.name,
                withAlcoholWarning = category.alcoholWarning,
                context = category.context,
                isNew = category.isNew,
                imageUrl = category.imageUrl,
                deeplink = category.deeplink,
                backgroundColor = category.backgroundColor,
                children = category.children?.mapNotNull { it.toCategoryUi() },
                catalogType = category.catalogType
            )
        }
        is AppHpCategoryV3.SeeAll ->{
            CategoryUi.SeeAll(
                id = category.id,
                backgroundColor = category.backgroundColor
            )
        }
        is AppHpCategoryV3.SeeAllSelector -> {
            category.id?.let {  id ->
                CategoryUi.SeeAllSelector(
                    id = id,
                    backgroundColor = category.backgroundColor,
                    selector = category.selector
                )
            }
        }
        is AppHpCategoryV3.SubCategorySelector -> {
            // Both selector variants need a non-null id, so a missing id drops the whole node,
            // along with its children, from the parent's list.
            category.id?.let { id ->
                CategoryUi.SeeAllSubCategorySelector(
                    id = id,
                    name = category.name,
                    withAlcoholWarning = category.alcoholWarning,
                    context = category.context,
                    isNew = category.isNew,
                    imageUrl = category.imageUrl,
                    deeplink = category.deeplink,
                    backgroundColor = category.backgroundColor,
                    children = category.children?.mapNotNull { it.toCategoryUi() },
                    selector = category.selector,
                    catalogType = category.catalogType
                )
            }
        }
    }
}
