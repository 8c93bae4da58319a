/*
 * Deeplink type names are matched by exact constant name against the JSON "type" field in
 * AppHpDeeplinkSerializer. Renaming a constant changes which payloads it accepts.
 */
package fr.tortevio.mobileapps.hp.shared.v3.deeplink

enum class AppHpDeeplinkType {
    INVALID,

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
    CATALOG_BY_ID,

    ONE_TRUST,
}
