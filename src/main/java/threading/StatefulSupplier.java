/*
 * A Function0 that also answers isDone; CacheFactory returns it from three of its methods.
 */
package threading;

import kotlin.jvm.functions.Function0;

public interface StatefulSupplier<T> extends Function0<T> {
    boolean isDone();
}
