/*
 * Reads a key that must be present, using a map's implicit default when it has one.
 */
package collections

@PublishedApi
internal fun <K, V> Map<K, V>.getValueOrThrow(key: K): V {
    if (this is MapWithDefault<K, V>)
        return getOrImplicitDefault(key)

    val value = get(key)
    // A null value still counts as found when the key exists, so maps with nullable values return
    // null instead of throwing.
    if (value != null || containsKey(key)) {
        @Suppress("UNCHECKED_CAST")
        return value as V
    }
    else
        throw NoSuchElementException("Key $key is missing in the map.")
}
