package app.cart.bff

import com.tortevio.android.cart.model.Cart
import com.tortevio.android.cart.model.CartBodyPost
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Cart calls of the back end for front: read a cart by id or the current one, post cart lines.
 */
interface BffCartService {
    @GET("bff/carts/v0/{cartId}")
    fun getCartById(@Path("cartId") cartId: String): Maybe<Cart>

    @GET("bff/carts/v0")
    fun getCart(@Query("cartId") cartId: String?): Maybe<Cart>

    @POST("bff/carts/v0")
    fun postCart(@Body body: CartBodyPost): Single<Cart>
}
