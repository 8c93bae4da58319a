/*
 * Declares one factory for memoizing and caching helpers built from Kotlin function values. Its
 * methods cover a direct compute, a map, suppliers with a default, fallback or plain producer, a
 * lazy value, and key-based caches, and each returns one of this package's small interfaces or the
 * computed value itself.
 */
package threading;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * createGuarded takes three functions: a producer, a fallback that receives a Boolean, and a
 * consumer of produced values that returns Unit.
 */
public interface CacheFactory {
    <T> T compute(Function0<? extends T> computation);

    <K, V> ValueCache<K, V> createMap();

    <T> StatefulSupplier<T> memoizeWithDefault(Function0<? extends T> computation, T defaultVal);

    <K, V> ValueComputer<K, V> createCache();

    <K, V> KeyedFunction<K, V> createLoadingCache(Function1<? super K, ? extends V> compute);

    <K, V> ParamPredicate<K, V> createKeyedCache(Function1<? super K, ? extends V> compute);

    <T> MemoSupplier<T> createLazy(Function0<? extends T> producer);

    <T> StatefulSupplier<T> createGuarded(Function0<? extends T> producer,
                                          Function1<? super Boolean, ? extends T> fallback,
                                          Function1<? super T, Unit> manager);

    <T> StatefulSupplier<T> createSupplier(Function0<? extends T> producer);
}
