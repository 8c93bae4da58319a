package app.loyalty.error

/**
 * Failures found before any request is sent, or for a card that is not stored.
 */
sealed class LoyaltyError : Exception() {
    object MissingUser : LoyaltyError()
    object InvalidPin : LoyaltyError()
    object WeakPin : LoyaltyError()
    object CardNotFound : LoyaltyError()
}
