package fr.tortevio.mobileapps.plp.shared.v0

/**
 * Indicates the alert type
 * @property SUCCESS success
 * @property ERROR error
 * @property WARNING warning
 * @property INFO information
 */
enum class AlertType {
    /**
     * Declaration order fixes each ordinal; reordering changes ordinal-based comparisons.
     */
    SUCCESS,
    ERROR,
    WARNING,
    INFO,
    DEFAULT
}
