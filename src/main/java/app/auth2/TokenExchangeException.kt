/*
 * Throwable reported when resultHandler fails with an error after a token exchange or refresh.
 */
package app.auth2

class TokenExchangeException(message: String?, cause: Throwable?) : Throwable(message, cause)
