package app.home.store

import com.tortevio.design.model.ShortBannerUi
import com.tortevio.home.model.hp.CategoryUi
import com.tortevio.online.home.state.BottomBannerUi

/**
 * Représente l'UI pour afficher la HomePage
 */
data class HomePageUi(
    val store: StoreType,
    val shortcuts: List<ShortcutUi>,
    val shortBanner: ShortBannerUi?,
    val categories: List<CategoryUi>,
    val legalTerm: List<LegalTermUi>,
    val hasOrderInProgress: Boolean,
    val bottomBanners: List<BottomBannerUi>,
)
