/*
 * Deeplink kinds whose constant names are the exact "type" strings that both JSON decoders
 * recognise.
 */
package fr.tortevio.mobileapps.account.shared.v0

enum class AppDeeplinkType {
    INVALID,
    APPSTORE,
    RATE_APP,
    WEBVIEW,
    ORDER_STORE_LIST,
    ORDER_ONLINE_LIST,
    ORDER_ONLINE_DETAIL,
    VOUCHER,
    IDENTIFY_AT_LANDMARK,
    NOTIFY_MESSAGES,
    NOTIFY_CENTER,
    BANK_CARD,
}
