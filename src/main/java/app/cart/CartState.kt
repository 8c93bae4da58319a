/*
 * Cart state is either the Invalid singleton or Valid, which wraps a loaded cart.
 */
package app.cart

import com.tortevio.android.cart.model.Cart

sealed class CartState {
    data object Invalid : CartState()
    data class Valid(val cart: Cart) : CartState()
}
