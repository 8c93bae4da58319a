/*
 * Persistent map from state keys to state records, built on a hash trie base. Reads go through
 * readValue. Changes are made on a Builder, whose build() returns a map over the builder's current
 * root node and size.
 */
package R

import app.counter.Ownership
import persistent.PersistentHashMapBase
import persistent.PersistentHashMapBuilderBase
import persistent.TrieNode
import state.PersistentMap
import state.StateKey
import state.StateRecord
import state.readValue

internal class PersistentHashMap
constructor(
    node: TrieNode<StateKey<Any?>, StateRecord<Any?>>,
    size: Int
) : PersistentHashMapBase<StateKey<Any?>, StateRecord<Any?>>(node, size), PersistentMap {
    // Each call makes a new Builder that starts from this map.
    override fun builder(): Builder {
        return Builder(this)
    }

    override fun <T> get(key: StateKey<T>): T = readValue(this, key)

    internal class Builder constructor(
        private var map: PersistentHashMap
    ) : PersistentHashMapBuilderBase<StateKey<Any?>, StateRecord<Any?>>(map), PersistentMap.Builder {
        override fun build(): PersistentHashMap {
            // The map is reused as long as the builder has not changed its root node.
            val result = when {
                node === map.node -> map
                else -> {
                    // A fresh Ownership is set on the builder before its current node is wrapped
                    // in the new map.
                    setOwnership(Ownership())
                    PersistentHashMap(node, size)
                }
            }
            // Remembering the result lets a later build() with no edits in between return this
            // same instance.
            map = result
            return result
        }
    }

    companion object {
        /**
         * The shared empty trie is cast to this map's key and record types and paired with size 0.
         */
        @Suppress("UNCHECKED_CAST")
        val Empty: PersistentHashMap = PersistentHashMap(
            TrieNode.EMPTY as TrieNode<StateKey<Any?>, StateRecord<Any?>>, 0
        )
    }
}
