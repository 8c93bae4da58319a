/*
 * Recovers from DataStore corruption by passing the exception to the supplied factory and
 * returning what it produces as the replacement data.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * CorruptionHandler that produces and returns new data
 */
class ProducingCorruptionHandler<T : Any>(
    private val produceNewData: (CorruptionException) -> T,
) : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        return produceNewData(ex)
    }
}
