/*
 * Enumerates deeplink kinds whose constant names AppPlpDeeplinkSerializer matches verbatim against
 * the JSON "type" field, so renaming a constant changes which input strings decode.
 */
package fr.tortevio.mobileapps.plp.shared.v1.deeplink

/**
 * List of deeplink types.
 */
enum class AppPlpDeeplinkType {
    INVALID,

    // Application
    HOMEPAGE,
    WISHLIST,
    FAVORITE,

    DEFI_BELTALIX,
    APPSTORE,
    ACCOUNT,

    RATE_APP,

    // Content
    RECIPE,
    SHOP_IN_SHOP,

    // e-Commerce
    PDP,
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

    CATALOG_LIST,
    CATALOG_BY_ID
}
