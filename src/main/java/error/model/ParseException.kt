/*
 * AppException subtype that keeps the given throwable as its cause.
 */
package error.model

class ParseException(throwable: Throwable) : AppException(throwable)
