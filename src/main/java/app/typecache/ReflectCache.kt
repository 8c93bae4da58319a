/*
 * Keeps one serializer per Java class in a concurrent map and builds it with the supplied function
 * the first time a class is requested.
 */
package app.typecache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

private class ReflectCache<T>(private val compute: (KClass<*>) -> KSerializer<T>) : TypeCache<T> {
  private val cache = ConcurrentHashMap<Class<*>, FeatureStates<T>>()

  override fun resolve(key: KClass<Any>): KSerializer<T> {
    val classKey = key.java
    var entry = cache[classKey]
    if (entry == null) {
      entry = FeatureStates(compute(key))
      // Two threads may both compute on a miss; putIfAbsent keeps whichever entry was stored
      // first, and the other thread adopts it.
      val race = cache.putIfAbsent(classKey, entry)
      if (race != null) entry = race
    }
    return entry.serializer
  }
}
