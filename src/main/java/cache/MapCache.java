/*
 * Cache that keeps a HashMap from each key to the node made by createNode, which findNode uses for
 * lookups. put only inserts new keys, and remove calls BaseCache.remove before dropping the map
 * entry.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

public class MapCache<K, V> extends BaseCache<K, V> {
    private final HashMap<K, Node<K, V>> entries = new HashMap<>();

    public boolean contains(K key) {
        return entries.containsKey(key);
    }

    @Override
    protected Node<K, V> findNode(K key) {
        return entries.get(key);
    }

    // Keeps an existing mapping: returns its value instead of replacing it.
    @Override
    public V put(K key, V value) {
        Node<K, V> node = findNode(key);

        if (node != null) {
            return node.value;
        } else {
            entries.put(key, createNode(key, value));
        }

        // Null means a new insert happened or the existing node holds null.
        return null;
    }

    @Override
    public V remove(K key) {
        V value = super.remove(key);
        entries.remove(key);
        return value;
    }

    public Map.Entry<K, V> getEntry(K key) {
        // Checked first because entries.get would return null for an absent key and reading .entry
        // would throw.
        if (contains(key)) {
            return entries.get(key).entry;
        }

        return null;
    }
}
