/*
 * Lists five alert kinds: success, error, warning, info and default.
 */
package fr.tortevio.mobileapps.hp.shared.common

enum class AlertType {
    SUCCESS, ERROR, WARNING, INFO, DEFAULT
}
