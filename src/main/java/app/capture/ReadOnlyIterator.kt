package app.capture

/**
 * Read-only iterator over [iterator], as used by [ReadOnlyCollection]; remove() through the Java
 * API throws.
 */
internal class ReadOnlyIterator<out E>(private val iterator: Iterator<E>) : Iterator<E> by iterator
