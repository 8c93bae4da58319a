/*
 * Defines the versioned set of item kinds that can appear in a product listing page, as one sealed
 * hierarchy whose subclasses are serializable data classes. Every item exposes an id and a type,
 * and most subclasses give type a default that matches the class. Serialization of the whole
 * hierarchy goes through BasePlpItemV1Serializer rather than a generated serializer. Shared nested
 * values such as AppPlpButton are not items themselves. The companion objects hold fixed sizes and
 * product-count bounds as compile-time constants.
 */
package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.common.items.AppOrientation
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpButterflyType
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpAreaMetadata
import fr.tortevio.mobileapps.plp.shared.v1.AppPlpCategoryEntryV1
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, a when expression over BasePlpItemV1 without an else branch stops
 * compiling when a subclass is added, so adding an item kind means updating every such expression.
 */
@Serializable(BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    abstract val id: String
    /**
     * The per-class defaults are ordinary constructor defaults, so a caller can still pass a
     * different value and nothing forces type to match the subclass.
     */
    abstract val type: BasePlpItemTypeV1

    /**
     * These are const vals, so their values are inlined at each use site and code that reads them
     * must be recompiled after a change.
     */
    companion object {
        /**
         * Width and height are both 1398, so the described image is square.
         */
        const val IMAGE_WIDTH = 1398
        const val IMAGE_HEIGHT = 1398
    }

    /**
     * Billboard item; `type` defaults to [BasePlpItemTypeV1.BILLBOARD].
     * @property products List of [AppPlpProductV1] of the billboard.
     */
    @Serializable
    data class AppPlpBillboard(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.BILLBOARD,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?
    ) : BasePlpItemV1() {

        /**
         * The bounds are read through the class name, as in AppPlpBillboard.MAX_PRODUCT, and the
         * constructor does not check them against products.size.
         */
        companion object {
            /**
             * At 7, this limit falls inside the MIN_PRODUCT to MAX_PRODUCT range of 1 to 10.
             */
            const val LIMIT_PRODUCT_PLP = 7
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 10
        }
    }

    /**
     * This has the same fields as AppPlpBillboard, except that imageUrl replaces videoURL, and it
     * has no product-count constants.
     */
    @Serializable
    data class AppPlpBillboardDisplay(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.BILLBOARD_DISPLAY,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?,
    ) : BasePlpItemV1()

    /**
     * Unlike the Kamino-based items, tracking here is a nullable plain String, and deepLink is
     * read and written with AppPlpDeeplinkSerializer.
     */
    @Serializable
    data class AppPlpBreakzone(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.BREAKZONE,
        val position: Int,
        @Serializable(AppPlpDeeplinkSerializer::class) val deepLink: AppPlpDeeplink?,
        val tracking: String?,
        val imageUrl: String?
    ): BasePlpItemV1()

    /**
     * This is a nested value rather than a BasePlpItemV1 subclass, so it has no id or type. Both
     * the label and the redirect may be null, so a button can exist without a target.
     */
    @Serializable
    data class AppPlpButton(
        val name: String?,
        @Serializable(AppPlpDeeplinkSerializer::class) val redirect: AppPlpDeeplink?
    )

    /**
     * flowOrigin is the only non-null String field besides id, so the generated deserializer fails
     * when it is absent, while all colour and text fields are nullable Strings.
     */
    @Serializable
    data class AppPlpCarousel(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.CAROUSEL,
        val position: Int,
        val title: String?,
        val titleColor: String?,
        val subtitle: String?,
        val subtitleColor: String?,
        val backgroundColor: String?,
        val products: List<AppPlpProductV1>,
        val flowOrigin: String
    ) : BasePlpItemV1()

    // ---------- CategoryList ------------------------------------------------------------------------------------------------------------------------------------------------- //

    @Serializable
    data class AppPlpCategoryList(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.CATEGORY_LIST,
        val position: Int?,
        val name: String?,
        val mainTitle: String?,
        val listIdentifier: String?,
        val orientation: AppOrientation?,
        val items: List<AppPlpCategoryEntryV1>,
    ) : BasePlpItemV1()

    //-----------------------------------------------------------------------------------------------//
    // --------------------------------------------- BUTTERFLIES -----------------------------------//
    //------------------------------------------------------------------------------------------------//
    // APP_FAKE_BUTTERFLY

    @Serializable
    data class AppPlpFakeButterfly(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.FAKE_BUTTERFLY,
        val position: Int,
        val fakeButterflyType: AppPlpButterflyType,
        val products : AppPlpProductV1?,
        val introduction: String?,
        val main : String?,
        val explanationBig : String?,
        val explanationRegular : String?,
        val explanationSmall : String?,
        val legalNotice : String?,
        val backgroundColor : String?,
        val deepLink: AppPlpDeeplink?,
        val linkTitle: String?,
        val imageUrl: String?,
        val campaignId: String?,
        val campaignName : String?
    ) : BasePlpItemV1()

    /**
     * type has no default, so the caller must state which item kind this empty entry is reported
     * for. The same holds for AppPlpError and AppPlpLoading.
     */
    @Serializable
    data class AppPlpEmpty(
        override val id: String,
        override val type: BasePlpItemTypeV1,
    ) : BasePlpItemV1()

    /**
     * code and message are both required non-null Strings, so an error item cannot be built
     * without them.
     */
    @Serializable
    data class AppPlpError(
        override val id: String,
        override val type: BasePlpItemTypeV1,
        val code: String,
        val message: String,
    ) : BasePlpItemV1()

    /**
     * This carries only id and type. Because it is a data class, two loading items with the same
     * id and type compare equal.
     */
    @Serializable
    data class AppPlpLoading(
        override val id: String,
        override val type: BasePlpItemTypeV1,
    ) : BasePlpItemV1()

     /**
      * productTotalCount is stored separately from items, so it is not derived from items.size and
      * the two can differ.
      */
     @Serializable
     data class AppPlpHub(
          override val id: String,
          override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.HUB,
          val name: String,
          val productTotalCount: Int,
          val items: List<AppPlpProductV1>,
          val catalogType: String?,
     ) : BasePlpItemV1()

     /**
      * Unlike the list-based items, this holds exactly one non-null product.
      */
     @Serializable
     data class AppPlpMediaSponsored(
          override val id: String,
          override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.MEDIA_SPONSORED,
          val position: Int,
          val product: AppPlpProductV1,
     ) : BasePlpItemV1() {
          public companion object {
               /**
                * This is the same kind of limit as in the other companions, declared with explicit
                * public visibility and an explicit Int type.
                */
               public const val LIMIT_PRODUCT_PLP: Int = 20
          }
     }

    // Banner item; texts use the shared AppPlpText, not the nested AppPlpText item.
    @Serializable
    data class AppPlpMobileBanner(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.MOBILE_APP_BANNER,
        val position: Int,
        val metadata: AppPlpAreaMetadata?,
        val bgColor: String?,
        val texts: List<fr.tortevio.mobileapps.plp.shared.v1.AppPlpText>? = null,
        val imageUrl: String?,
        @Serializable(with = AppPlpDeeplinkSerializer::class)
        val redirect: AppPlpDeeplink?,
    ) : BasePlpItemV1()

    /**
     * position is nullable here, whereas most other items require an Int.
     */
    @Serializable
    data class AppPlpRecommendation(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.RECOMMENDATION,

        val title: String?,
        val products: List<AppPlpProductV1>,
        val position: Int?,
    ) : BasePlpItemV1()

    /**
     * The fields are identical to AppPlpBillboard. Only the product-count constants in the
     * companion differ.
     */
    @Serializable
    data class AppPlpSword(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.SWORD,

        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?
    ) : BasePlpItemV1() {

        companion object {
            const val MAX_PRODUCT = 10
            /**
             * The minimum is 3, higher than the minimum of 1 used by Billboard and Totem.
             */
            const val MIN_PRODUCT = 3
            const val LIMIT_PRODUCT_PLP = 7
        }
    }

    /**
     * This mirrors AppPlpSword with imageUrl in place of videoURL, and it carries no count
     * constants.
     */
    @Serializable
    data class AppPlpSwordDisplay(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.SWORD_DISPLAY,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?
    ) : BasePlpItemV1()

    data class AppPlpProduct(
        override val id: String = "",
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.PRODUCT,
        val position: Int = 0,
        val product: AppPlpProductV1,
        val promo: String? = null,
        val showTargetPrice: Boolean = false,
        val skuType: AppPlpItemSkuType,
    ) : BasePlpItemV1()

    /**
     * text is required, while name and deepLink may be null. deepLink goes through
     * AppPlpDeeplinkSerializer.
     */
    @Serializable
    data class AppPlpText(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.TEXT,
        val text: String,
        val name: String?,
        @Serializable(with = AppPlpDeeplinkSerializer::class)
        val deepLink: AppPlpDeeplink?
    ) : BasePlpItemV1()

    /**
     * The fields are the same as in AppPlpBillboard and AppPlpSword, with videoURL kept as a
     * trailing nullable.
     */
    @Serializable
    data class AppPlpTotem(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.TOTEM,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val videoURL: String?,
    ) : BasePlpItemV1() {
        companion object {
            const val MIN_PRODUCT = 1
            const val MAX_PRODUCT = 5
            /**
             * At 15, this limit is above MAX_PRODUCT of 5, unlike Billboard and Sword, where the
             * limit lies between MIN_PRODUCT and MAX_PRODUCT.
             */
            const val LIMIT_PRODUCT_PLP = 15
        }
    }

    /**
     * This mirrors AppPlpTotem with imageUrl in place of videoURL.
     */
    @Serializable
    data class AppPlpTotemDisplay(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.TOTEM_DISPLAY,
        val products: List<AppPlpProductV1>,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val button: AppPlpButton?,
        val imageUrl: String?,
    ) : BasePlpItemV1()

    /**
     * The only payload is a single non-null url String.
     */
    @Serializable
    data class AppPlpUrl(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.URL,
        val url: String,
    ) : BasePlpItemV1()

    /**
     * width and height are nullable Longs carried per item and are independent of the IMAGE_WIDTH
     * and IMAGE_HEIGHT constants. Colours, including the call-to-action colours, are kept as raw
     * Strings.
     */
    @Serializable
    data class AppPlpVideo(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.VIDEO,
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
        @Serializable(with = AppPlpDeeplinkSerializer::class) val deepLink: AppPlpDeeplink?,
        val width: Long?,
        val height: Long?,
    ) : BasePlpItemV1()
}
