/*
 * A serializable singleton map with no entries, where every lookup reports absence and every view
 * is empty.
 */
package collections

import java.io.Serializable

private object EmptyMap : Map<Nothing, Nothing>, Serializable {
    /**
     * Any empty map counts as equal whatever its implementation, and hashCode 0 agrees with the
     * Map rule that the hash is the sum of entry hashes.
     */
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    override fun hashCode(): Int = 0
    override fun toString(): String = "{}"

    override val size: Int get() = 0
    override fun isEmpty(): Boolean = true
    override fun containsKey(key: Nothing): Boolean = false
    override fun containsValue(value: Nothing): Boolean = false
    override operator fun get(key: Nothing): Nothing? = null
    override val keys: Set<Nothing> get() = emptySet()
    override val values: Collection<Nothing> get() = emptyList()
    override val entries: Set<Map.Entry<Nothing, Nothing>> get() = emptySet()
}
