/*
 * A sealed set of data classes, one per kind of page item, that share an id and a BaseItemType
 * through the abstract members at the bottom. Each subclass is itself @Serializable and sets type
 * to its own BaseItemType constant as a default, but the constructor still accepts any
 * BaseItemType. Only type has a default, so the serializer generated for a subclass needs every
 * other key when decoding, and nullable keys may hold null.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

import fr.tortevio.mobileapps.zenrolix.shared.v0.AppButterflyProduct
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppButterflyRendering
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppCategoryEntry
import fr.tortevio.mobileapps.zenrolix.shared.v0.AppTracking
import fr.tortevio.mobileapps.plp.shared.common.items.AppOrientation
import kotlinx.serialization.Serializable

/**
 * The annotation names BaseItemSerializer, so every BaseItem, whatever its subclass, is read and
 * written through that object (BaseItem.serializer() returns it).
 */
@Serializable(with = BaseItemSerializer::class)
sealed class BaseItem {
    /**
     * A carousel of products with an int position and optional title, subtitle and colour strings;
     * flowOrigin is required, unlike the text fields.
     */
    @Serializable
    data class AppCarousel(
        override val id: String,
        override val type: BaseItemType = BaseItemType.CAROUSEL,
        val position: Int,
        val title: String?,
        val titleColor: String?,
        val subtitle: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val products: List<AppProduct>,
        val flowOrigin: String
    ) : BaseItem()
    /**
     * Unlike the carousel, position here is nullable, so a recommendation may have no position at
     * all.
     */
    @Serializable
    data class AppRecommendation(
        override val id: String,
        override val type: BaseItemType = BaseItemType.RECOMMENDATION,
        val title: String?,
        val products: List<AppProduct>,
        val position: Int?
    ) : BaseItem()
    /**
     * A placement holding both a url and a deepLink, each nullable, plus a plain-string tracking
     * value rather than an AppTracking type.
     */
    @Serializable
    data class AppBreakzone(
        override val id: String,
        override val type: BaseItemType = BaseItemType.BREAKZONE,
        val position: Int,
        val url: String?,
        val deepLink: String?,
        val tracking: String?,
        val imageUrl: String?
    ) : BaseItem()
    /**
     * Tracking is the AppTracking.Criteo type and is not nullable, so a sponsored block cannot be
     * built or decoded without it.
     */
    @Serializable
    data class AppSponsored(
        override val id: String,
        override val type: BaseItemType = BaseItemType.SPONSORED,
        val position: Int,
        val products: List<AppProduct>,
        val tracking: AppTracking.Criteo
    ) : BaseItem()

    /**
     * text is the only required content field; name, link and deepLink may all be null.
     */
    @Serializable
    data class AppText(
        override val id: String,
        override val type: BaseItemType = BaseItemType.TEXT,
        val text: String,
        val name: String?,
        val link: String?,
        val deepLink: String?
    ) : BaseItem()

    /**
     * The smallest item: besides id and type it carries one required url.
     */
    @Serializable
    data class AppUrl(
        override val id: String,
        override val type: BaseItemType = BaseItemType.URL,
        val url: String
    ) : BaseItem()

    /**
     * Every content field is nullable; the sizes are Long and come as separate mobile and tablet
     * width/height pairs.
     */
    @Serializable
    data class AppVideo(
        override val id: String,
        override val type: BaseItemType = BaseItemType.VIDEO,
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
    ) : BaseItem()

    /**
     * productTotalCount is a separate int, and nothing in this class ties it to items.size.
     */
    @Serializable
    data class AppHub(
        override val id: String,
        override val type: BaseItemType = BaseItemType.HUB,
        val name: String,
        val productTotalCount: Int,
        val items: List<AppProduct>,
        val catalogType: String?
    ) : BaseItem()

    /**
     * Holds AppButterflyProduct entries rather than AppProduct, with an optional rendering and a
     * required Criteo tracking value.
     */
    @Serializable
    data class AppButterfly(
        override val id: String,
        override val type: BaseItemType = BaseItemType.BUTTERFLY,
        val products: List<AppButterflyProduct>,
        val rendering: AppButterflyRendering?,
        val tracking: AppTracking.Criteo,
        val position: Int
    ) : BaseItem()

    /**
     * products holds at most one AppProduct, and fakeButterflyType is required while every text,
     * colour, link and campaign field is optional.
     */
    @Serializable
    data class AppFakeButterfly(
        override val id: String,
        override val type: BaseItemType = BaseItemType.FAKE_BUTTERFLY,
        val position: Int,
        val fakeButterflyType: ButterflyType,
        val products: AppProduct?,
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
    ) : BaseItem()

    /**
     * orientation comes from the plp common items package; items is a required list of
     * AppCategoryEntry values.
     */
    @Serializable
    data class AppCategoryList(
        override val id: String,
        override val type: BaseItemType = BaseItemType.CATEGORY_LIST,
        val position: Int?,
        val name: String?,
        val mainTitle: String?,
        val listIdentifier: String?,
        val orientation: AppOrientation?,
        val items: List<AppCategoryEntry>
    ) : BaseItem()

    /**
     * Every subclass above overrides id as a required constructor parameter.
     */
    abstract val id: String
    /**
     * Each subclass overrides type with a constructor parameter whose default is its own
     * BaseItemType constant.
     */
    abstract val type: BaseItemType
}
