/*
 * Named web entry points, listed as plain enum constants.
 */
package fr.tortevio.mobileapps.account.shared.v0

enum class WebEntryKey {
    FAQ,
    CUSTOMER_SERVICE,
    SOURDLINE,
    MY_PROFIL,
    MY_COORDINATES,
    MY_SUBSCRIPTIONS,
    DATA_SHARE,
    COMMUNITIES,
}
