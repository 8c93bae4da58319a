/*
 * Gathers Moshi factories that turn JSON objects carrying a "type" field into the matching Kotlin
 * subclass for each polymorphic model of the product list page, and write that label back when
 * encoding. Each private property is one PolymorphicJsonAdapterFactory that maps fixed label
 * strings to subclasses of a single base type. Only the lazily built adapters list leaves this
 * object, so callers register that list on their Moshi builder before decoding. Labels are matched
 * as exact, case-sensitive strings, so every label here must equal what the JSON producer sends.
 */
package fr.tortevio.mobileapps.plp.shared.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import fr.tortevio.mobileapps.plp.shared.common.AppFilterHeader
import fr.tortevio.mobileapps.plp.shared.common.AppPlpCategory
import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import fr.tortevio.mobileapps.plp.shared.common.AppShortcutFilter
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpFlapDiscountValue
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpFlapDiscountValueType
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpVariation
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.items.AppPlpProductV1
import fr.tortevio.mobileapps.plp.shared.v1.items.BasePlpItemV1

/**
 * Holds only immutable factory values; it is built once per class loader and keeps no per-request
 * state.
 */
internal object AppMoshiV1 {

    /**
     * Decodes a variation by reading its "type" value, so {"type":"SIZE",...} becomes
     * AppPlpVariation.Size. With no default value set, any other label, or a missing "type" key,
     * makes Moshi throw JsonDataException.
     */
    private val appPlpVariation = PolymorphicJsonAdapterFactory.of(AppPlpVariation::class.java, "type")
        .withSubtype(AppPlpVariation.Color::class.java, "COLOR")
        .withSubtype(AppPlpVariation.Size::class.java, "SIZE")

    /**
     * Tracking payloads use the same "type" key. An unlisted tracking kind fails the whole decode,
     * so a new server-side label needs a subtype added here first.
     */
    private val appPLPTrackingPolymorph = PolymorphicJsonAdapterFactory.of(AppPlpTracking::class.java, "type")
        .withSubtype(AppPlpTracking.Default::class.java, "DEFAULT")
        .withSubtype(AppPlpTracking.T2S::class.java, "T2S")
        .withSubtype(AppPlpTracking.Kamino::class.java, "KAMINO")

    /**
     * The broadest mapping: each element of a product list is picked by its label, such as
     * "PRODUCT" for AppPlpProductV1 and "MOBILE_APP_BANNER" for AppPlpMobileBanner. Label and
     * subtype must each appear once, because Moshi rejects a duplicate when it builds the factory.
     * Encoding an item whose class is not listed throws IllegalArgumentException.
     */
    private val appBasePLPItemPolymorph = PolymorphicJsonAdapterFactory.of(BasePlpItemV1::class.java, "type")
        .withSubtype(AppPlpProductV1::class.java, "PRODUCT")
        .withSubtype(BasePlpItemV1.AppPlpHub::class.java, "HUB")
        .withSubtype(BasePlpItemV1.AppPlpBreakzone::class.java, "BREAKZONE")
        .withSubtype(BasePlpItemV1.AppPlpFakeButterfly::class.java, "FAKE_BUTTERFLY")
        .withSubtype(BasePlpItemV1.AppPlpMediaSponsored::class.java, "MEDIA_SPONSORED")
        .withSubtype(BasePlpItemV1.AppPlpTotem::class.java, "TOTEM")
        .withSubtype(BasePlpItemV1.AppPlpTotemDisplay::class.java, "TOTEM_DISPLAY")
        .withSubtype(BasePlpItemV1.AppPlpBillboard::class.java, "BILLBOARD")
        .withSubtype(BasePlpItemV1.AppPlpBillboardDisplay::class.java, "BILLBOARD_DISPLAY")
        .withSubtype(BasePlpItemV1.AppPlpSword::class.java, "SWORD")
        .withSubtype(BasePlpItemV1.AppPlpSwordDisplay::class.java, "SWORD_DISPLAY")
        .withSubtype(BasePlpItemV1.AppPlpRecommendation::class.java, "RECOMMENDATION")
        .withSubtype(BasePlpItemV1.AppPlpCarousel::class.java, "CAROUSEL")
        .withSubtype(BasePlpItemV1.AppPlpVideo::class.java, "VIDEO")
        .withSubtype(BasePlpItemV1.AppPlpText::class.java, "TEXT")
        .withSubtype(BasePlpItemV1.AppPlpCategoryList::class.java, "CATEGORY_LIST")
        .withSubtype(BasePlpItemV1.AppPlpUrl::class.java, "URL")
        .withSubtype(BasePlpItemV1.AppPlpMobileBanner::class.java, "MOBILE_APP_BANNER")

    // Subtype labels are the upper-cased simple class names
    private val appHeaderPLPPolymorph = PolymorphicJsonAdapterFactory.of(AppHeaderV1::class.java, "type")
        .withSubtype(AppHeaderV1.Keyword::class.java, AppHeaderV1.Keyword::class.simpleName!!.uppercase())
        .withSubtype(AppHeaderV1.Category::class.java, AppHeaderV1.Category::class.simpleName!!.uppercase())
        .withSubtype(AppHeaderV1.Hub::class.java, AppHeaderV1.Hub::class.simpleName!!.uppercase())

    /**
     * Labels are the class names upper-cased with no separator, so GlutenFree is read from
     * "GLUTENFREE" and CloseToExpiryDate from "CLOSETOEXPIRYDATE". Renaming one of these classes
     * changes the label it accepts and emits.
     */
    private val appShortcutFilterPLPPolymorphic = PolymorphicJsonAdapterFactory.of(AppShortcutFilter::class.java, "type")
        .withSubtype(AppShortcutFilter.Bio::class.java, AppShortcutFilter.Bio::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.Discount::class.java, AppShortcutFilter.Discount::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.Beltalix::class.java, AppShortcutFilter.Beltalix::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.GlutenFree::class.java, AppShortcutFilter.GlutenFree::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.RedLabel::class.java, AppShortcutFilter.RedLabel::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.New::class.java, AppShortcutFilter.New::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.Responsability::class.java, AppShortcutFilter.Responsability::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.PickUp::class.java, AppShortcutFilter.PickUp::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.Shipping::class.java, AppShortcutFilter.Shipping::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.Economic::class.java, AppShortcutFilter.Economic::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.Plane::class.java, AppShortcutFilter.Plane::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.CloseToExpiryDate::class.java, AppShortcutFilter.CloseToExpiryDate::class.simpleName!!.uppercase())
        .withSubtype(AppShortcutFilter.Default::class.java, AppShortcutFilter.Default::class.simpleName!!.uppercase())

    /**
     * Uses the same naming rule as the header mapping, so FilterCategory matches "FILTERCATEGORY".
     */
    private val appFilterHeaderPolymorphic = PolymorphicJsonAdapterFactory.of(AppFilterHeader::class.java, "type")
        .withSubtype(AppFilterHeader.Keyword::class.java, AppFilterHeader.Keyword::class.simpleName!!.uppercase())
        .withSubtype(AppFilterHeader.Category::class.java, AppFilterHeader.Category::class.simpleName!!.uppercase())
        .withSubtype(AppFilterHeader.FilterCategory::class.java, AppFilterHeader.FilterCategory::class.simpleName!!.uppercase())

    /**
     * Labels come from toString() of the two AppPlpFlapDiscountValueType values. Any change to
     * what toString() returns changes the JSON labels as well.
     */
    private val appFlapDiscountValuePolymorphic = PolymorphicJsonAdapterFactory.of(AppPlpFlapDiscountValue::class.java, "type")
        .withSubtype(AppPlpFlapDiscountValue.RawAmount::class.java, AppPlpFlapDiscountValueType.RAW_AMOUNT.toString())
        .withSubtype(AppPlpFlapDiscountValue.Percentage::class.java, AppPlpFlapDiscountValueType.PERCENTAGE.toString())

    /**
     * The only factory here with a default value. A deeplink whose "type" is not listed decodes to
     * this one shared Invalid instance rather than failing, while "INVALID" itself also maps to
     * the Invalid class. The default is applied only when reading; an object with no "type" key
     * still throws.
     */
    private val appPlpDeeplinkPolymorphic = PolymorphicJsonAdapterFactory.of(AppPlpDeeplink::class.java, "type")
        .withSubtype(AppPlpDeeplink.Invalid::class.java, "INVALID")
        .withSubtype(AppPlpDeeplink.Homepage::class.java, "HOMEPAGE")
        .withSubtype(AppPlpDeeplink.Wishlist::class.java, "WISHLIST")
        .withSubtype(AppPlpDeeplink.Favorite::class.java, "FAVORITE")
        .withSubtype(AppPlpDeeplink.DefiBeltalix::class.java, "DEFI_BELTALIX")
        .withSubtype(AppPlpDeeplink.AppStore::class.java, "APPSTORE")
        .withSubtype(AppPlpDeeplink.Account::class.java, "ACCOUNT")
        .withSubtype(AppPlpDeeplink.RateApp::class.java, "RATE_APP")
        .withSubtype(AppPlpDeeplink.Recipe::class.java, "RECIPE")
        .withSubtype(AppPlpDeeplink.ShopInShop::class.java, "SHOP_IN_SHOP")
        .withSubtype(AppPlpDeeplink.PDP::class.java, "PDP")
        .withSubtype(AppPlpDeeplink.Shop::class.java, "SHOP")
        .withSubtype(AppPlpDeeplink.Webview::class.java, "WEBVIEW")
        .withSubtype(AppPlpDeeplink.Scan2GO::class.java, "SCAN_2_GO")
        .withSubtype(AppPlpDeeplink.PLP.ByKeyword::class.java, "PLP_KEYWORD")
        .withSubtype(AppPlpDeeplink.PLP.ByCategory::class.java, "PLP_CATEGORY")
        .withSubtype(AppPlpDeeplink.Order.StoreList::class.java, "ORDER_STORE_LIST")
        .withSubtype(AppPlpDeeplink.Order.OnlineList::class.java, "ORDER_ONLINE_LIST")
        .withSubtype(AppPlpDeeplink.Order.OnlineDetail::class.java, "ORDER_ONLINE_DETAIL")
        .withSubtype(AppPlpDeeplink.LoyaltyCard.Add::class.java, "LOYALTY_CARD_ADD")
        .withSubtype(AppPlpDeeplink.LoyaltyCard.Detail::class.java, "LOYALTY_CARD_DETAIL")
        .withSubtype(AppPlpDeeplink.Catalog.ById::class.java, "CATALOG_BY_ID")
        .withSubtype(AppPlpDeeplink.Catalog.List::class.java, "CATALOG_LIST")
        .withDefaultValue(AppPlpDeeplink.Invalid())

    /**
     * Unlike the other maps, these labels mix cases: "PLP" is upper case but "Item" and "SeeAll"
     * are not, and matching is case-sensitive, so "ITEM" would fail.
     */
    private val appPlpCategoryPoly = PolymorphicJsonAdapterFactory.of(AppPlpCategory::class.java, "type")
        .withSubtype(AppPlpCategory.Plp::class.java, "PLP")
        .withSubtype(AppPlpCategory.Item::class.java, "Item")
        .withSubtype(AppPlpCategory.Category::class.java, "Category")
        .withSubtype(AppPlpCategory.SeeAll::class.java, "SeeAll")
        .withSubtype(AppPlpCategory.SeeAllSelector::class.java, "SeeAllSelector")
        .withSubtype(AppPlpCategory.SubCategorySelector::class.java, "SubCategorySelector")

    /**
     * Built on first access, and the same list is returned after that. Each factory answers only
     * its own base type, and no two base types here are the same, so their order does not change
     * which adapter Moshi picks.
     */
    val adapters: List<JsonAdapter.Factory> by lazy {
        // A polymorphic model missing from this list would fall back to Moshi's ordinary adapter
        // lookup and would not be routed by its "type" label.
        listOf(
            appPlpVariation,
            appPLPTrackingPolymorph,
            appBasePLPItemPolymorph,
            appHeaderPLPPolymorph,
            appShortcutFilterPLPPolymorphic,
            appFilterHeaderPolymorphic,
            appFlapDiscountValuePolymorphic,
            appPlpDeeplinkPolymorphic,
            appPlpCategoryPoly,
        )
    }
}
