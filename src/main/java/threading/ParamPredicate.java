package threading;

import nh.l_2;

/**
 * Keeps the inherited l_2 contract and adds a separate boolean test on a key.
 */
public interface ParamPredicate<P, R> extends l_2<P, R> {
    boolean test(P key);
}
