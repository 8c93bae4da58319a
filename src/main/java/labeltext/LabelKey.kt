/*
 * Label keys holding raw text or a format pattern; paramCount tells LabelText.create how many
 * arguments must be supplied before formatting.
 */
package labeltext

enum class LabelKey(val value: String, val paramCount: Int = 0) {
    T2S("T2S"),
    T2S_UNAVAILABLE("T2S_UNAVAILABLE"),
    OFFER_SIBLING_DISCOUNT("offerSiblings_discount"),
    OFFER_SIBLING_LOYALTY("offerSiblings_loyalty"),
    FAVORITE("frequent_products"),
    WISH_LIST("shopping_list_detail"),

    CSPS("%S", 1),
    BUTTERFLY("%s", 1),
    FAKE_BUTTERFLY("fake_butterfly_%s", 1),
}
