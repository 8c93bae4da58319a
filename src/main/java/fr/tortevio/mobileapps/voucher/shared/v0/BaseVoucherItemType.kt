/*
 * Lists the kinds of voucher items; each constant is given a string, but value is a plain
 * constructor parameter, not a property, so it cannot be read back later.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class BaseVoucherItemType(value: String) {
    PRODUCT("PRODUCT"),
    HUB("HUB"),
    BREAKZONE("BREAKZONE"),
    FAKE_BUTTERFLY("FAKE_BUTTERFLY"),
    BUTTERFLY("BUTTERFLY"),
    SPONSORED("SPONSORED"),
    RECOMMENDATION("RECOMMENDATION"),
    CAROUSEL("CAROUSEL"),
    VIDEO("VIDEO"),
    TEXT("TEXT"),
    CATEGORY_LIST("CATEGORY_LIST"),
    URL("URL"),
    TOTEM("TOTEM"),
    SWORD("SWORD"),
    /**
     * The hyphenated string differs from the underscored constant name.
     */
    SWORD_DISPLAY("SWORD-DISPLAY"),
    MEDIA_SPONSORED("MEDIA_SPONSORED"),
    TOTEM_DISPLAY("TOTEM-DISPLAY"),
    BILLBOARD("BILLBOARD"),
    BILLBOARD_DISPLAY("BILLBOARD-DISPLAY"),
    MOBILE_APP_BANNER("MOBILE-APP-BANNER"),
    TABLET_APP_BANNER("TABLET-APP-BANNER"),
}
