package collections.immutable

/**
 * A generic persistent list of elements.
 *
 * Modifications of the persistent list produce a new list instance, preserving the original instance intact in a
 * persistent fashion.
 *
 * @param E the type of elements contained in the list.
 */
interface PersistentList<E> : ImmutableList<E>, ImmutableCollection<E> {
    /**
     * Mutable editing view; build() returns its current contents as a PersistentList.
     */
    interface Builder<E> : MutableList<E>, MutableCollection<E> {
        fun build(): PersistentList<E>
    }

    fun set(index: Int, element: E): PersistentList<E>

    fun add(element: E): PersistentList<E>

    fun add(index: Int, element: E): PersistentList<E>

    fun addAll(elements: Collection<E>): PersistentList<E>

    fun removeAt(index: Int): PersistentList<E>

    fun remove(element: E): PersistentList<E>

    fun removeAll(elements: Collection<E>): PersistentList<E>

    /**
     * Drops every element matching predicate into a new list; the receiver stays intact.
     */
    fun removeAll(predicate: (E) -> Boolean): PersistentList<E>

    fun builder(): Builder<E>
}
