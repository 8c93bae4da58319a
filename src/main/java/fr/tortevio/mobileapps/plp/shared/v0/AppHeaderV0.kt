/*
 * Models the header of a product listing page as a sealed hierarchy with three variants, Hub,
 * Category and Keyword, that share banner, filter and total fields. Each variant adds its own
 * identifying fields and defaults its type tag to its uppercased class name.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import fr.tortevio.mobileapps.plp.shared.common.AppFilterHeader
import fr.tortevio.mobileapps.plp.shared.common.AppPlpActiveFilter
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilter
import fr.tortevio.mobileapps.plp.shared.common.AppShortcutFilter
import fr.tortevio.mobileapps.plp.shared.common.AppSort
import fr.tortevio.mobileapps.plp.shared.common.AppSuggestion
import kotlinx.serialization.Serializable

/**
 * Serialization of the sealed base goes through AppHeaderV0Serializer rather than the default
 * sealed-class handling, while each variant keeps its own generated serializer.
 */
@Serializable(with = AppHeaderV0Serializer::class)
sealed class AppHeaderV0 {
    /**
     * Each variant's default is its simple class name uppercased, so Hub gives "HUB"; nothing
     * checks that a supplied value matches the variant.
     */
    abstract val type: String
    abstract val total: Int
    /**
     * Every variant defaults bannerUrl and shortBanner to null, so callers may omit both.
     */
    abstract val bannerUrl: String?
    abstract val shortBanner: ShortBannerComponentV0?
    abstract val filterHeaders: List<AppFilterHeader>
    /**
     * Neither filters nor activeFilters has a default in any variant, so both lists must always be
     * passed, possibly empty.
     */
    abstract val filters: List<AppPlpFilter>
    abstract val activeFilters: List<AppPlpActiveFilter>
    /**
     * Although nullable, shortcutFilter has no default in any variant and must be passed
     * explicitly, even as null.
     */
    abstract val shortcutFilter: AppShortcutFilter?

    @Serializable
    data class Hub(
        override val type: String = Hub::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: ShortBannerComponentV0? = null,
        override val filterHeaders: List<AppFilterHeader>,
        override val filters: List<AppPlpFilter>,
        override val activeFilters: List<AppPlpActiveFilter>,
        override val shortcutFilter: AppShortcutFilter?,
        val categoryId: String?,
        val title: String,
        val suggestions: List<AppSuggestion>?
    ) : AppHeaderV0()

    /**
     * Unlike Hub, Category requires a non-null categoryId; isShop defaults to false, but shopName
     * has no default and must be passed.
     */
    @Serializable
    data class Category(
        override val type: String = Category::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: ShortBannerComponentV0? = null,
        override val filterHeaders: List<AppFilterHeader>,
        override val filters: List<AppPlpFilter>,
        override val activeFilters: List<AppPlpActiveFilter>,
        override val shortcutFilter: AppShortcutFilter?,
        val categoryId: String,
        val categoryName: String,
        val categoryLevel: Int,
        val sorts: List<AppSort>,
        val catalogType: String?,
        val initialCategoryName: String? = null,
        val isShop: Boolean = false,
        val shopName: String?
    ) : AppHeaderV0()

    /**
     * Here suggestions is a required non-null list, whereas Hub accepts null; initialKeyword
     * defaults to null.
     */
    @Serializable
    data class Keyword(
        override val type: String = Keyword::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: ShortBannerComponentV0? = null,
        override val filterHeaders: List<AppFilterHeader>,
        override val filters: List<AppPlpFilter>,
        override val activeFilters: List<AppPlpActiveFilter>,
        override val shortcutFilter: AppShortcutFilter?,
        val keyword: String,
        val suggestions: List<AppSuggestion>,
        val sorts: List<AppSort>,
        val catalogType: String?,
        val initialKeyword: String? = null,
        val isShop: Boolean = false,
        val shopName: String?,
    ) : AppHeaderV0()
}
