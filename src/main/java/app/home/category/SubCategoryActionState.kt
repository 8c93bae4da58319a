package app.home.category

import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.online.home.state.BottomBannerUi

/**
 * Holds the three tap callbacks given at construction and exposes them unchanged. One instance is
 * shared by the adapters and view holders for parent, child-category and banner taps.
 */
class SubCategoryActionState(
    onTapParentCategory: (CategoryUi.ItemUi) -> Unit,
    onTapCategory: (CategoryUi.ItemUi, CategoryUi) -> Unit,
    onTapBanner: (BottomBannerUi.ApplicationNavigationBannerComponent) -> Unit
) {
    val parentTapListener: (CategoryUi.ItemUi) -> Unit = onTapParentCategory
    val categoryTapListener: (CategoryUi.ItemUi, CategoryUi) -> Unit = onTapCategory
    val bannerTapListener: (BottomBannerUi.ApplicationNavigationBannerComponent) -> Unit = onTapBanner
}
