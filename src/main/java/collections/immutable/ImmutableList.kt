/*
 * Defines a read-only list type and a SubList view. The view checks its bounds through
 * IndexChecks, then reads through to a source list by offset without copying any elements.
 */
package collections.immutable

import app.counter.IndexChecks

interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {

    /** A view of [source] from [fromIndex] (inclusive) to [toIndex] (exclusive). */
    class SubList<E>(private val source: ImmutableList<E>, private val fromIndex: Int, private val toIndex: Int) : AbstractList<E>(), ImmutableList<E> {
        init {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        /**
         * For example, fromIndex 2 and toIndex 5 give a size of 3, and get(0) reads source[2].
         */
        override val size: Int = toIndex - fromIndex

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index, size)
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            IndexChecks.checkRangeIndexes(fromIndex, toIndex, size)
            // Nested views point at the original source with the offsets added. For example, a
            // range of 1 to 2 on a view that starts at 2 becomes source indexes 3 to 4.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
