/*
 * Lists the type labels that both JSON layers accept, each matched exactly as written. PRODUCT
 * maps to no subclass and decodes as Invalid.
 */
package fr.tortevio.mobileapps.deeplink.v0

public enum class AppDeeplinkType {
    INVALID,
    POKISTANAIS,
    HOMEPAGE,
    WISHLIST,
    FAVORITE,
    DEFI_BELTALIX,
    APPSTORE,
    ACCOUNT,
    RATE_APP,
    RECIPE,
    SHOP_IN_SHOP,
    PDP,
    PRODUCT,
    SHOP,
    WEBVIEW,
    SCAN_2_GO,
    PLP_KEYWORD,
    PLP_CATEGORY,
    ORDER_STORE_LIST,
    ORDER_ONLINE_LIST,
    ORDER_ONLINE_DETAIL,
    LOYALTY_CARD_ADD,
    LOYALTY_CARD_DETAIL,
    LOYALTY_CARD_PREFERENCES,
    CATALOG_LIST,
    CATALOG_BY_ID
}
