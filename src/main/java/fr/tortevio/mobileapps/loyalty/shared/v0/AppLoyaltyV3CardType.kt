/*
 * Lists the four loyalty card kinds, with no serialization annotation.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

enum class AppLoyaltyV3CardType {
    BELTALIX,
    ONEY,
    ONEY_PREMIER,
    PLAISIRS,
}
