/*
 * Rethrows a DataStore corruption error so that it reaches the reader instead of being replaced
 * with new data.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * CorruptionHandler that rethrows an exception
 */
class ExceptionRethrower<T : Any> : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
