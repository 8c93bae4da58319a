/*
 * AppException subtype that keeps the given throwable as its cause.
 */
package error.model

class ServerException(throwable: Throwable) : AppException(throwable)
