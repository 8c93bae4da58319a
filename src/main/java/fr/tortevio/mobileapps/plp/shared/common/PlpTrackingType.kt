/*
 * Enumerates the three kinds of tracking a PLP can use.
 */
package fr.tortevio.mobileapps.plp.shared.common

enum class PlpTrackingType {
    DEFAULT,
    T2S,
    KAMINO
}
