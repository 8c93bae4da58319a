/*
 * Keeps boolean flags keyed by string in an LRU cache capped at 131072 size units, where each
 * entry costs 16 plus 2 per key character.
 */
package app.capture

import androidx.collection.LruCache

class EventCache {
    val cache = SizeLimitedCache()

    class SizeLimitedCache : LruCache<String, Boolean>(131072) {
        override fun sizeOf(key: String, value: Boolean): Int {
            return 16 + 2 * key.length
        }
    }

}
