package collections

/**
 * A [Map] that can supply an implicit default value for a key.
 */
internal interface MapWithDefault<K, out V> : Map<K, V> {
    /**
     * Returns the value for the given key, or the implicit default value.
     */
    public fun getOrImplicitDefault(key: K): V
}
