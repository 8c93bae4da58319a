/*
 * Throwable reported when a token refresh ends in an auth failure.
 */
package app.auth2

class TokenRefreshException(message: String?, cause: Throwable?) : Throwable(message, cause)
