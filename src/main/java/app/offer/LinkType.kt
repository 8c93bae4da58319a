/*
 * Lists the kinds of link that a markup can carry.
 */
package app.offer

enum class LinkType {
    SHOW_OFFER,
    ADD_DISCOUNT_SHORT,
}
