/*
 * Declares a suspending interceptor that produces an ImageResult from a Chain exposing a Size and
 * an ImageRequest.
 */
package interceptor

import image.request.ImageRequest
import image.request.ImageResult
import size.Size

interface Interceptor {

    suspend fun intercept(chain: Chain): ImageResult

    interface Chain {

        fun request(): Size

        fun response(): ImageRequest
    }
}
