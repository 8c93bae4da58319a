/*
 * Builds the Moshi factories that turn JSON objects with a label field into the matching sealed
 * subtype for hours, CMS components, categories, booked slots, stores and deeplinks. Each factory
 * covers one base type and maps label strings to concrete classes. The adapters list gathers them,
 * on first read, for a caller to add to a Moshi builder. Except for deeplinks, which have a
 * default, an unregistered label makes reading throw.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import fr.tortevio.mobileapps.hp.shared.common.ExceptionalHour
import fr.tortevio.mobileapps.hp.shared.common.store.BookedSlot
import fr.tortevio.mobileapps.hp.shared.common.store.Close
import fr.tortevio.mobileapps.hp.shared.common.store.Drive
import fr.tortevio.mobileapps.hp.shared.common.store.LAD
import fr.tortevio.mobileapps.hp.shared.common.store.LADExpress
import fr.tortevio.mobileapps.hp.shared.common.store.LADPartner
import fr.tortevio.mobileapps.hp.shared.common.store.Open
import fr.tortevio.mobileapps.hp.shared.common.store.RegularHour
import fr.tortevio.mobileapps.hp.shared.common.store.StoreSealed
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

internal object AppMoshiV3 {
    /**
     * Labels come from the nested class name in upper case, so ExceptionalHour.Close reads and
     * writes as "CLOSE". Renaming a subclass therefore changes its wire label.
     */
    private val exceptionalHourPoly = PolymorphicJsonAdapterFactory
        .of(ExceptionalHour::class.java, "type")
        .withSubtype(ExceptionalHour.Close::class.java, ExceptionalHour.Close::class.simpleName!!.uppercase())
        .withSubtype(ExceptionalHour.Open::class.java, ExceptionalHour.Open::class.simpleName!!.uppercase())

    /**
     * This factory uses the same "CLOSE" and "OPEN" labels as the exceptional hours, but binds
     * them to the store-package Close and Open under RegularHour. The two do not clash because
     * Moshi picks a factory by the requested base type, not by label.
     */
    private val regularHourPoly = PolymorphicJsonAdapterFactory
        .of(RegularHour::class.java, "type")
        .withSubtype(Close::class.java, Close::class.simpleName!!.uppercase())
        .withSubtype(Open::class.java, Open::class.simpleName!!.uppercase())

    /**
     * The tag field here is "typename", not "type". Labels keep the class's own casing, such as
     * "MerchComponent"; BreadCrumbComponent's is its TYPE, "BreadCrumbBannerComponent".
     */
    private val baseCmsComponentPoly = PolymorphicJsonAdapterFactory
        .of(AppHpCmsComponentV3::class.java, "typename")
        .withSubtype(
            AppHpCmsComponentV3.ApplicationBannerComponent::class.java,
            AppHpCmsComponentV3.ApplicationBannerComponent::class.simpleName!!
        )
        .withSubtype(
            AppHpCmsComponentV3.BreadCrumbComponent::class.java,
            AppHpCmsComponentV3.BreadCrumbComponent.TYPE
        )
        .withSubtype(
            AppHpCmsComponentV3.MerchComponent::class.java,
            AppHpCmsComponentV3.MerchComponent::class.simpleName!!
        )
        .withSubtype(
            AppHpCmsComponentV3.ApplicationNavigationBannerComponent::class.java,
            AppHpCmsComponentV3.ApplicationNavigationBannerComponent::class.simpleName!!
        )

    /**
     * These labels are literal and mixed in case: "PLP" is all capitals, while the rest match
     * class names, such as "SeeAllSelector". Matching is exact, so "Plp" is rejected.
     * PLSSerializer holds the kotlinx.serialization table for the same type, so a new subtype
     * needs adding in both places.
     */
    private val appHpCategoryStateUiPoly = PolymorphicJsonAdapterFactory
        .of(AppHpCategoryV3::class.java, "type")
        .withSubtype(AppHpCategoryV3.Plp::class.java, "PLP")
        .withSubtype(AppHpCategoryV3.Item::class.java, "Item")
        .withSubtype(AppHpCategoryV3.Category::class.java, "Category")
        .withSubtype(AppHpCategoryV3.SeeAll::class.java, "SeeAll")
        .withSubtype(AppHpCategoryV3.SeeAllSelector::class.java, "SeeAllSelector")
        .withSubtype(AppHpCategoryV3.SubCategorySelector::class.java, "SubCategorySelector")

    /**
     * These labels keep the class's own casing, so BookedSlot.ExpressPartner is "ExpressPartner",
     * unlike the upper-cased hour labels above.
     */
    private val bookedSlotPoly = PolymorphicJsonAdapterFactory
        .of(BookedSlot::class.java, "type")
        .withSubtype(BookedSlot.Valid::class.java, BookedSlot.Valid::class.simpleName!!)
        .withSubtype(BookedSlot.ExpressPartner::class.java, BookedSlot.ExpressPartner::class.simpleName!!)
        .withSubtype(BookedSlot.Express::class.java, BookedSlot.Express::class.simpleName!!)
        .withSubtype(BookedSlot.Invalid::class.java, BookedSlot.Invalid::class.simpleName!!)

    /**
     * These labels are fixed strings with underscores and are not derived from names: LADExpress
     * is "LAD_EXPRESS" and LADPartner is "LAD_PARTNER".
     */
    private val storeSealedPoly = PolymorphicJsonAdapterFactory
        .of(StoreSealed::class.java, "type")
        .withSubtype(Drive::class.java, "DRIVE")
        .withSubtype(LAD::class.java, "LAD")
        .withSubtype(LADExpress::class.java, "LAD_EXPRESS")
        .withSubtype(LADPartner::class.java, "LAD_PARTNER")

    // Unknown deeplink types fall back to Invalid
    private val appHpDeeplink: PolymorphicJsonAdapterFactory<AppHpDeeplink> = PolymorphicJsonAdapterFactory
        .of(AppHpDeeplink::class.java, "type")
        .withSubtype(AppHpDeeplink.Invalid::class.java, "INVALID")
        .withSubtype(AppHpDeeplink.Homepage::class.java, "HOMEPAGE")
        .withSubtype(AppHpDeeplink.Wishlist::class.java, "WISHLIST")
        .withSubtype(AppHpDeeplink.Favorite::class.java, "FAVORITE")
        .withSubtype(AppHpDeeplink.DefiBeltalix::class.java, "DEFI_BELTALIX")
        .withSubtype(AppHpDeeplink.AppStore::class.java, "APPSTORE")
        .withSubtype(AppHpDeeplink.Account::class.java, "ACCOUNT")
        .withSubtype(AppHpDeeplink.RateApp::class.java, "RATE_APP")
        .withSubtype(AppHpDeeplink.Recipe::class.java, "RECIPE")
        .withSubtype(AppHpDeeplink.ShopInShop::class.java, "SHOP_IN_SHOP")
        .withSubtype(AppHpDeeplink.PDP::class.java, "PDP")
        .withSubtype(AppHpDeeplink.Shop::class.java, "SHOP")
        .withSubtype(AppHpDeeplink.Webview::class.java, "WEBVIEW")
        .withSubtype(AppHpDeeplink.Scan2GO::class.java, "SCAN_2_GO")
        .withSubtype(AppHpDeeplink.PLP.ByKeyword::class.java, "PLP_KEYWORD")
        .withSubtype(AppHpDeeplink.PLP.ByCategory::class.java, "PLP_CATEGORY")
        .withSubtype(AppHpDeeplink.Order.StoreList::class.java, "ORDER_STORE_LIST")
        .withSubtype(AppHpDeeplink.Order.OnlineList::class.java, "ORDER_ONLINE_LIST")
        .withSubtype(AppHpDeeplink.Order.OnlineDetail::class.java, "ORDER_ONLINE_DETAIL")
        .withSubtype(AppHpDeeplink.LoyaltyCard.Add::class.java, "LOYALTY_CARD_ADD")
        .withSubtype(AppHpDeeplink.LoyaltyCard.Detail::class.java, "LOYALTY_CARD_DETAIL")
        .withSubtype(AppHpDeeplink.Catalog.ById::class.java, "CATALOG_BY_ID")
        .withSubtype(AppHpDeeplink.Catalog.List::class.java, "CATALOG_LIST")
        .withSubtype(AppHpDeeplink.OneTrust::class.java, "ONE_TRUST")
        .withDefaultValue(AppHpDeeplink.Invalid())


    /**
     * The list is built on first access and then reused. Each factory answers only for its own
     * base type, so list order does not change which adapter a type gets. The deeplink factory's
     * default is one Invalid instance, made when the object is set up and returned for every
     * unknown label. Nested deeplinks carry a prefixed label, so "PLP_KEYWORD" selects
     * AppHpDeeplink.PLP.ByKeyword.
     */
    val adapters: List<JsonAdapter.Factory> by lazy {
        listOf(
            exceptionalHourPoly,
            regularHourPoly,
            baseCmsComponentPoly,
            appHpCategoryStateUiPoly,
            bookedSlotPoly,
            storeSealedPoly,
            appHpDeeplink
        )
    }
}
