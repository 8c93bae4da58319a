/*
 * Lists the item kinds a product-list feed can carry, each pairing a constant with the string held
 * in `value`; the hyphenated entries are the ones whose `value` differs from their constant name.
 */
package fr.tortevio.mobileapps.plp.shared.v1.items

public enum class BasePlpItemTypeV1(public val value: String) {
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
     * Hyphenated value; the JSON serializer resolves types through valueOf, which matches the
     * constant name SWORD_DISPLAY, not this string.
     */
    SWORD_DISPLAY("SWORD-DISPLAY"),
    MEDIA_SPONSORED("MEDIA_SPONSORED"),
    TOTEM_DISPLAY("TOTEM-DISPLAY"),
    BILLBOARD("BILLBOARD"),
    BILLBOARD_DISPLAY("BILLBOARD-DISPLAY"),
    MOBILE_APP_BANNER("MOBILE-APP-BANNER"),
    ;
}
