/*
 * Wraps a map entry and reads the key and value from the delegate.
 */
package app.capture

class ReadOnlyEntry<K, V>(
    private val delegate: Map.Entry<K, V>
) : Map.Entry<K, V> {

    override val key: K get() = delegate.key
    override val value: V get() = delegate.value
}
