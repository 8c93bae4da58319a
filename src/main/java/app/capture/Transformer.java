/*
 * Generic single-method conversion from a TFrom value to a TTo value.
 */
package app.capture;

public interface Transformer<TFrom, TTo> {

  TTo apply(TFrom param);
}
