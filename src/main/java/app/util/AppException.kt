/*
 * Exception type that carries only a message, with no cause.
 */
package app.util

class AppException(message: String) : Exception(message)
