/*
 * Two beltalix upstream system values, named as they stand.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class BeltalixUpstreamSystem {
    LARK,
    WEBLCS,
}
