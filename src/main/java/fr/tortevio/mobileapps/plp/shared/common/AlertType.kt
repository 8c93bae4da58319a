/*
 * Enumerates the five kinds of alert, from SUCCESS to DEFAULT.
 */
package fr.tortevio.mobileapps.plp.shared.common

enum class AlertType {
    SUCCESS, ERROR, WARNING, INFO, DEFAULT
}
