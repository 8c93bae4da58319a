/*
 * Names the Function0 that CacheFactory.createLazy returns; it adds no members.
 */
package threading;

import kotlin.jvm.functions.Function0;

public interface MemoSupplier<T> extends Function0<T> {
}
