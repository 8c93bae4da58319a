/*
 * Open base exception for the app's error types, with the given throwable as its cause.
 */
package error.model

open class AppException(throwable: Throwable) : Exception(throwable)
