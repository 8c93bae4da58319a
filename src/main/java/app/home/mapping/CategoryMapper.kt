/*
 * Converts a sub-category model into UI state. Categories and navigation banners are first mapped
 * to UI objects, and any that map to null are dropped. They are then flattened into one list of
 * items, with categories first and banners after.
 */
package app.home.mapping

import app.home.category.ListItem
import com.tortevio.environment.model.Urls
import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.home.model.hp.toCategoryUi
import com.tortevio.online.home.state.BottomBannerUi
import com.tortevio.online.home.state.toBottomBannerUi
import fr.tortevio.mobileapps.hp.shared.v3.AppHpSubCategoryV3

fun toCategoryItems(
    categories: List<CategoryUi>,
    navigationBannerComponents: List<BottomBannerUi>?,
    envUrl: Urls,
): List<ListItem> {
    // Only ItemUi categories become list items and every other CategoryUi variant is dropped. For
    // example, three categories with one non-item variant yield two entries.
    return categories.mapNotNullTo(ArrayList<ListItem>()) {
        when (it) {
            is CategoryUi.ItemUi -> ListItem.CategoryItem(it)
            else -> null
        }
    }.apply {
        // Banners are appended after all categories, and a null banner list adds nothing.
        navigationBannerComponents?.let { banners ->
            addAll( banners.map { bannerUi -> ListItem.BannerItem(bannerUi) })
        }
    }
}

fun AppHpSubCategoryV3.toSubCategoryUi(envUrl: Urls): SubCategoryStateUi {
    val id = id
    val title = title
    val categories = categories.map { it.toCategoryUi() }.filterNotNull()
    // This stays null when the source has no banners, which toCategoryItems treats the same as
    // having no banners.
    val navigationBannerComponents = navigationBannerComponents?.map {
        it.toBottomBannerUi()
    }?.filterNotNull()

    val items = toCategoryItems(
        categories,
        navigationBannerComponents,
        envUrl
    )
    return SubCategoryStateUi(id, title, items)
}
