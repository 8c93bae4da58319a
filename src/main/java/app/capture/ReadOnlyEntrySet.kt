/*
 * Presents a set of map entries whose iterator hands out each entry wrapped in ReadOnlyEntry,
 * while membership checks go straight to the delegate set.
 */
package app.capture

internal class ReadOnlyEntrySet<K, V>(
  delegate: Set<Map.Entry<K, V>>
) : ReadOnlyCollection<Map.Entry<K, V>>(delegate),
  Set<Map.Entry<K, V>> {

  class ReadOnlyEntryIterator<K, V>(private val iterator: Iterator<Map.Entry<K, V>>) :
    Iterator<Map.Entry<K, V>> {
    override fun hasNext(): Boolean {
      return iterator.hasNext()
    }

    override fun next(): Map.Entry<K, V> {
      // Entries are wrapped on the way out; contains below checks the delegate's own entries.
      return ReadOnlyEntry(iterator.next())
    }
  }

  override fun iterator(): Iterator<Map.Entry<K, V>> {
    // A fresh wrapper over a new delegate iterator, so each iteration keeps the delegate's order
    // and length.
    return ReadOnlyEntryIterator(delegate.iterator())
  }

  override fun contains(element: Map.Entry<K, V>): Boolean {
    return delegate.contains(element)
  }
}
