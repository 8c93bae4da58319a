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
import uf.h_2
import vf.b_2

/**
 * Each value pairs a base type and its tag field with one label per subtype. Labels built from
 * simpleName change if a subtype class is renamed.
 */
internal object AppMoshiV3 {
    /**
     * Labels are simple class names in upper case, so ExceptionalHour.Close maps to "CLOSE" and
     * Open maps to "OPEN".
     */
    private val exceptionalHourPoly = b_2
        .c(ExceptionalHour::class.java, "type")
        .f(ExceptionalHour.Close::class.java, ExceptionalHour.Close::class.simpleName!!.uppercase())
        .f(ExceptionalHour.Open::class.java, ExceptionalHour.Open::class.simpleName!!.uppercase())

    /**
     * This uses the same upper-case rule, applied to the top-level Close and Open classes.
     */
    private val regularHourPoly = b_2
        .c(RegularHour::class.java, "type")
        .f(Close::class.java, Close::class.simpleName!!.uppercase())
        .f(Open::class.java, Open::class.simpleName!!.uppercase())

    /**
     * The tag field here is "typename", not "type". Labels keep the class's own casing, such as
     * "MerchComponent".
     */
    private val baseCmsComponentPoly = b_2
        .c(AppHpCmsComponentV3::class.java, "typename")
        .f(
            AppHpCmsComponentV3.ApplicationBannerComponent::class.java,
            AppHpCmsComponentV3.ApplicationBannerComponent::class.simpleName!!
        )
        .f(
            AppHpCmsComponentV3.BreadCrumbComponent::class.java,
            AppHpCmsComponentV3.BreadCrumbComponent::class.simpleName!!
        )
        .f(
            AppHpCmsComponentV3.MerchComponent::class.java,
            AppHpCmsComponentV3.MerchComponent::class.simpleName!!
        )
        .f(
            AppHpCmsComponentV3.ApplicationNavigationBannerComponent::class.java,
            AppHpCmsComponentV3.ApplicationNavigationBannerComponent::class.simpleName!!
        )

    /**
     * These labels are literals, so renaming a class leaves them unchanged. Note that Plp is
     * tagged "PLP", matching what PLSSerializer reads.
     */
    private val appHpCategoryStateUiPoly = b_2
        .c(AppHpCategoryV3::class.java, "type")
        .f(AppHpCategoryV3.Plp::class.java, "PLP")
        .f(AppHpCategoryV3.Item::class.java, "Item")
        .f(AppHpCategoryV3.Category::class.java, "Category")
        .f(AppHpCategoryV3.SeeAll::class.java, "SeeAll")
        .f(AppHpCategoryV3.SeeAllSelector::class.java, "SeeAllSelector")
        .f(AppHpCategoryV3.SubCategorySelector::class.java, "SubCategorySelector")

    /**
     * simpleName is used without case change, giving "Valid", "ExpressPartner", "Express" and
     * "Invalid".
     */
    private val bookedSlotPoly = b_2
        .c(BookedSlot::class.java, "type")
        .f(BookedSlot.Valid::class.java, BookedSlot.Valid::class.simpleName!!)
        .f(BookedSlot.ExpressPartner::class.java, BookedSlot.ExpressPartner::class.simpleName!!)
        .f(BookedSlot.Express::class.java, BookedSlot.Express::class.simpleName!!)
        .f(BookedSlot.Invalid::class.java, BookedSlot.Invalid::class.simpleName!!)

    /**
     * These labels are literals in upper snake case, such as "LAD_EXPRESS", and do not follow the
     * class names.
     */
    private val storeSealedPoly = b_2
        .c(StoreSealed::class.java, "type")
        .f(Drive::class.java, "DRIVE")
        .f(LAD::class.java, "LAD")
        .f(LADExpress::class.java, "LAD_EXPRESS")
        .f(LADPartner::class.java, "LAD_PARTNER")

    // Unknown deeplink types fall back to Invalid
    private val appHpDeeplink: b_2<AppHpDeeplink> = b_2
        .c(AppHpDeeplink::class.java, "type")
        .f(AppHpDeeplink.Invalid::class.java, "INVALID")
        .f(AppHpDeeplink.Homepage::class.java, "HOMEPAGE")
        .f(AppHpDeeplink.Wishlist::class.java, "WISHLIST")
        .f(AppHpDeeplink.Favorite::class.java, "FAVORITE")
        .f(AppHpDeeplink.DefiBeltalix::class.java, "DEFI_BELTALIX")
        .f(AppHpDeeplink.AppStore::class.java, "APPSTORE")
        .f(AppHpDeeplink.Account::class.java, "ACCOUNT")
        .f(AppHpDeeplink.RateApp::class.java, "RATE_APP")
        .f(AppHpDeeplink.Recipe::class.java, "RECIPE")
        .f(AppHpDeeplink.ShopInShop::class.java, "SHOP_IN_SHOP")
        .f(AppHpDeeplink.PDP::class.java, "PDP")
        .f(AppHpDeeplink.Shop::class.java, "SHOP")
        .f(AppHpDeeplink.Webview::class.java, "WEBVIEW")
        .f(AppHpDeeplink.Scan2GO::class.java, "SCAN_2_GO")
        .f(AppHpDeeplink.PLP.ByKeyword::class.java, "PLP_KEYWORD")
        .f(AppHpDeeplink.PLP.ByCategory::class.java, "PLP_CATEGORY")
        .f(AppHpDeeplink.Order.StoreList::class.java, "ORDER_STORE_LIST")
        .f(AppHpDeeplink.Order.OnlineList::class.java, "ORDER_ONLINE_LIST")
        .f(AppHpDeeplink.Order.OnlineDetail::class.java, "ORDER_ONLINE_DETAIL")
        .f(AppHpDeeplink.LoyaltyCard.Add::class.java, "LOYALTY_CARD_ADD")
        .f(AppHpDeeplink.LoyaltyCard.Detail::class.java, "LOYALTY_CARD_DETAIL")
        .f(AppHpDeeplink.Catalog.ById::class.java, "CATALOG_BY_ID")
        .f(AppHpDeeplink.Catalog.List::class.java, "CATALOG_LIST")
        .d(AppHpDeeplink.Invalid())


    /**
     * The list is built on first access and then reused, so every entry above must be initialised
     * by then.
     */
    val adapters: List<h_2.d_2> by lazy {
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
