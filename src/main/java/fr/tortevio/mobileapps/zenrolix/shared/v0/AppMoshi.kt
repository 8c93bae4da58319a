/*
 * Assembles Moshi polymorphic factories for this package's sealed types and exposes them in
 * adapters. Tracking, items, variations and discount values read their label from "type", and
 * sub-features read it from "featureType". Most labels are enum names or TYPE constants. Shortcut
 * filter labels are instead generated by folding a class list through withSubtype, using each
 * simple name upper-cased with Locale.ROOT, so GlutenFree becomes GLUTENFREE with no underscore.
 * Kotlin's argument-free uppercase() is also locale-invariant, so AppShortcutFilterSerializer
 * produces identical labels.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProduct
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppVariation
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.BaseItem
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.BaseItemType
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.FlapDiscountValue
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.FlapDiscountValueType
import java.util.Locale

/**
 * The Moshi counterparts of the kotlinx serializers of this package: each factory picks the
 * subtype from the same key and labels.
 */
object AppMoshi {

    /**
     * Registers DEFAULT, CRITEO and T2S, every constant TrackingType declares.
     */
    private val appTrackingPolymorph = PolymorphicJsonAdapterFactory.of(AppTracking::class.java, "type")
        .withSubtype(AppTracking.Default::class.java, TrackingType.DEFAULT.name)
        .withSubtype(AppTracking.Criteo::class.java, TrackingType.CRITEO.name)
        .withSubtype(AppTracking.T2S::class.java, TrackingType.T2S.name)

    /**
     * Twelve item kinds keyed by BaseItemType names. PRODUCT maps to AppProduct from the items
     * package, and the rest are nested BaseItem classes. An item with an unregistered type makes
     * fromJson throw, because no default is set.
     */
    private val baseItemPolymorph = PolymorphicJsonAdapterFactory.of(BaseItem::class.java, "type")
        .withSubtype(AppProduct::class.java, BaseItemType.PRODUCT.name)
        .withSubtype(BaseItem.AppHub::class.java, BaseItemType.HUB.name)
        .withSubtype(BaseItem.AppBreakzone::class.java, BaseItemType.BREAKZONE.name)
        .withSubtype(BaseItem.AppFakeButterfly::class.java, BaseItemType.FAKE_BUTTERFLY.name)
        .withSubtype(BaseItem.AppButterfly::class.java, BaseItemType.BUTTERFLY.name)
        .withSubtype(BaseItem.AppSponsored::class.java, BaseItemType.SPONSORED.name)
        .withSubtype(BaseItem.AppRecommendation::class.java, BaseItemType.RECOMMENDATION.name)
        .withSubtype(BaseItem.AppCarousel::class.java, BaseItemType.CAROUSEL.name)
        .withSubtype(BaseItem.AppVideo::class.java, BaseItemType.VIDEO.name)
        .withSubtype(BaseItem.AppText::class.java, BaseItemType.TEXT.name)
        .withSubtype(BaseItem.AppCategoryList::class.java, BaseItemType.CATEGORY_LIST.name)
        .withSubtype(BaseItem.AppUrl::class.java, BaseItemType.URL.name)

    /**
     * Only Color and Size labels exist; any other variation type fails the parse.
     */
    private val appVariationPolymorph = PolymorphicJsonAdapterFactory.of(AppVariation::class.java, "type")
        .withSubtype(AppVariation.Color::class.java, AppVariation.Color.TYPE)
        .withSubtype(AppVariation.Size::class.java, AppVariation.Size.TYPE)

    private val flapDiscountValuePolymorph = PolymorphicJsonAdapterFactory.of(FlapDiscountValue::class.java, "type")
        .withSubtype(FlapDiscountValue.RawAmount::class.java, FlapDiscountValueType.RAW_AMOUNT.name)
        .withSubtype(FlapDiscountValue.Percentage::class.java, FlapDiscountValueType.PERCENTAGE.name)

    /**
     * Four sub-feature kinds keyed on "featureType", like the product page's sub-feature factory
     * but bound to AppProductSubFeature.
     */
    private val subFeaturePolymorph = PolymorphicJsonAdapterFactory.of(AppProductSubFeature::class.java, "featureType")
        .withSubtype(AppProductSubFeature.Default::class.java, AppProductSubFeature.Default.TYPE)
        .withSubtype(AppProductSubFeature.Technical::class.java, AppProductSubFeature.Technical.TYPE)
        .withSubtype(AppProductSubFeature.NutritionalAttributeContainer::class.java,
            AppProductSubFeature.NutritionalAttributeContainer.TYPE)
        .withSubtype(AppProductSubFeature.Nutritional::class.java, AppProductSubFeature.Nutritional.TYPE)

    /**
     * Labels are the subclass names in upper case, the default type each subclass carries.
     */
    private val shortcutFilterPolymorph = listOf(
        AppShortcutFilter.Default::class, AppShortcutFilter.CloseToExpiryDate::class, AppShortcutFilter.New::class,
        AppShortcutFilter.Responsability::class, AppShortcutFilter.Bio::class, AppShortcutFilter.PickUp::class,
        AppShortcutFilter.RedLabel::class, AppShortcutFilter.Plane::class, AppShortcutFilter.Beltalix::class,
        AppShortcutFilter.Economic::class, AppShortcutFilter.GlutenFree::class, AppShortcutFilter.Shipping::class,
        AppShortcutFilter.Discount::class,
    ).fold(PolymorphicJsonAdapterFactory.of(AppShortcutFilter::class.java, "type")) { factory, subtype ->
        factory.withSubtype(subtype.java, subtype.simpleName!!.uppercase(Locale.ROOT))
    }

    /**
     * Six factories, one per base type; each must be registered before this package's JSON is
     * parsed.
     */
    val adapters: List<JsonAdapter.Factory> = listOf(
        appTrackingPolymorph,
        baseItemPolymorph,
        appVariationPolymorph,
        flapDiscountValuePolymorph,
        subFeaturePolymorph,
        shortcutFilterPolymorph,
    )
}
