/*
 * Converts a caught throwable: I/O failures become NetworkException, a Retrofit HTTP 404 becomes
 * ParseException, and anything else is returned unchanged.
 */
package app.network.errors

import error.model.NetworkException
import error.model.ParseException
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

class ErrorMapper {

    fun mapThrowable(throwable: Throwable): Throwable {
        return when {
            throwable is IOException -> NetworkException(throwable)
            throwable is HttpException && throwable.code() == HttpURLConnection.HTTP_NOT_FOUND -> ParseException(throwable)
            else -> throwable
        }
    }
}
