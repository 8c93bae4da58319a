/*
 * Closed set of the two upstream system identifiers used alongside the discount models.
 */
package fr.tortevio.mobileapps.plp.shared.common.discounts

enum class AppPlpUpstreamSystem {
    LARK,
    WEBLCS,
}
