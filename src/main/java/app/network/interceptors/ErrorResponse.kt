/*
 * Holds the error body shape read by AppCheckAuthenticator; a null errorType leads to no retry.
 */
package app.network.interceptors

data class ErrorResponse(val errorType: ErrorType?)
