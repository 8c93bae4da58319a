package app.error

import error.model.NetworkException
import retrofit2.HttpException
import java.io.IOException
import java.net.HttpURLConnection

/**
 * Converts data layer errors into app errors
 */
class ErrorMapper {
    /**
     * I/O failures become a NetworkException; other HTTP codes and any other throwable are
     * returned unchanged.
     */
    fun mapError(throwable: Throwable) = when(throwable) {
        is IOException -> NetworkException(throwable)
        // `404` HTTP errors become a dedicated not found error
        is HttpException -> if (throwable.code() == HttpURLConnection.HTTP_NOT_FOUND) NotFoundException(throwable) else throwable
        else -> throwable
    }
}
