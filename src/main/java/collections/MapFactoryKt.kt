package collections

import java.util.SortedMap

/**
 * Returns [this] Map as a read-only Map.
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun <K, V> Map<K, V>.optimizeReadOnlyMap() :Map<K, V> = MapFactoryCore.optimizeReadOnlyMap<K,V>(this)

/**
 * Returns an empty read-only map of the specified type.
 */
@PublishedApi
@SinceKotlin("1.3")
internal inline fun <K, V> emptyMap(): Map<K, V> = MapFactoryCore.emptyMap<K,V>()

@PublishedApi
internal fun mapCapacity(expectedSize: Int): Int = MapFactoryCore.mapCapacity(expectedSize)

/**
 * Creates a new read-only map with the specified [pair] as its single entry.
 */
public fun <K, V> mapOf(pair: Pair<K, V>): Map<K, V> = MapFactoryCore.mapOfSingle(pair)

/**
 * Returns a new [SortedMap][java.util.SortedMap] with the specified contents, sorted according to the specified [comparator].
 */
public fun <K, V> Map<out K, V>.toSortedMap(comparator: Comparator<in K>): SortedMap<K, V> {
    // Keys the comparator ranks equal collapse into one entry in the sorted map.
    return MapFactoryCore.toSortedMap<K, V>(this, comparator)
}

/**
 * Inline, so the body is copied into callers and the delegate it calls must stay reachable from
 * them.
 */
public inline fun <K, V> emptyMapOf(): Map<K, V> = MapFactoryExtras.emptyMapOf()

@SinceKotlin("1.1")
public operator fun <K, V> Map<out K, V>.minus(key: K): V = MapFactoryExtras.minusKey<K,V>(this, key)


/**
 * Creates a new [HashMap] populated with the specified [pairs].
 */
public fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): HashMap<K, V>  = MapFactoryExtras.hashMapOf<K,V>(*pairs)

/**
 * Creates a new read-only Map populated with the specified [pairs].
 */
public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = MapFactoryExtras.mapOfVarargs<K,V>(*pairs)

/**
 * Creates a new mutable Map populated with the specified [pairs].
 */
public inline fun <K, V> mutableMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = MapFactoryExtras.mutableMapOf<K,V>(*pairs)

/**
 * Returns a map containing the key-value pairs of the original map and of the given [map].
 */
public operator fun <K, V> Map<out K, V>.plus(map: Map<out K, V>): Map<K, V> = MapFactoryExtras.plusMap<K,V>(this, map)

/**
 * Returns a new map containing all key-value pairs from the original map and the given [pair] pairs.
 */
public operator fun <K, V> Map<out K, V>.plus(pair: Pair<K, V>): Map<K, V> = MapFactoryExtras.plusPair<K,V>(this, pair)

/**
 * Returns a map containing all key-value pairs from the given collection.
 */
public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> = MapFactoryExtras.toMapFromPairs<K,V>(this)

/**
 * Returns a read-only map with the key-value pairs of this map.
 */
@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("1.1")
public inline fun <K, V> Map<out K, V>.toMap(): Map<K, V> = MapFactoryExtras.toMapCopy<K,V>(this)

/**
 * Returns a mutable map filled with the entries of this map.
*/
@Suppress("NOTHING_TO_INLINE")
@SinceKotlin("1.1")
public inline fun <K, V> Map<out K, V>.toMutableMap(): MutableMap<K, V> = MapFactoryExtras.toMutableMapCopy<K,V>(this)

/**
 * Returns the current entries of this map as a sequence.
 */
public fun <K, V> Map<out K, V>.asSequence(): Sequence<Map.Entry<K, V>> = MapFactoryBase.asSequenceOf<K,V>(this)
