package collections

internal class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    /**
     * An overflowing index throws before the underlying element is consumed.
     */
    override fun next(): IndexedValue<T> {
        val current = index++
        // The counter wraps to a negative value once it passes Int.MAX_VALUE
        if (current < 0) throw ArithmeticException("Index overflow has happened.")
        return IndexedValue(current, iterator.next())
    }
}
