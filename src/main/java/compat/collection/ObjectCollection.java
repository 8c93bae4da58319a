package compat.collection;

import java.util.Spliterator;
import java.util.stream.Stream;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no elements. Every mutator returns false and changes nothing, clear does nothing, size is
 * 0 and contains is always false.
 */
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
        return false;
    }

    @Override
    public boolean contains(Object o) {
        return false;
    }

    @Override
    public Iterator<Object> iterator() {
        return null;
    }

    @Override
    public Object[] toArray() {
        // Returns a new zero-length array on each call.
        return new Object[0];
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return null;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return false;
    }

    @Override
    public Stream<Object> stream() {
        return null;
    }

    @Override
    public Spliterator<Object> spliterator() {
        return null;
    }
}
