/*
 * Translates raw failures into domain errors: I/O failures become NetworkException, HTTP 404
 * becomes ParseException, and everything else, including other HTTP codes, passes through
 * unchanged.
 */
package app.error2

import error.model.NetworkException
import error.model.ParseException
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

class ErrorMapper {

    fun mapError(throwable: Throwable): Throwable = with(throwable) {
        when (this) {
            is IOException -> NetworkException(this)
            is HttpException -> if (this.code() == HttpURLConnection.HTTP_NOT_FOUND) ParseException(this) else this
            else -> this
        }
    }

}
