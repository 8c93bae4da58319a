/*
 * Converts three families of shared deeplink models into the app's single DeeplinkResult hierarchy
 * and its filter UI models: the generic AppDeeplinkResult, the homepage AppHpDeeplink and the PLP
 * AppPlpDeeplink. Each family has its own chain of pure functions. A top-level when picks the
 * destination, then filter lists go through the family's filter mapper, which hands off to its
 * range, value and type mappers. No state is shared, so the functions can be called in any order.
 * The families differ only in a few branches: which destinations they recognise and how much sort
 * and filter data they keep.
 */
package app.deeplink.mapping

import deeplink2.DeeplinkRoute

import com.tortevio.core.deeplink.DeeplinkResult
import com.tortevio.core.route.activity.AppFilterUi
import com.tortevio.core.route.activity.DefiBeltalixRouteParameter
import com.tortevio.core.route.activity.FilterRange
import com.tortevio.core.route.activity.FilterTypeUi
import com.tortevio.core.route.activity.FilterValue

import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkFilter
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkFilterRange
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkFilterType
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkFilterValue
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResult
import fr.tortevio.mobileapps.deeplink.v0.AppDeeplinkResultContainer
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplinkFilter
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplinkFilterRange
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplinkFilterType
import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplinkFilterValue
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkFilter
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkFilterRange
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkFilterType
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkFilterValue

/**
 * Réalise la correspondance entre les structures de deeplinks partagées et les DeeplinkResult de l'application
 */

fun AppDeeplinkResultContainer.toDeeplinkTransition(): DeeplinkRoute = DeeplinkRoute(from, to.toDeeplinkResult())

/**
 * The result is chosen by subtype. Data-carrying kinds copy their fields into the matching
 * DeeplinkResult. Some targets are renamed: DefiBeltalix becomes ChallengeBeltalix wrapping
 * Redeem(redeemCode), Preferences becomes Preference, and Webview becomes WebView. Filter lists
 * are mapped element by element with toFilterUi, so order is kept and an empty list stays empty.
 * Any subtype not matched here falls to else and yields Invalid instead of failing. Among the
 * three mappers, only this one maps LoyaltyCard.Preferences.
 */
fun AppDeeplinkResult.toDeeplinkResult(): DeeplinkResult =
        when (this) {
            is AppDeeplinkResult.Account -> DeeplinkResult.Account
            is AppDeeplinkResult.AppStore -> DeeplinkResult.AppStore
            is AppDeeplinkResult.Catalog.ById -> DeeplinkResult.Catalog.ById(catalogId, page)
            is AppDeeplinkResult.Catalog.List -> DeeplinkResult.Catalog.List
            is AppDeeplinkResult.DefiBeltalix -> DeeplinkResult.ChallengeBeltalix(DefiBeltalixRouteParameter.Redeem(redeemCode))
            is AppDeeplinkResult.Favorite -> DeeplinkResult.Favorite
            is AppDeeplinkResult.Homepage -> DeeplinkResult.Homepage
            is AppDeeplinkResult.LoyaltyCard.Add -> DeeplinkResult.LoyaltyCard.Add
            is AppDeeplinkResult.LoyaltyCard.Detail -> DeeplinkResult.LoyaltyCard.Detail
            is AppDeeplinkResult.LoyaltyCard.Preferences -> DeeplinkResult.LoyaltyCard.Preference
            is AppDeeplinkResult.Order.OnlineDetail -> DeeplinkResult.Order.OnlineDetail(orderId, subOrderId, applicationId)
            is AppDeeplinkResult.Order.OnlineList -> DeeplinkResult.Order.OnlineList
            is AppDeeplinkResult.Order.StoreList -> DeeplinkResult.Order.StoreList
            is AppDeeplinkResult.PDP -> DeeplinkResult.PDP(productReference, isCloseToExpiryDate)
            is AppDeeplinkResult.PLP.ByCategory -> DeeplinkResult.PLP.ByCategory(catId, filters.map { it.toFilterUi() }, sort)
            is AppDeeplinkResult.PLP.ByKeyword -> DeeplinkResult.PLP.ByKeyword(keyword, filters.map { it.toFilterUi() }, sort)
            is AppDeeplinkResult.RateApp -> DeeplinkResult.RateApp
            is AppDeeplinkResult.Recipe -> DeeplinkResult.Recipe
            is AppDeeplinkResult.Scan2GO -> DeeplinkResult.Scan2GO(budgetBoxStoreId)
            is AppDeeplinkResult.Shop -> DeeplinkResult.Shop(shopId, shopName, filters.map { it.toFilterUi() }, sort, category)
            is AppDeeplinkResult.ShopInShop -> DeeplinkResult.ShopInShop(value)
            is AppDeeplinkResult.Webview -> DeeplinkResult.WebView(url, isExternal, requireAuthorization)
            is AppDeeplinkResult.Wishlist -> DeeplinkResult.Wishlist
            else -> DeeplinkResult.Invalid
        }

// A null deeplink maps to DeeplinkResult.Invalid
fun AppHpDeeplink?.toHpDeeplinkResult(): DeeplinkResult {
    // Mirrors toDeeplinkResult for homepage deeplinks, but filters go through toHpFilterUi. There
    // is no LoyaltyCard.Preferences branch here. OneTrust is mapped only by this function. A null
    // receiver matches no is check, so it reaches else.
    return when (this) {
        is AppHpDeeplink.Account -> DeeplinkResult.Account
        is AppHpDeeplink.AppStore -> DeeplinkResult.AppStore
        is AppHpDeeplink.Catalog.ById -> DeeplinkResult.Catalog.ById(catalogId, page)
        is AppHpDeeplink.Catalog.List -> DeeplinkResult.Catalog.List
        is AppHpDeeplink.DefiBeltalix -> DeeplinkResult.ChallengeBeltalix(DefiBeltalixRouteParameter.Redeem(redeemCode))
        is AppHpDeeplink.Favorite -> DeeplinkResult.Favorite
        is AppHpDeeplink.Homepage -> DeeplinkResult.Homepage
        is AppHpDeeplink.LoyaltyCard.Add -> DeeplinkResult.LoyaltyCard.Add
        is AppHpDeeplink.LoyaltyCard.Detail -> DeeplinkResult.LoyaltyCard.Detail
        is AppHpDeeplink.Order.OnlineDetail -> DeeplinkResult.Order.OnlineDetail(orderId, subOrderId, applicationId)
        is AppHpDeeplink.Order.OnlineList -> DeeplinkResult.Order.OnlineList
        is AppHpDeeplink.Order.StoreList -> DeeplinkResult.Order.StoreList
        is AppHpDeeplink.PDP -> DeeplinkResult.PDP(productReference, isCloseToExpiryDate)
        is AppHpDeeplink.PLP.ByCategory -> DeeplinkResult.PLP.ByCategory(catId, filters.map { it.toHpFilterUi() }, sort)
        is AppHpDeeplink.PLP.ByKeyword -> DeeplinkResult.PLP.ByKeyword(keyword, filters.map { it.toHpFilterUi() }, sort)
        is AppHpDeeplink.RateApp -> DeeplinkResult.RateApp
        is AppHpDeeplink.Recipe -> DeeplinkResult.Recipe
        is AppHpDeeplink.Scan2GO -> DeeplinkResult.Scan2GO(budgetBoxStoreId)
        is AppHpDeeplink.Shop -> DeeplinkResult.Shop(shopId, shopName, filters.map { it.toHpFilterUi() }, sort, category)
        is AppHpDeeplink.ShopInShop -> DeeplinkResult.ShopInShop(value)
        is AppHpDeeplink.Webview -> DeeplinkResult.WebView(url, isExternal, requireAuthorization)
        is AppHpDeeplink.Wishlist -> DeeplinkResult.Wishlist
        is AppHpDeeplink.OneTrust -> DeeplinkResult.OneTrust
        else -> DeeplinkResult.Invalid
    }
}

/**
 * Same destination table as the other two mappers, without Preferences or OneTrust branches. This
 * function discards more data: no sort is ever forwarded, and ByKeyword gets null for both filters
 * and sort.
 */
fun AppPlpDeeplink.toPlpDeeplinkResult(): DeeplinkResult {
    // ByCategory and Shop keep their filters through toPlpFilterUi, but their sort argument is
    // passed as a literal null, and Shop's category is null too. Anything unmatched becomes
    // Invalid.
    return when (this) {
        is AppPlpDeeplink.Account -> DeeplinkResult.Account
        is AppPlpDeeplink.AppStore -> DeeplinkResult.AppStore
        is AppPlpDeeplink.Catalog.ById -> DeeplinkResult.Catalog.ById(catalogId, page)
        is AppPlpDeeplink.Catalog.List -> DeeplinkResult.Catalog.List
        is AppPlpDeeplink.DefiBeltalix -> DeeplinkResult.ChallengeBeltalix(DefiBeltalixRouteParameter.Redeem(redeemCode))
        is AppPlpDeeplink.Favorite -> DeeplinkResult.Favorite
        is AppPlpDeeplink.Homepage -> DeeplinkResult.Homepage
        is AppPlpDeeplink.LoyaltyCard.Add -> DeeplinkResult.LoyaltyCard.Add
        is AppPlpDeeplink.LoyaltyCard.Detail -> DeeplinkResult.LoyaltyCard.Detail
        is AppPlpDeeplink.Order.OnlineDetail -> DeeplinkResult.Order.OnlineDetail(orderId, subOrderId, applicationId)
        is AppPlpDeeplink.Order.OnlineList -> DeeplinkResult.Order.OnlineList
        is AppPlpDeeplink.Order.StoreList -> DeeplinkResult.Order.StoreList
        is AppPlpDeeplink.PDP -> DeeplinkResult.PDP(productReference, isCloseToExpiryDate)
        is AppPlpDeeplink.PLP.ByCategory -> DeeplinkResult.PLP.ByCategory(catId, filters.map { it.toPlpFilterUi() }, null)
        is AppPlpDeeplink.PLP.ByKeyword -> DeeplinkResult.PLP.ByKeyword(keyword, null, null)
        is AppPlpDeeplink.RateApp -> DeeplinkResult.RateApp
        is AppPlpDeeplink.Recipe -> DeeplinkResult.Recipe
        is AppPlpDeeplink.Scan2GO -> DeeplinkResult.Scan2GO(budgetBoxStoreId)
        is AppPlpDeeplink.Shop -> DeeplinkResult.Shop(shopId, shopName, filters.map { it.toPlpFilterUi() }, null, null)
        is AppPlpDeeplink.ShopInShop -> DeeplinkResult.ShopInShop(value)
        is AppPlpDeeplink.Webview -> DeeplinkResult.WebView(url, isExternal, requireAuthorization)
        is AppPlpDeeplink.Wishlist -> DeeplinkResult.Wishlist
        else -> DeeplinkResult.Invalid
    }
}

/**
 * Copies every field by name. type and range are nullable and are converted only when present, so
 * a missing type or range stays null rather than getting a default. values is mapped through
 * toFilterValue, which walks each value's children recursively. template, operator and
 * visibleInMobile pass through untouched.
 */
fun AppDeeplinkFilter.toFilterUi(): AppFilterUi = AppFilterUi(
        id = id,
        name = name,
        type = type?.toFilterTypeUi(),
        multiSelect = multiSelect,
        values = values.map { it.toFilterValue() },
        range = range?.toFilterRange(),
        template = template,
        operator = operator,
        visibleInMobile = visibleInMobile
)

/**
 * Homepage counterpart of toFilterUi with the same field-by-field copy. Its type, value and range
 * conversions use the Hp-prefixed helpers, so homepage filters never go through the generic
 * mappers.
 */
fun AppHpDeeplinkFilter.toHpFilterUi(): AppFilterUi = AppFilterUi(
        id = id,
        name = name,
        type = type?.toHpFilterTypeUi(),
        multiSelect = multiSelect,
        values = values.map { it.toHpFilterValue() },
        range = range?.toHpFilterRange(),
        template = template,
        operator = operator,
        visibleInMobile = visibleInMobile
)

/**
 * PLP counterpart of toFilterUi, built from the Plp-prefixed helpers. It is reached only from the
 * ByCategory and Shop branches of toPlpDeeplinkResult.
 */
fun AppPlpDeeplinkFilter.toPlpFilterUi(): AppFilterUi = AppFilterUi(
        id = id,
        name = name,
        type = type?.toPlpFilterTypeUi(),
        multiSelect = multiSelect,
        values = values.map { it.toPlpFilterValue() },
        range = range?.toPlpFilterRange(),
        template = template,
        operator = operator,
        visibleInMobile = visibleInMobile
)

/**
 * Bounds are copied as given, with no check that min <= selectedMin <= selectedMax <= max. For
 * example, min 0, max 50, selectedMin 10, selectedMax 20 are copied to the same names.
 */
fun AppDeeplinkFilterRange.toFilterRange(): FilterRange = FilterRange(
        min = min,
        max = max,
        selectedMin = selectedMin,
        selectedMax = selectedMax
)

/**
 * Homepage range copy. Like toFilterRange, it keeps the four bounds exactly as received and does
 * not reorder or clamp them.
 */
fun AppHpDeeplinkFilterRange.toHpFilterRange(): FilterRange = FilterRange(
        min = min,
        max = max,
        selectedMin = selectedMin,
        selectedMax = selectedMax
)

/**
 * PLP range copy. It behaves the same as the generic and homepage versions, so a selection outside
 * min and max passes through unchanged.
 */
fun AppPlpDeeplinkFilterRange.toPlpFilterRange(): FilterRange = FilterRange(
        min = min,
        max = max,
        selectedMin = selectedMin,
        selectedMax = selectedMax
)

/**
 * Arguments are positional, so this call depends on FilterValue's parameter order. The fourth
 * argument is always null. children recurses through toFilterValue until it reaches values with an
 * empty child list, so the output tree has the same shape as the input. For example, a value with
 * two children, one of which has its own child, yields three nested FilterValue objects arranged
 * the same way. Recursion depth equals the tree depth.
 */
fun AppDeeplinkFilterValue.toFilterValue(): FilterValue = FilterValue(
        id,
        label,
        selected,
        null,
        children.map { it.toFilterValue() }
)

/**
 * Homepage version of the recursive value copy. The fourth argument is again null, and children
 * recurse through toHpFilterValue.
 */
fun AppHpDeeplinkFilterValue.toHpFilterValue(): FilterValue = FilterValue(
        id,
        label,
        selected,
        null,
        children.map { it.toHpFilterValue() }
)

/**
 * PLP version of the recursive value copy. The fourth argument is null, and children recurse
 * through toPlpFilterValue.
 */
fun AppPlpDeeplinkFilterValue.toPlpFilterValue(): FilterValue = FilterValue(
        id,
        label,
        selected,
        null,
        children.map { it.toPlpFilterValue() }
)

/**
 * This is an expression when with no else, so the compiler requires every constant to be listed.
 * If a new filter type is added to the shared enum, this line stops compiling until the new
 * constant is mapped here. Each constant maps to the FilterTypeUi constant of the same name. It is
 * called only for a non-null type, through the safe call in toFilterUi.
 */
fun AppDeeplinkFilterType.toFilterTypeUi(): FilterTypeUi = when (this) {
    AppDeeplinkFilterType.BOOLEAN -> FilterTypeUi.BOOLEAN
    AppDeeplinkFilterType.SEARCH -> FilterTypeUi.SEARCH
    AppDeeplinkFilterType.DEFAULT -> FilterTypeUi.DEFAULT
    AppDeeplinkFilterType.RANGE -> FilterTypeUi.RANGE
    AppDeeplinkFilterType.CATEGORIES -> FilterTypeUi.CATEGORIES
    AppDeeplinkFilterType.RATING -> FilterTypeUi.RATING
    AppDeeplinkFilterType.BRAND -> FilterTypeUi.BRAND
}

/**
 * Homepage version of the one-to-one filter type mapping. It is also exhaustive without else, so
 * any new AppHpDeeplinkFilterType constant has to be added here too.
 */
fun AppHpDeeplinkFilterType.toHpFilterTypeUi(): FilterTypeUi = when (this) {
    AppHpDeeplinkFilterType.BOOLEAN -> FilterTypeUi.BOOLEAN
    AppHpDeeplinkFilterType.SEARCH -> FilterTypeUi.SEARCH
    AppHpDeeplinkFilterType.DEFAULT -> FilterTypeUi.DEFAULT
    AppHpDeeplinkFilterType.RANGE -> FilterTypeUi.RANGE
    AppHpDeeplinkFilterType.CATEGORIES -> FilterTypeUi.CATEGORIES
    AppHpDeeplinkFilterType.RATING -> FilterTypeUi.RATING
    AppHpDeeplinkFilterType.BRAND -> FilterTypeUi.BRAND
}

/**
 * PLP version of the one-to-one filter type mapping. It has the same exhaustiveness rule, and the
 * same seven target constants as the generic and homepage versions.
 */
fun AppPlpDeeplinkFilterType.toPlpFilterTypeUi(): FilterTypeUi = when (this) {
    AppPlpDeeplinkFilterType.BOOLEAN -> FilterTypeUi.BOOLEAN
    AppPlpDeeplinkFilterType.SEARCH -> FilterTypeUi.SEARCH
    AppPlpDeeplinkFilterType.DEFAULT -> FilterTypeUi.DEFAULT
    AppPlpDeeplinkFilterType.RANGE -> FilterTypeUi.RANGE
    AppPlpDeeplinkFilterType.CATEGORIES -> FilterTypeUi.CATEGORIES
    AppPlpDeeplinkFilterType.RATING -> FilterTypeUi.RATING
    AppPlpDeeplinkFilterType.BRAND -> FilterTypeUi.BRAND
}
