package collections.immutable

import collections.persistent.list.PersistentListFactory
import collections.persistent.map.PersistentHashMapBase
import collections.persistent.set.PersistentSetFactory

/** Returns an empty persistent map. */
fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentHashMapBase.EMPTY()

/** Returns an empty persistent list. */
fun <E> persistentListOf(): PersistentList<E> = PersistentListFactory.emptyList()

/** Returns an empty persistent set. */
fun <E> persistentSetOf(): PersistentSet<E> = PersistentSetFactory.emptySet()
