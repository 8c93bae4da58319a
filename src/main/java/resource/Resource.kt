package resource

import app.error4.ErrorMessage

/**
 * State of a value being loaded: Loading may carry the previous data, Failure carries the message to
 * show and may carry the previous data too.
 */
sealed class Resource<T> {
    data class Success<T>(val data: T) : Resource<T>()
    data class Failure<T>(val error: ErrorMessage, val data: T? = null) : Resource<T>()
    data class Loading<T>(val data: T? = null) : Resource<T>()
}
