/*
 * Models the item kinds of this package's plp content as one closed sealed hierarchy, so a `when`
 * over BasePlpItem can cover every variant without an else branch. Each variant is a data class
 * with the shared id and type tag, plus its own fields: products, links, colours, texts and
 * positions. BasePlpItemSerializer is named for the base type, and each variant also gets its own
 * generated serializer from its @Serializable annotation.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.v0.AppButterflyProduct
import fr.tortevio.mobileapps.plp.shared.v0.AppButterflyRendering
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpCategoryEntry
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * Converting a value declared as BasePlpItem goes through this custom serializer. How a variant is
 * picked from input is decided there, not by the variant annotations below.
 */
@Serializable(with = BasePlpItemSerializer::class)
sealed class BasePlpItem {
    abstract val id: String
    /**
     * Every variant defaults type to its own BasePlpItemType constant, so leaving it out keeps the
     * tag consistent. Nothing shown here rejects a mismatched value passed explicitly.
     */
    abstract val type: BasePlpItemType

    /**
     * Carries only a url besides id and type.
     */
    @Serializable
    data class AppPlpUrl(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.URL,
        val url: String,
    ) : BasePlpItem()

    /**
     * Only text is a required non-null string. name, link and deepLink are nullable but have no
     * default, so Kotlin callers must still pass them, even as null.
     */
    @Serializable
    data class AppPlpText(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.TEXT,
        val text: String,
        val name: String?,
        val link: String?,
        val deepLink: String?,
    ) : BasePlpItem()

    /**
     * position and orientation are nullable here, while items must be given, though it may be
     * empty.
     */
    @Serializable
    data class AppPlpCategoryList(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.CATEGORY_LIST,
        val position: Int?,
        val name: String?,
        val mainTitle: String?,
        val listIdentifier: String?,
        val orientation: AppOrientation?,
        val items: List<AppPlpCategoryEntry>,
    ) : BasePlpItem()

    /**
     * tracking is a plain String here. AppPlpSponsored and AppPlpButterfly use the typed
     * AppPlpTracking.Criteo instead.
     */
    @Serializable
    data class AppPlpBreakzone(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.BREAKZONE,
        val position: Int,
        val url: String?,
        val deepLink: String?,
        val tracking: String?,
        val imageUrl: String?,
    ) : BasePlpItem()

    /**
     * Colours are kept as raw strings and not parsed here. flowOrigin is required, unlike the
     * title and colour fields.
     */
    @Serializable
    data class AppPlpCarousel(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.CAROUSEL,
        val position: Int,
        val title: String?,
        val titleColor: String?,
        val subtitle: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val products: List<AppPlpProduct>,
        val flowOrigin: String,
    ) : BasePlpItem()

    @Serializable
    data class AppPlpRecommendation(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.RECOMMENDATION,
        val title: String?,
        val products: List<AppPlpProduct>,
        val position: Int?,
    ) : BasePlpItem()

    /**
     * Requires both a non-null position and Criteo tracking.
     */
    @Serializable
    data class AppPlpSponsored(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.SPONSORED,
        val position: Int,
        val products: List<AppPlpProduct>,
        val tracking: AppPlpTracking.Criteo,
    ) : BasePlpItem()

    /**
     * productTotalCount is stored apart from items, so nothing here ties it to items.size. For
     * example, it may be 120 while items holds 10.
     */
    @Serializable
    data class AppPlpHub(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.HUB,
        val name: String,
        val productTotalCount: Int,
        val items: List<AppPlpProduct>,
        val catalogType: String?,
    ) : BasePlpItem()

    /**
     * Holds AppButterflyProduct entries rather than AppPlpProduct. rendering is optional, while
     * tracking and position are required.
     */
    @Serializable
    data class AppPlpButterfly(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.BUTTERFLY,
        val products: List<AppButterflyProduct>,
        val rendering: AppButterflyRendering?,
        val tracking: AppPlpTracking.Criteo,
        val position: Int,
    ) : BasePlpItem()


    /**
     * products holds at most one AppPlpProduct, not a list. Apart from id, type, position and
     * fakeButterflyType, every field is nullable.
     */
    @Serializable
    data class AppPlpFakeButterfly(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.FAKE_BUTTERFLY,
        val position: Int,
        val fakeButterflyType: PlpButterflyType,
        val products: AppPlpProduct?,
        val introduction: String?,
        val main: String?,
        val explanationBig: String?,
        val explanationRegular: String?,
        val explanationSmall: String?,
        val legalNotice: String?,
        val backgroundColor: String?,
        val deepLink: String?,
        val linkTitle: String?,
        val imageUrl: String?,
        val campaignId: String?,
        val campaignName: String?
    ) : BasePlpItem()

    /**
     * Mobile and tablet sizes are separate nullable Long pairs, so a caller must handle either
     * being absent. Every field except id and type is nullable.
     */
    @Serializable
    data class AppPlpVideo(
        override val id: String,
        override val type: BasePlpItemType = BasePlpItemType.VIDEO,
        val name: String?,
        val imageUrl: String?,
        val mainTitle: String?,
        val title: String?,
        val subtitle: String?,
        val backgroundColor: String?,
        val textColor: String?,
        val CTABackgroundColor: String?,
        val CTATextColor: String?,
        val videoURL: String?,
        val callToActionTitle: String?,
        val deepLink: String?,
        val mobileWidth: Long?,
        val mobileHeight: Long?,
        val tabletWidth: Long?,
        val tabletHeight: Long?
    ) : BasePlpItem()
}
