/*
 * Event kinds; the PING and APP_DATA names also serve as JSON type labels.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

enum class AppEventType {
    PING, MESSAGE, APP_DATA
}
