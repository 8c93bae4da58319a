/*
 * Timing settings: a delay and length in milliseconds, plus a keep-on-screen flag that defaults to
 * false.
 */
package app.home.store

data class BombProductConfig(
    val delayInMs: Long,
    val lengthInMs: Int,
    val keepNotificationOnScreen: Boolean = false,
)
