package threading;

import nh.a_2;

/**
 * Adds isDone on top of the supplier, so callers can ask for its state before getting a value.
 */
public interface StatefulSupplier<T> extends a_2<T> {
    boolean isDone();
}
