/*
 * Declares set operations whose add and remove return a PersistentSet rather than a Boolean.
 */
package collections.immutable

interface PersistentSet<E> : ImmutableSet<E>, ImmutableCollection<E> {

    fun add(element: E): PersistentSet<E>

    fun remove(element: E): PersistentSet<E>
}
