/*
 * Converts any IOException into a NetworkException that wraps it, and returns every other
 * throwable unchanged.
 */
package error.mapper

import error.model.NetworkException
import java.io.IOException

class ThrowableMapper {

    fun mapThrowable(
        throwable: Throwable,
    ): Throwable {
        return when (throwable) {
            is IOException -> NetworkException(throwable)
            else -> throwable
        }
    }
}
