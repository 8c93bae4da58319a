/*
 * Filters iterables by a runtime Class object and reverses lists in place.
 */
package collections

import java.util.Collections

public fun <R> Iterable<*>.filterIsInstance(klass: Class<R>): List<R> {
    return filterIsInstanceTo(ArrayList<R>(), klass)
}

@Suppress("UNCHECKED_CAST")
public fun <C : MutableCollection<in R>, R> Iterable<*>.filterIsInstanceTo(destination: C, klass: Class<R>): C {
    // The unchecked cast is sound because isInstance has just matched the element; null elements
    // never match.
    for (element in this) if (klass.isInstance(element)) destination.add(element as R)
    return destination
}

fun <T> List<T>.reverseList(){
    return Collections.reverse(this)
}
