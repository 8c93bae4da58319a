package app.error

import error.model.AppException

/**
 * This exception represents a `404` Not Found HTTP error
 */
class NotFoundException(cause: Throwable) : AppException(cause)
