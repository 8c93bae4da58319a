/*
 * AppException subtype that ThrowableMapper creates to wrap any IOException.
 */
package error.model

class NetworkException(throwable: Throwable) : AppException(throwable)
