package threading;

import kotlin.jvm.functions.Function1;

/**
 * Keeps the inherited Function1 contract and adds a separate boolean test on a key.
 */
public interface ParamPredicate<P, R> extends Function1<P, R> {
    boolean test(P key);
}
