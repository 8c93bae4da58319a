/*
 * Sealed Throwable hierarchy with three singleton cart error cases.
 */
package app.cart

sealed class CartException: Throwable() {
    data object Unauthorized: CartException()
    data object NoCart: CartException()
    data object NoPurchasable: CartException()
}
