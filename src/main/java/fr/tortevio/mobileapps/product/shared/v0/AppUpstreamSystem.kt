/*
 * Enumerates two upstream systems; neither is referenced by the trigger group types.
 */
package fr.tortevio.mobileapps.product.shared.v0

enum class AppUpstreamSystem {
    LARK,
    WEBLCS
}
