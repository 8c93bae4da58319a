/*
 * Two singleton cases for whether a quantity is added or removed.
 */
package app.offer

sealed class QuantityOperation {
    data object Add : QuantityOperation()
    data object Remove : QuantityOperation()
}
