/*
 * Sealed hierarchy of runtime failures, so a when over the four subtypes can be exhaustive; each
 * carries an optional message.
 */
package app.loyalty

sealed class LoyaltyException(override val message: String?) : RuntimeException() {
    class ValidationFailure(message: String? = null) : LoyaltyException(message)
    class NetworkFailure(message: String? = null) : LoyaltyException(message)
    class ServerFailure(message: String? = null) : LoyaltyException(message)
    class AuthFailure(message: String? = null) : LoyaltyException(message)
}
