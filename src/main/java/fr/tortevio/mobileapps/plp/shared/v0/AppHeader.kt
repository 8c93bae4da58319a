/*
 * Describes the header of a product list in three variants, Category, Keyword and Hub, under one
 * sealed type. Every variant carries the shared fields declared abstract on AppHeader: a total, an
 * optional banner URL and short banner, filter headers, filters, active filters and an optional
 * shortcut filter. Each variant adds its own data: Category adds its id, name and level, Keyword
 * adds the keyword and suggestions, and Hub adds a title. Category and Keyword also carry sorts
 * and a catalog type.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import kotlinx.serialization.Serializable

/**
 * The sealed parent is encoded through AppHeaderSerializer, while each variant keeps its own
 * generated serializer. Each type value defaults to its class's simple name in upper case, giving
 * "CATEGORY", "KEYWORD" or "HUB". A caller can still pass a different string in the constructor,
 * so the value is not tied to the class.
 */
@Serializable(with = AppHeaderSerializer::class)
sealed class AppHeader() {
    /**  Type of the Header. */
    abstract val type: String

    /** Total of products */
    abstract val total: Int

    /** Category's Header */
    @Serializable
    data class Category(
        override val type: String = AppHeader.Category::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: ShortBannerComponent? = null,
        override val filterHeaders: List<AppFilterHeader>,
        override val filters: List<AppFilter>,
        override val activeFilters: List<AppActiveFilter>,
        override val shortcutFilter: AppShortcutFilter?,
        val categoryId: String,
        val categoryName: String,
        val categoryLevel: Int,
        val sorts: List<AppSort>,
        val catalogType: String?,
    ) : AppHeader()

    /** Keyword's Header */
    @Serializable
    data class Keyword(
        override val type: String = AppHeader.Keyword::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: ShortBannerComponent? = null,
        override val filterHeaders: List<AppFilterHeader>,
        override val filters: List<AppFilter>,
        override val activeFilters: List<AppActiveFilter>,
        override val shortcutFilter: AppShortcutFilter?,
        val keyword: String,
        val suggestions: List<AppSuggestion>,
        val sorts: List<AppSort>,
        val catalogType: String?,

        val initialKeyword: String? = null,
    ) : AppHeader()

    /** Hub's Header */
    @Serializable
    data class Hub(
        override val type: String = AppHeader.Hub::class.simpleName!!.uppercase(),
        override val total: Int,
        override val bannerUrl: String? = null,
        override val shortBanner: ShortBannerComponent? = null,
        override val filterHeaders: List<AppFilterHeader>,
        override val filters: List<AppFilter>,
        override val activeFilters: List<AppActiveFilter>,
        override val shortcutFilter: AppShortcutFilter?,
        val categoryId: String?,
        val title: String,
        val suggestions: List<AppSuggestion>?,
    ) : AppHeader()


    /** Banner url */
    abstract val bannerUrl: String?

    /** Short Banner */
    abstract val shortBanner: ShortBannerComponent?

    /** Filter Headers */
    abstract val filterHeaders: List<AppFilterHeader>

    /** Filters */
    abstract val filters: List<AppFilter>

    /** Active Filters */
    abstract val activeFilters: List<AppActiveFilter>

    /** Shortcut Filter */
    abstract val shortcutFilter: AppShortcutFilter?
}
