/*
 * Lists the error kinds a body can name; only APPCHECK triggers an App Check token refresh.
 */
package app.network.interceptors

enum class ErrorType {
    GRAVITEE,
    APPCHECK
}
