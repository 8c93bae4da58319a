/*
 * Linear searches that return the first matching element with its index, or null when nothing
 * matches.
 */
package app.util

inline fun <T> List<T>.findFirstIndexed(predicate: (T) -> Boolean): IndexedValue<T>? {
    for (indexedObj in withIndex()) {
        if (predicate(indexedObj.value)) {
            return indexedObj
        }
    }
    return null
}

inline fun <T, R : Any> List<T>.findFirstIndexedMapped(predicate: (T) -> Boolean, transform: (T) -> R?): IndexedValue<R>? {
    for (indexedObj in withIndex()) {
        if (predicate(indexedObj.value)) {
            // The search stops at the first match, so if transform maps that element to null, null
            // is returned without checking later elements.
            return transform(indexedObj.value)
                ?.let {
                    IndexedValue(indexedObj.index, it)
                }
        }
    }
    return null
}
