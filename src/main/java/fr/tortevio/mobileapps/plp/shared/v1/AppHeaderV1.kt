/*
 * Models the header of a product listing page as a sealed hierarchy with three variants: Keyword,
 * Category and Hub. All three override the same shared fields and add their own. Each variant's
 * type defaults to its own class name in upper case, and the filter-header elements and the
 * shortcut filter use dedicated serializers.
 */
package fr.tortevio.mobileapps.plp.shared.v1

import fr.tortevio.mobileapps.plp.shared.common.AppFilterHeader
import fr.tortevio.mobileapps.plp.shared.common.AppFilterHeaderSerializer
import fr.tortevio.mobileapps.plp.shared.common.AppPlpActiveFilter
import fr.tortevio.mobileapps.plp.shared.common.AppPlpFilter
import fr.tortevio.mobileapps.plp.shared.common.AppShortcutFilter
import fr.tortevio.mobileapps.plp.shared.common.AppShortcutFilterSerializer
import fr.tortevio.mobileapps.plp.shared.common.AppSort
import fr.tortevio.mobileapps.plp.shared.common.AppSuggestion
import kotlinx.serialization.Serializable

@Serializable(with = AppHeaderV1Serializer::class)
sealed class AppHeaderV1 {

    /**
     * Each subclass defaults this to its simple class name in upper case, giving "KEYWORD",
     * "CATEGORY" or "HUB", though a caller may pass any other string.
     */
    abstract val type: String
    /**
     * No subclass gives this a default, so every header must be built with an explicit count.
     */
    abstract val total: Int
    /**
     * Every subclass defaults both this and shortBanner to null, so either banner form may be
     * absent.
     */
    abstract val bannerUrl: String?
    abstract val shortBanner: AppPlpShortBannerComponentV1?
    abstract val filterHeaders: List<AppFilterHeader>
    /**
     * Unlike filterHeaders and shortcutFilter, this and activeFilters carry no serializer override
     * in any subclass.
     */
    abstract val filters: List<AppPlpFilter>
    abstract val activeFilters: List<AppPlpActiveFilter>
    abstract val shortcutFilter: AppShortcutFilter?

    @Serializable
    data class Keyword(
        override val type: String = Keyword::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: AppPlpShortBannerComponentV1? = null,
        override val filterHeaders: List<@Serializable(with = AppFilterHeaderSerializer::class) AppFilterHeader>,
        override val filters: List<AppPlpFilter>,
        override val activeFilters: List<AppPlpActiveFilter>,
        override val shortcutFilter: @Serializable(with = AppShortcutFilterSerializer::class) AppShortcutFilter?,
        val keyword: String,
        val suggestions: List<AppSuggestion>,
        val sorts: List<AppSort>,
        val catalogType: String?,
        val initialKeyword: String? = null,
        val isShop: Boolean = false,
        val shopName: String?
    ) : AppHeaderV1()

    /**
     * Category requires a non-null categoryId, unlike Hub. It shares catalogType, isShop (default
     * false) and shopName with Keyword, and shopName has no default, so it must be passed even
     * when null.
     */
    @Serializable
    data class Category(
        override val type: String = Category::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: AppPlpShortBannerComponentV1? = null,
        override val filterHeaders: List<@Serializable(with = AppFilterHeaderSerializer::class) AppFilterHeader>,
        override val filters: List<AppPlpFilter>,
        override val activeFilters: List<AppPlpActiveFilter>,
        override val shortcutFilter: @Serializable(with = AppShortcutFilterSerializer::class) AppShortcutFilter?,
        val categoryId: String,
        val categoryName: String,
        val categoryLevel: Int,
        val sorts: List<AppSort>,
        val catalogType: String?,
        val initialCategoryName: String? = null,
        val isShop: Boolean = false,
        val shopName: String?
    ) : AppHeaderV1()

    /**
     * Hub has no sorts, catalogType or shop fields, and both its categoryId and its suggestions
     * list may be null.
     */
    @Serializable
    data class Hub(
        override val type: String = Hub::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: AppPlpShortBannerComponentV1? = null,
        override val filterHeaders: List<@Serializable(with = AppFilterHeaderSerializer::class) AppFilterHeader>,
        override val filters: List<AppPlpFilter>,
        override val activeFilters: List<AppPlpActiveFilter>,
        override val shortcutFilter: @Serializable(with = AppShortcutFilterSerializer::class) AppShortcutFilter?,
        val categoryId: String?,
        val title: String,
        val suggestions: List<AppSuggestion>?
    ) : AppHeaderV1()
}
