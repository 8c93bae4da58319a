/*
 * Lists the item kinds whose exact names BasePlpItemSerializer accepts in the type field.
 */
package fr.tortevio.mobileapps.plp.shared.v0.items

enum class BasePlpItemType {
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
