/*
 * Plain enum naming two upstream systems, LARK and WEBLCS, without extra data.
 */
package fr.tortevio.mobileapps.plp.shared.v0.discounts

public enum class AppPlpUpstreamSystem {
    LARK,
    WEBLCS,
}
