/*
 * Tracking kinds; AppMoshi and BeltalixTrackingSerializer use these names as "type" labels.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

enum class BeltalixTrackingType {
    DEFAULT,
    CRITEO,
    T2S,
    KAMINO;
}
