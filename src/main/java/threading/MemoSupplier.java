package threading;

import nh.a_2;

/**
 * Adds no members; the type only marks a supplier returned by createLazy.
 */
public interface MemoSupplier<T> extends a_2<T> {
}
