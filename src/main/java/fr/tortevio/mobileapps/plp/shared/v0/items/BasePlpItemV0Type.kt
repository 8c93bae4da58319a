/*
 * Lists the item kinds a v0 listing payload can carry, each with a wire string. Most strings equal
 * the constant name, but five use hyphens, e.g. SWORD_DISPLAY is "SWORD-DISPLAY";
 * BasePlpItemV0Serializer looks constants up by name through valueOf.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

enum class BasePlpItemV0Type(val value: String) {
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
    SWORD_DISPLAY("SWORD-DISPLAY"),
    MEDIA_SPONSORED("MEDIA_SPONSORED"),
    TOTEM_DISPLAY("TOTEM-DISPLAY"),
    BILLBOARD("BILLBOARD"),
    BILLBOARD_DISPLAY("BILLBOARD-DISPLAY"),
    MOBILE_APP_BANNER("MOBILE-APP-BANNER"),
    TABLET_APP_BANNER("TABLET-APP-BANNER"),
}
