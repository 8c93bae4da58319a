package R

/**
 * A small map of [Long] keys to values. The entries are kept in arrays sorted by key so that
 * elements can be looked up using a binary search. [put] returns a new map that only keeps the
 * entries which still hold a value.
 */
internal class SortedLongArrayMap<T> constructor(
    private val slots: Int,
    private val keys: LongArray,
    private val values: Array<Any?>
) {
    /**
     * Callers treat any negative result as "not found".
     */
    private fun indexOf(key: Long): Int {
        var first = 0
        var last: Int = slots  - 1
        // Early optimizations to 0 and 1 element lists.
        when (last) {
            -1 -> return -1
            0 -> {
                val k0 = keys[0]
                return when {
                    k0 == key -> 0
                    k0 > key -> -2
                    else -> -1
                }
            }
        }
        while (first <= last) {
            // Unsigned shift keeps the midpoint non-negative even if first + last overflows Int.
            val middle = (first + last).ushr(1)

            val middleKey = keys[middle]
            val diff = middleKey - key

            when {
                diff < 0 -> first = middle + 1
                diff > 0 -> last = middle - 1
                else -> return middle
            }
        }
        // In the loop, a miss yields -(insertion point + 1), e.g. keys [2, 5, 9] with key 6 ends
        // with first = 2 and returns -3.
        return -(first + 1)
    }

    operator fun get(key: Long): T? {
        val index = indexOf(key)
        return if (index >= 0) {
            @Suppress("UNCHECKED_CAST")
            values[index] as T
        } else null
    }

    /**
     * Only replaces the value of an existing key and returns false without inserting when the key
     * is absent.
     */
    operator fun set(key: Long, value: T): Boolean {
        val index = indexOf(key)
        return if (index >= 0) {
            values[index] = value
            true
        } else false
    }

    /**
     * Entries whose value is null are dropped, e.g. keys [1, 3, 7] with values [a, null, c] and
     * put(5, x) gives keys [1, 5, 7].
     */
    fun put(key: Long, value: T): SortedLongArrayMap<T> {
        // Only entries that still hold a value are copied into the new map.
        var count = 0
        for (v in values) {
            if (v != null) {
                count++
            }
        }
        val next = count + 1
        val newKeys = LongArray(next)
        val newValues = arrayOfNulls<Any>(next)
        // With no non-null entries, the new map holds only the given key.
        when (next) {
            1 -> {
                newKeys[0] = key
                newValues[0] = value
            }
            else -> {
                var targetSlot = 0
                var index = 0
                // Copies entries with smaller keys until the new key's place is found.
                while (targetSlot < next && index < slots) {
                    val k = this.keys[index]
                    val v = values[index]
                    // Early merge if possible so the rest of the arrays only have to be added
                    // directly.
                    if (k > key) {
                        newKeys[targetSlot] = key
                        newValues[targetSlot++] = value
                        // We haven't copied this item yet. We'll start again with the values still
                        // to be copied.
                        break
                    }
                    if (v != null) {
                        newKeys[targetSlot] = k
                        newValues[targetSlot++] = v
                    }
                    index++
                }
                // All old entries were read, so the new key belongs in the last slot.
                if (index == slots) {
                    // None of the items were greater than the new key, so place it in the last
                    // slot and both lists are in order.
                    newKeys[next - 1] = key
                    newValues[next - 1] = value
                } else {
                    // We found it.
                    while (targetSlot < next) {
                        val k = this.keys[index]
                        val v = this.values[index]
                        if (v != null) {
                            newKeys[targetSlot] = k
                            newValues[targetSlot++] = v
                        }
                        index++
                    }
                }
            }
        }
        return SortedLongArrayMap(
            slots = next,
            keys = newKeys,
            values = newValues
        )
    }
}
