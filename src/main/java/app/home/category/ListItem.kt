/*
 * Row model for SubCategoryAdapter: either a parent category or a bottom banner.
 */
package app.home.category

import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.online.home.state.BottomBannerUi

sealed class ListItem {
    class CategoryItem(val data: CategoryUi.ItemUi) : ListItem()
    class BannerItem(val data: BottomBannerUi) : ListItem()
}
