package errors

/**
 * Failures of a loyalty card creation with a secret code: the code was refused, or it has expired.
 */
sealed class LoyaltyException : RuntimeException() {
    class Rejected : LoyaltyException()
    class Expired : LoyaltyException()
}
