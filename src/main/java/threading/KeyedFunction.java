package threading;

import nh.l_2;

/**
 * Adds no members of its own; it only gives l_2 a name with key and result types.
 */
public interface KeyedFunction<P, R> extends l_2<P, R> {
}
