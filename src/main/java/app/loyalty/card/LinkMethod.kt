/*
 * Enumerates three link method values: ACCOUNT_ID, CARD_NUMBER and DEEPLINK.
 */
package app.loyalty.card

enum class LinkMethod {
    ACCOUNT_ID, CARD_NUMBER, DEEPLINK
}
