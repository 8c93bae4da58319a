/*
 * Builds Moshi polymorphic adapter factories for the product-list payload types. Each factory
 * reads a "type" field in the JSON to pick the concrete subclass to create, and writes that field
 * back as the label. The factories are private fields published together through the adapters
 * list, which callers add to a Moshi builder so nested sealed types can be decoded. Labels come
 * from string literals, from uppercased simple class names or from an enum's toString, so renaming
 * a class can change the wire format.
 */
package fr.tortevio.mobileapps.plp.shared.v0

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import fr.tortevio.mobileapps.plp.shared.v0.items.AppPlpProduct
import fr.tortevio.mobileapps.plp.shared.v0.items.AppPlpVariation
import fr.tortevio.mobileapps.plp.shared.v0.items.BasePlpItem
import fr.tortevio.mobileapps.plp.shared.v0.items.FlapDiscountValue
import fr.tortevio.mobileapps.plp.shared.v0.items.FlapDiscountValueType
import java.util.Locale

object AppMoshi {
  // MULTIPOLY ADAPTERS
  private val adaptersDelegate = lazy {
    // This is wrapped in lazy because the object sets its fields from top to bottom, and the
    // factories below are still unset when this line runs. An eager list would hold nulls; waiting
    // for the first read of adapters lets initialization finish first.
    listOf(
      AppMoshi.appPlpVariation,
      AppMoshi.appPLPTrackingPolymorph,
      AppMoshi.appBasePLPItemPolymorph,
      AppMoshi.appHeaderPLPPolymorph,
      AppMoshi.appShortcutFilterPLPPolymorphic,
      AppMoshi.appFilterHeaderPolymorphic,
      AppMoshi.appFlapDiscountValuePolymorphic,
    )
  }
  /**
   * Holds seven factories, one for each polymorphic base type.
   */
  val adapters: List<JsonAdapter.Factory> by adaptersDelegate

  /**
   * No default value or fallback is set on any factory here, so a JSON object whose "type" label
   * is missing or not listed makes Moshi throw rather than skip it.
   */
  private val appPlpVariation = PolymorphicJsonAdapterFactory.of(AppPlpVariation::class.java, "type")
    .withSubtype(AppPlpVariation.Color::class.java, "COLOR")
    .withSubtype(AppPlpVariation.Size::class.java, "SIZE")

  private val appPLPTrackingPolymorph = PolymorphicJsonAdapterFactory.of(AppPlpTracking::class.java, "type")
    .withSubtype(AppPlpTracking.Default::class.java, "DEFAULT")
    .withSubtype(AppPlpTracking.T2S::class.java, "T2S")
    .withSubtype(AppPlpTracking.Criteo::class.java, "CRITEO")

  /**
   * PRODUCT maps to the top-level AppPlpProduct class, while every other label maps to a class
   * nested in BasePlpItem.
   */
  private val appBasePLPItemPolymorph = PolymorphicJsonAdapterFactory.of(BasePlpItem::class.java, "type")
    .withSubtype(AppPlpProduct::class.java, "PRODUCT")
    .withSubtype(BasePlpItem.AppPlpHub::class.java, "HUB")
    .withSubtype(BasePlpItem.AppPlpBreakzone::class.java, "BREAKZONE")
    .withSubtype(BasePlpItem.AppPlpFakeButterfly::class.java, "FAKE_BUTTERFLY")
    .withSubtype(BasePlpItem.AppPlpButterfly::class.java, "BUTTERFLY")
    .withSubtype(BasePlpItem.AppPlpSponsored::class.java, "SPONSORED")
    .withSubtype(BasePlpItem.AppPlpRecommendation::class.java, "RECOMMENDATION")
    .withSubtype(BasePlpItem.AppPlpCarousel::class.java, "CAROUSEL")
    .withSubtype(BasePlpItem.AppPlpVideo::class.java, "VIDEO")
    .withSubtype(BasePlpItem.AppPlpText::class.java, "TEXT")
    .withSubtype(BasePlpItem.AppPlpCategoryList::class.java, "CATEGORY_LIST")
    .withSubtype(BasePlpItem.AppPlpUrl::class.java, "URL")

  /**
   * The label is the simple class name uppercased with Locale.ROOT, so the result does not depend
   * on the device locale; for example, Keyword becomes "KEYWORD".
   */
  private val appHeaderPLPPolymorph = PolymorphicJsonAdapterFactory.of(AppHeader::class.java, "type")
    .withSubtype(AppHeader.Keyword::class.java, AppHeader.Keyword::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppHeader.Category::class.java, AppHeader.Category::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppHeader.Hub::class.java, AppHeader.Hub::class.simpleName!!.uppercase(Locale.ROOT))

  /**
   * Uppercasing adds no separators, so GlutenFree is expected as "GLUTENFREE" and
   * CloseToExpiryDate as "CLOSETOEXPIRYDATE", not in snake case.
   */
  private val appShortcutFilterPLPPolymorphic = PolymorphicJsonAdapterFactory.of(AppShortcutFilter::class.java, "type")
    .withSubtype(AppShortcutFilter.Bio::class.java, AppShortcutFilter.Bio::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.Discount::class.java, AppShortcutFilter.Discount::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.Beltalix::class.java, AppShortcutFilter.Beltalix::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.GlutenFree::class.java, AppShortcutFilter.GlutenFree::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.RedLabel::class.java, AppShortcutFilter.RedLabel::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.New::class.java, AppShortcutFilter.New::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.Responsability::class.java, AppShortcutFilter.Responsability::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.PickUp::class.java, AppShortcutFilter.PickUp::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.Shipping::class.java, AppShortcutFilter.Shipping::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.Economic::class.java, AppShortcutFilter.Economic::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.Plane::class.java, AppShortcutFilter.Plane::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.CloseToExpiryDate::class.java, AppShortcutFilter.CloseToExpiryDate::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppShortcutFilter.Default::class.java, AppShortcutFilter.Default::class.simpleName!!.uppercase(Locale.ROOT))

  /**
   * AppFilterHeader gets its own factory even though its Keyword and Category labels match
   * AppHeader's, because each factory resolves labels only for its own base type.
   */
  private val appFilterHeaderPolymorphic = PolymorphicJsonAdapterFactory.of(AppFilterHeader::class.java, "type")
    .withSubtype(AppFilterHeader.Keyword::class.java, AppFilterHeader.Keyword::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppFilterHeader.Category::class.java, AppFilterHeader.Category::class.simpleName!!.uppercase(Locale.ROOT))
    .withSubtype(AppFilterHeader.FilterCategory::class.java, AppFilterHeader.FilterCategory::class.simpleName!!.uppercase(Locale.ROOT))

  /**
   * Labels come from FlapDiscountValueType.toString(), so the JSON must carry exactly what those
   * enum values print.
   */
  private val appFlapDiscountValuePolymorphic = PolymorphicJsonAdapterFactory.of(FlapDiscountValue::class.java, "type")
    .withSubtype(FlapDiscountValue.RawAmount::class.java, FlapDiscountValueType.RAW_AMOUNT.toString())
    .withSubtype(FlapDiscountValue.Percentage::class.java, FlapDiscountValueType.PERCENTAGE.toString())
}
