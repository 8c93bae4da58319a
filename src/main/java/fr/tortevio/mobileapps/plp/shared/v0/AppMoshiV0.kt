/*
 * Builds Moshi polymorphic adapter factories for several sealed families of the PLP payload and
 * exposes them as one list. Each factory is keyed on a "type" string field. When decoding, the
 * factory reads "type", finds the class registered for that label, and hands the object to that
 * class's adapter. When encoding, it writes the label back. Labels come from three sources: fixed
 * literals, upper-cased Kotlin simple names and enum toString values. Matching is exact and
 * case-sensitive. No factory registers a default value, so an unknown or missing label makes
 * decoding fail with JsonDataException.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import fr.tortevio.mobileapps.plp.shared.common.AppFilterHeader
import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.common.AppShortcutFilter
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpFlapDiscountValue
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpFlapDiscountValueType
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpVariation
import fr.tortevio.mobileapps.plp.shared.v0.items.AppPlpProductV0
import fr.tortevio.mobileapps.plp.shared.v0.items.BasePlpItemV0

/**
 * Moshi object to parse json
 */
@Suppress("MaxLineLength")
object AppMoshiV0 {
    /**
     * Only the two variation tags "COLOR" and "SIZE" are accepted. Any other value in "type" fails
     * instead of being skipped.
     */
    private val appPlpVariation: PolymorphicJsonAdapterFactory<AppPlpVariation> =
        PolymorphicJsonAdapterFactory.of<AppPlpVariation>(AppPlpVariation::class.java, "type")
            .withSubtype(
                AppPlpVariation.Color::class.java,
                "COLOR",
            )
            .withSubtype(
                AppPlpVariation.Size::class.java,
                "SIZE",
            )

    /**
     * These tags are literals, so the Kamino class is read from "KAMINO" and T2S keeps its casing
     * as written. The JSON must carry exactly these strings.
     */
    private val appPLPTrackingPolymorph: PolymorphicJsonAdapterFactory<AppPlpTracking> =
        PolymorphicJsonAdapterFactory.of<AppPlpTracking>(AppPlpTracking::class.java, "type")
            .withSubtype(
                AppPlpTracking.Default::class.java,
                "DEFAULT",
            )
            .withSubtype(
                AppPlpTracking.T2S::class.java,
                "T2S",
            )
            .withSubtype(
                AppPlpTracking.Kamino::class.java,
                "KAMINO",
            )

    /**
     * This is the largest family, with nineteen item tags. Its labels are literals, and several
     * differ from the class name: AppPlpProductV0 is "PRODUCT" and AppPlpMobileBanner is
     * "MOBILE_APP_BANNER". Renaming one of these classes therefore leaves the wire format
     * unchanged. Each label must be distinct, because withSubtype throws IllegalArgumentException
     * when a label is repeated.
     */
    private val appBasePLPItemPolymorph: PolymorphicJsonAdapterFactory<BasePlpItemV0> =
        PolymorphicJsonAdapterFactory.of<BasePlpItemV0>(BasePlpItemV0::class.java, "type")
            .withSubtype(
                AppPlpProductV0::class.java,
                "PRODUCT",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpHub::class.java,
                "HUB",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpBreakzone::class.java,
                "BREAKZONE",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpFakeButterfly::class.java,
                "FAKE_BUTTERFLY",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpMediaSponsored::class.java,
                "MEDIA_SPONSORED",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpTotem::class.java,
                "TOTEM",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpTotemDisplay::class.java,
                "TOTEM_DISPLAY",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpBillboard::class.java,
                "BILLBOARD",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpBillboardDisplay::class.java,
                "BILLBOARD_DISPLAY",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpSword::class.java,
                "SWORD",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpSwordDisplay::class.java,
                "SWORD_DISPLAY",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpRecommendation::class.java,
                "RECOMMENDATION",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpCarousel::class.java,
                "CAROUSEL",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpVideo::class.java,
                "VIDEO",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpText::class.java,
                "TEXT",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpCategoryList::class.java,
                "CATEGORY_LIST",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpMobileBanner::class.java,
                "MOBILE_APP_BANNER",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpTabletBanner::class.java,
                "TABLET_APP_BANNER",
            )
            .withSubtype(
                BasePlpItemV0.AppPlpUrl::class.java,
                "URL",
            )

    /**
     * Labels are the upper-cased simple names, for example Keyword becomes "KEYWORD". These match
     * the tags AppHeaderV0Serializer accepts, so the Moshi and kotlinx paths read the same JSON.
     * Renaming a subtype changes the expected tag in both parsers at once.
     */
    private val appHeaderPLPPolymorph: PolymorphicJsonAdapterFactory<AppHeaderV0> =
        PolymorphicJsonAdapterFactory.of<AppHeaderV0>(AppHeaderV0::class.java, "type")
            .withSubtype(
                AppHeaderV0.Keyword::class.java,
                AppHeaderV0.Keyword::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppHeaderV0.Category::class.java,
                AppHeaderV0.Category::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppHeaderV0.Hub::class.java,
                AppHeaderV0.Hub::class.simpleName!!.uppercase(),
            )

    /**
     * Upper-casing the simple name adds no separators: GlutenFree becomes "GLUTENFREE" and
     * CloseToExpiryDate becomes "CLOSETOEXPIRYDATE", unlike the underscored literals used for
     * items. Responsability is kept as spelled, giving "RESPONSABILITY". Because simpleName is
     * non-null for these named classes, the !! does not throw here.
     */
    private val appShortcutFilterPLPPolymorphic: PolymorphicJsonAdapterFactory<AppShortcutFilter> =
        PolymorphicJsonAdapterFactory.of<AppShortcutFilter>(AppShortcutFilter::class.java, "type")
            .withSubtype(
                AppShortcutFilter.Bio::class.java,
                AppShortcutFilter.Bio::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.Discount::class.java,
                AppShortcutFilter.Discount::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.Beltalix::class.java,
                AppShortcutFilter.Beltalix::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.GlutenFree::class.java,
                AppShortcutFilter.GlutenFree::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.RedLabel::class.java,
                AppShortcutFilter.RedLabel::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.New::class.java,
                AppShortcutFilter.New::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.Responsability::class.java,
                AppShortcutFilter.Responsability::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.PickUp::class.java,
                AppShortcutFilter.PickUp::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.Shipping::class.java,
                AppShortcutFilter.Shipping::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.Economic::class.java,
                AppShortcutFilter.Economic::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.Plane::class.java,
                AppShortcutFilter.Plane::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.CloseToExpiryDate::class.java,
                AppShortcutFilter.CloseToExpiryDate::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppShortcutFilter.Default::class.java,
                AppShortcutFilter.Default::class.simpleName!!.uppercase(),
            )

    /**
     * FilterCategory is tagged "FILTERCATEGORY". Keyword and Category reuse the labels of the
     * header family, but they cannot clash, because each factory only answers for its own base
     * type.
     */
    private val appFilterHeaderPolymorphic: PolymorphicJsonAdapterFactory<AppFilterHeader> =
        PolymorphicJsonAdapterFactory.of<AppFilterHeader>(AppFilterHeader::class.java, "type")
            .withSubtype(
                AppFilterHeader.Keyword::class.java,
                AppFilterHeader.Keyword::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppFilterHeader.Category::class.java,
                AppFilterHeader.Category::class.simpleName!!.uppercase(),
            )
            .withSubtype(
                AppFilterHeader.FilterCategory::class.java,
                AppFilterHeader.FilterCategory::class.simpleName!!.uppercase(),
            )

    /**
     * Labels come from toString() of the AppPlpFlapDiscountValueType constants. With Kotlin's
     * default enum toString this is the constant name, so RAW_AMOUNT maps to "RAW_AMOUNT". The
     * JSON tag therefore follows whatever those constants print.
     */
    private val appFlapDiscountValuePolymorphic: PolymorphicJsonAdapterFactory<AppPlpFlapDiscountValue> =
        PolymorphicJsonAdapterFactory.of<AppPlpFlapDiscountValue>(AppPlpFlapDiscountValue::class.java, "type")
            .withSubtype(
                AppPlpFlapDiscountValue.RawAmount::class.java,
                AppPlpFlapDiscountValueType.RAW_AMOUNT.toString(),
            )
            .withSubtype(
                AppPlpFlapDiscountValue.Percentage::class.java,
                AppPlpFlapDiscountValueType.PERCENTAGE.toString(),
            )

    /**
     * The list is built once, on first access, and the same instance is returned after that.
     * Kotlin's default lazy mode synchronizes the first access. A Moshi instance decodes these
     * families only if each factory is added to its builder. Each factory returns an adapter only
     * for its exact base type with no qualifier annotations and returns null otherwise. Their
     * order in this list therefore does not change which adapter is picked.
     */
    val adapters: List<JsonAdapter.Factory> by lazy {
        listOf(
            appPlpVariation,
            appPLPTrackingPolymorph,
            appBasePLPItemPolymorph,
            appHeaderPLPPolymorph,
            appShortcutFilterPLPPolymorphic,
            appFilterHeaderPolymorphic,
            appFlapDiscountValuePolymorphic,
        )
    }
}
