package collections

/**
 * Represents a source of elements with a common key associated with each element.
 * @param T the type of elements contained in the source.
 * @param K the type of key associated with each element.
 */
@SinceKotlin("1.1")
public interface Grouping<T, out K> {
    /**
     * Returns a source iterator iterating along the elements of the grouping source.
     */
    public fun sourceIterator(): Iterator<T>

    /**
     * Extracts a key from an element of the grouping source.
     * This key is used to group the elements.
     */
    public fun keyOf(element: T): K
}
