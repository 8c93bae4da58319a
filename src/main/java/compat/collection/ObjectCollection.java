/*
 * A Collection that is always empty. Queries report no elements, and iterators, streams and
 * spliterators yield nothing. add, remove, clear and the bulk mutators change nothing, and those
 * returning a boolean return false.
 */
package compat.collection;

import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollection implements Collection<Object>, KMappedMarker {

    @Override
    public boolean add(Object e) {
        return false;
    }

    @Override
    public boolean remove(Object o) {
        return false;
    }

    @Override
    public boolean addAll(Collection<?> c) {
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return false;
    }

    @Override
    public void clear() {}

    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean contains(Object o) {
        return false;
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public Object[] toArray() {
        return new Object[0];
    }

    @Override
    public <T> T[] toArray(T[] a) {
        // With no elements, only index 0 is set to null and the caller's array is returned without
        // resizing. A zero-length array comes back untouched.
        if (a.length > 0) {
            a[0] = null;
        }
        return a;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        // Holds only for an empty argument, since this collection contains nothing. A null
        // argument throws NullPointerException from isEmpty.
        return c.isEmpty();
    }

    @Override
    public Stream<Object> stream() {
        return Stream.empty();
    }

    @Override
    public Spliterator<Object> spliterator() {
        return Spliterators.emptySpliterator();
    }
}
