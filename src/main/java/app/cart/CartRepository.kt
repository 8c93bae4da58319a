/*
 * Declares the cart contract: a pause flag, a stream of CartState values with a synchronous
 * snapshot of the current cart, reactive loading and adding of products, per-product quantity and
 * item lookups, a cart id stream and a total price sink.
 */
package app.cart

import com.tortevio.android.cart.model.AddProduct
import com.tortevio.android.cart.model.Cart
import com.tortevio.android.cart.model.CartItem

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface CartRepository {

    fun setPaused(paused: Boolean)

    fun isPaused(): Boolean

    fun getStateStream(): Observable<CartState>

    fun currentCart(): Cart?

    fun getCart(): Maybe<Cart>

    fun refreshCart()

    fun addProducts(products: List<AddProduct>): Single<Cart>

    fun addProduct(product: AddProduct): Single<Cart>

    fun getProductQuantity(productId: String, offerId: String): Int

    fun getItemsByProduct(productId: String): List<CartItem>?

    fun getSumOfQuantity(productId: String): Int

    fun getCartItems(): List<CartItem>

    fun distinctCartIds(): Observable<String>

    fun setTotalPrice(totalPrice: Double)

    fun hasCloseToExpiryItems(): Boolean
}
