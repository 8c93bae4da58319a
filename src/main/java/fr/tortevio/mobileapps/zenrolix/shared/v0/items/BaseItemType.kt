/*
 * Item type names, matched by exact name against the JSON "type" field in BaseItemSerializer.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0.items

enum class BaseItemType {
    PRODUCT,

    HUB,

    BREAKZONE,

    FAKE_BUTTERFLY,

    BUTTERFLY,

    SPONSORED,

    RECOMMENDATION,

    CAROUSEL,

    VIDEO,

    TEXT,

    CATEGORY_LIST,

    URL,
}
