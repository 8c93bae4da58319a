/*
 * Caches serializer lookups in two levels, first by Java class and then by a key derived from the
 * type-argument list. Each combination is computed at most once per stored entry, and the outcome
 * is kept as a Result.
 */
package app.typecache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.KSerializer

private class TypeArgsCache<T>(
  private val compute: (KClass<Any>, List<KTypeProjection>) -> KSerializer<T>,
) : ArgsTypeCache<T> {
  private val cache = ConcurrentHashMap<Class<*>, ArgsCacheEntry<T>>()

  override fun resolve(
    key: KClass<Any>,
    types: List<KTypeProjection>,
  ): Result<KSerializer<T>> {
    val classKey = key.java
    var entry = cache[classKey]
    if (entry == null) {
      entry = ArgsCacheEntry()
      val race = cache.putIfAbsent(classKey, entry)
      if (race != null) entry = race
    }
    // Each projection is passed through ViewBitmapProviderFactory, and the resulting list is the
    // inner map key.
    val typeKey = types.map(::ViewBitmapProviderFactory)
    var result = entry.map[typeKey]
    if (result == null) {
      // runCatching turns a thrown exception into a failed Result, so a failing combination is
      // cached too and later calls return the same failure without recomputing.
      result = runCatching { compute(key, types) }
      val race = entry.map.putIfAbsent(typeKey, result)
      if (race != null) result = race
    }
    return result
  }
}
