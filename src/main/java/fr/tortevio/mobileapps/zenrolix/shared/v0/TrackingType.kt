/*
 * Constant names serve as AppMoshi labels for AppTracking subclasses.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

enum class TrackingType {
    DEFAULT,
    CRITEO,
    T2S,
}
