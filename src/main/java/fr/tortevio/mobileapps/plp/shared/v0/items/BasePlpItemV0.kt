/*
 * Models the items a PLP page can hold as one sealed hierarchy, with each data class carrying its
 * own mix of products, tracking, position and display fields. Reading and writing the base type
 * goes through BasePlpItemV0Serializer. Each subclass defaults its type to its own
 * BasePlpItemV0Type constant, so subclass and type agree unless a caller passes another value.
 * AppPlpAssetText and AppPlpButton are nested helpers that do not extend the base. Several
 * companions hold numeric product constants that no constructor here checks.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.common.items.AppOrientation
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpButterflyType
import fr.tortevio.mobileapps.plp.shared.v0.AppPlpCategoryEntryV0
import kotlinx.serialization.Serializable

/**
 * The custom serializer decides how a payload is turned into a subclass, so a new subclass must
 * also be handled there, not just declared here.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {
    /**
     * Every subclass overrides id as a non-null constructor parameter, so a payload without an id
     * cannot be decoded into any of them.
     */
    abstract val id: String
    /**
     * Each subclass gives this a default constant; kotlinx.serialization leaves defaults out of
     * encoded output unless encodeDefaults is enabled, so whether type is written depends on the
     * configured format.
     */
    abstract val type: BasePlpItemV0Type

    /**
     * Not an item itself; it only appears inside the texts lists of the two banner items, and both
     * fields may be null.
     */
    @Serializable
    data class AppPlpAssetText(
        val id: String?,
        val value: String?
    )

    /**
     * Unlike most siblings this class is internal, so code outside the module can receive it
     * through the base type but cannot name it.
     */
    @Serializable
    internal data class AppPlpBillboard(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.BILLBOARD,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?
    ) : BasePlpItemV0() {
        /**
         * MIN_PRODUCT 1 and MAX_PRODUCT 10 are not applied by the constructor, which accepts a
         * products list of any size, empty included.
         */
        internal companion object {
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 10
            const val LIMIT_PRODUCT_PLP = 7
        }
    }

    @Serializable
    data class AppPlpBillboardDisplay(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.BILLBOARD_DISPLAY,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?,
    ) : BasePlpItemV0()

    /**
     * Carries no product list; url, deepLink, tracking and imageUrl are all optional, so only id
     * and position are guaranteed.
     */
    @Serializable
    data class AppPlpBreakzone(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.BREAKZONE,
        val position: Int,
        val url: String?,
        val deepLink: String?,
        val tracking: String?,
        val imageUrl: String?
    ) : BasePlpItemV0()

    /**
     * Shared by the billboard, sword, totem and banner items; both name and redirect may be null.
     */
    @Serializable
    data class AppPlpButton(
        val name: String?,
        val redirect: String?
    )

    @Serializable
    data class AppPlpCarousel(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.CAROUSEL,
        val position: Int,
        val title: String?,
        val titleColor: String?,
        val subtitle: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val products: List<AppPlpProductV0>,
        val flowOrigin: String,
    ) : BasePlpItemV0()

    /**
     * position is nullable here, as in AppPlpRecommendation, while most positioned items require
     * it.
     */
    @Serializable
    data class AppPlpCategoryList constructor(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.CATEGORY_LIST,
        val position: Int?,
        val name: String?,
        val mainTitle: String?,
        val listIdentifier: String?,
        val orientation: AppOrientation?,
        val items: List<AppPlpCategoryEntryV0>
    ) : BasePlpItemV0()

    /**
     * products holds at most one AppPlpProductV0 despite its plural name, and may be null.
     */
    @Serializable
    data class AppPlpFakeButterfly(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.FAKE_BUTTERFLY,
        val position: Int,
        val fakeButterflyType: AppPlpButterflyType,
        val products: AppPlpProductV0?,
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
        val campaignName: String?,
    ) : BasePlpItemV0()

    /**
     * Has no position field; productTotalCount is a separate value and does not have to match
     * items.size.
     */
    @Serializable
    data class AppPlpHub(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.HUB,
        val name: String,
        val productTotalCount: Int,
        val items: List<AppPlpProductV0>,
        val catalogType: String?,
    ) : BasePlpItemV0()

    @Serializable
    data class AppPlpMediaSponsored(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.MEDIA_SPONSORED,
        val position: Int,
        val product: AppPlpProductV0,
    ) : BasePlpItemV0() {
        // Its limit of 20 differs from the sword and billboard limit of 7 and the totem limit of
        // 15.
        companion object {
            const val LIMIT_PRODUCT_PLP = 20
        }
    }

    /**
     * texts and button default to null, so a payload may omit them; AppPlpTabletBanner uses the
     * same defaults.
     */
    @Serializable
    data class AppPlpMobileBanner(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.MOBILE_APP_BANNER,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val imageUrl: String?,
        val texts: List<AppPlpAssetText>? = null,
        val button: AppPlpButton? = null,
    ) : BasePlpItemV0()

    @Serializable
    data class AppPlpRecommendation(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.RECOMMENDATION,
        val title: String?,
        val products: List<AppPlpProductV0>,
        val position: Int?,
    ) : BasePlpItemV0()

    @Serializable
    data class AppPlpSword(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.SWORD,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?,
    ) : BasePlpItemV0() {
        /**
         * MIN_PRODUCT is 3 here against 1 for billboard and totem, though nothing in this class
         * enforces it.
         */
        companion object {
            const val LIMIT_PRODUCT_PLP = 7
            const val MIN_PRODUCT = 3
            const val MAX_PRODUCT = 10
        }
    }

    @Serializable
    data class AppPlpSwordDisplay(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.SWORD_DISPLAY,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?,
    ) : BasePlpItemV0()

    @Serializable
    data class AppPlpTabletBanner(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.TABLET_APP_BANNER,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val imageUrl: String?,
        val texts: List<AppPlpAssetText>? = null,
        val button: AppPlpButton? = null
    ) : BasePlpItemV0()

    /**
     * Item for PLP
     * It's composed of a text, with an optional name, link and deep link
     */
    @Serializable
    data class AppPlpText(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.TEXT,
        val text: String,
        val name: String?,
        val link: String?,
        val deepLink: String?
    ) : BasePlpItemV0()

    /**
     * Item for PLP
     * It's composed of a selection of products
     */
    @Serializable
    data class AppPlpTotem(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.TOTEM,
        val products: List<AppPlpProductV0>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?
    ) : BasePlpItemV0() {

        companion object {
            /**
             * Product On Totem constraints
             */
            const val MIN_PRODUCT = 1
            /**
             * MAX_PRODUCT 5 is below LIMIT_PRODUCT_PLP 15, so the two constants are separate
             * values rather than one derived from the other.
             */
            const val MAX_PRODUCT = 5

            const val LIMIT_PRODUCT_PLP = 15
        }
    }

	@Serializable
	data class AppPlpTotemDisplay(
		override val id: String,
		override val type: BasePlpItemV0Type = BasePlpItemV0Type.TOTEM_DISPLAY,
		val products: List<AppPlpProductV0>,
		
		val tracking: AppPlpTracking.Kamino,
		val position: Int,
		val button: AppPlpButton?,
		
		val imageUrl: String?
	) : BasePlpItemV0()

	/**
	 * Holds only a required url besides id and type, with no position or tracking.
	 */
	@Serializable
	data class AppPlpUrl(
		override val id: String,
		override val type: BasePlpItemV0Type = BasePlpItemV0Type.URL,
		
		val url: String
	) : BasePlpItemV0()

    /**
     * The four size fields are nullable Longs, so a missing mobile or tablet dimension decodes as
     * null rather than zero.
     */
    @Serializable
    data class AppPlpVideo(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.VIDEO,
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
    ) : BasePlpItemV0()

    /**
     * Internal to the module and not used by any class in this file.
     */
    internal companion object {
        const val IMAGE_WIDTH = 1398
        /**
         * Height is derived from width, so both equal 1398 and changing IMAGE_WIDTH also changes
         * the height, keeping the size square.
         */
        const val IMAGE_HEIGHT = IMAGE_WIDTH
    }
}
