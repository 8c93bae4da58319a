package collections.immutable

/**
 * Changes are made through builder(); build() yields the resulting PersistentMap.
 */
interface PersistentMap<K, V> : Map<K, V> {

    /**
     * The builder for a persistent map.
     *
     * @param K the type of map keys. The map is invariant on its key type.
     * @param V the type of map values. The map is invariant on its value type.
     */
    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }

    fun builder(): Builder<K, V>

}
