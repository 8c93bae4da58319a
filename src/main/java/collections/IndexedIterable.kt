/*
 * Each iterator() call builds a fresh source iterator, so indices restart at zero.
 */
package collections

@Suppress("FINAL_UPPER_BOUND")
internal class IndexedIterable<out T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> {
        return IndexingIterator(iteratorFactory())
    }
}
