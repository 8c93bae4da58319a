package threading;

import kotlin.jvm.functions.Function1;

/**
 * Adds no members of its own; it only gives Function1 a name with key and result types.
 */
public interface KeyedFunction<P, R> extends Function1<P, R> {
}
