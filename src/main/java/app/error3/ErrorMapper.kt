/*
 * Turns failures into cart domain errors. I/O errors become NetworkException, HTTP 401, 404 and
 * 412 map to CartException cases, and anything else comes back unchanged.
 */
package app.error3

import app.cart.CartException
import error.model.NetworkException
import java.io.IOException
import java.net.HttpURLConnection
import retrofit2.HttpException

class ErrorMapper {

    fun mapError(throwable: Throwable): Throwable {
        return if (throwable is IOException) {
            NetworkException(throwable)
        } else if (throwable !is HttpException) {
            throwable
        } else if (throwable.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            CartException.Unauthorized
        } else if (throwable.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            CartException.NoCart
        } else if (throwable.code() == HttpURLConnection.HTTP_PRECON_FAILED) {
            CartException.NoPurchasable
        } else {
            // Other HTTP codes, such as 500, return the original HttpException.
            throwable
        }
    }

}
