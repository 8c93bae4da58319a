/*
 * Text slot identifiers, each with a string key; the keys mix camelCase and hyphenated forms.
 */
package fr.tortevio.mobileapps.plp.shared.v1

enum class AppPlpTextId(val value: String) {
    TITLE("title"),
    TOP_TEXT("topText"),
    SUBTITLE("subTitle"),
    BOTTOM_TEXT("bottom-text")
}
