/*
 * Exception with a fixed message for errors of no known cause.
 */
package app.errors2

class UnknownErrorException : Exception("unknown error")
