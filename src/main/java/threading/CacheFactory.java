package threading;

import kotlin.Unit;

import nh.a_2;
import nh.l_2;

/**
 * Every method takes its producer as an argument. createGuarded also takes a fallback that is
 * given a Boolean, and a manager that accepts a T.
 */
public interface CacheFactory {
    <T> T compute(a_2<? extends T> computation);

    <K, V> ValueCache<K, V> createMap();

    <T> StatefulSupplier<T> memoizeWithDefault(a_2<? extends T> computation, T defaultVal);

    <K, V> ValueComputer<K, V> createCache();

    <K, V> KeyedFunction<K, V> createLoadingCache(l_2<? super K, ? extends V> compute);

    <K, V> ParamPredicate<K, V> createKeyedCache(l_2<? super K, ? extends V> compute);

    <T> MemoSupplier<T> createLazy(a_2<? extends T> producer);

    <T> StatefulSupplier<T> createGuarded(a_2<? extends T> producer,
                                          l_2<? super Boolean, ? extends T> fallback,
                                          l_2<? super T, Unit> manager);

    <T> StatefulSupplier<T> createSupplier(a_2<? extends T> producer);
}
