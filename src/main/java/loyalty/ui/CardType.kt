/*
 * Loyalty card kinds; the ordinal doubles as the card list's view type.
 */
package loyalty.ui

enum class CardType {
    BELTALIX, ONEY, ONEY_PREMIER
}
