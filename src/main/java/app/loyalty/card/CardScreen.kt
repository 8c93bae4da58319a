/*
 * Enumerates three card screen values: CREATE, DETAILS and PREFERENCE.
 */
package app.loyalty.card

enum class CardScreen {
    CREATE, DETAILS, PREFERENCE
}
