package threading;

import nh.a_2;

/**
 * Each call passes its own computation with the key, so different call sites can produce the value
 * for the same key differently.
 */
public interface ValueComputer<K, V> {
    V getOrCompute(K key, a_2<? extends V> computation);
}
