/*
 * Tracking variants: DEFAULT, CRITEO and T2S.
 */
package fr.tortevio.mobileapps.plp.shared.v0

public enum class PlpTrackingType {
    DEFAULT,
    CRITEO,
    T2S,
}
