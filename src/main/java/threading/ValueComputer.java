/*
 * Keyed lookup that receives, on each call, the computation used to produce the value.
 */
package threading;

import kotlin.jvm.functions.Function0;

public interface ValueComputer<K, V> {
    V getOrCompute(K key, Function0<? extends V> computation);
}
