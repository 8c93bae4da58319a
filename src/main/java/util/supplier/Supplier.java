/*
 * Generic interface whose single method get takes no arguments and returns a value of type V.
 */
package util.supplier;

public interface Supplier<V> {

    V get();

}
