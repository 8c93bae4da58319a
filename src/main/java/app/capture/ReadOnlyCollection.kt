package app.capture

/**
 * Read-only view over [delegate]; mutating calls made through the Java collection API throw.
 */
internal open class ReadOnlyCollection<out E>(val delegate: Collection<E>) :
	Collection<E> {

	/**
	 * Final, so subclasses can't report a size that differs from the delegate.
	 */
	final override val size: Int get() = delegate.size

	final override fun isEmpty(): Boolean = delegate.isEmpty()

	override fun iterator(): Iterator<E> = ReadOnlyIterator(delegate.iterator())

	final override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean = delegate.containsAll(elements)

	override operator fun contains(element: @UnsafeVariance E): Boolean = delegate.contains(element)
}
