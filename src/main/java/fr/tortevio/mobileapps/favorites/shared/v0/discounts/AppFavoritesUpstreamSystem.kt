/*
 * Fixed set of two upstream system identifiers, usable in exhaustive when expressions.
 */
package fr.tortevio.mobileapps.favorites.shared.v0.discounts

enum class AppFavoritesUpstreamSystem {
    LARK, WEBLCS
}
