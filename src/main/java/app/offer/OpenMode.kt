/*
 * Defines two constants, AUTO and MANUAL, each carrying a string value.
 */
package app.offer

enum class OpenMode(val value: String) {
    AUTO("open_auto"),
    MANUAL("open_manual")
}
