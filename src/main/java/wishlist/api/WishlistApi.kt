/*
 * Declares Retrofit endpoints for wishlists. Reads return RxJava Singles carrying a container or
 * detail body. Create, update, delete and item calls return Completables that signal only success
 * or error.
 */
package wishlist.api

import com.tortevio.android.wishlists.model.AddProductToWishlistRequest
import com.tortevio.android.wishlists.model.WishlistCreateRequest
import com.tortevio.android.wishlists.model.WishlistUpdateRequest
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlistContainer
import fr.tortevio.mobileapps.wishlist.shared.v0.AppWishlistDetail
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WishlistApi {

    @GET("/bff/wishlists/v0/")
    fun checkProduct(@Query("checkProductId") productId : String?) : Single<AppWishlistContainer>

    /**
     * Without a leading slash, Retrofit resolves this path relative to the base URL's path instead
     * of its host root, unlike the other endpoints.
     */
    @GET("bff/wishlists/v0/{wishlistId}")
    fun getWishlist(
        @Path("wishlistId") id: String,
        @Query("offeringContext") cityId : String,
        @Query("picSize") picSize : Int
    ) : Single<AppWishlistDetail>

    @DELETE("/bff/wishlists/v0/{wishlistId}")
    fun deleteWishlist(@Path("wishlistId") id : String) : Completable

    @POST("/bff/wishlists/v0")
    fun createWishlist(@Body payload : WishlistCreateRequest) : Completable

    @PUT("/bff/wishlists/v0/{wishlistId}")
    fun updateWishlist(@Path("wishlistId") id : String, @Body payload : WishlistUpdateRequest) : Completable

    /**
     * The body is a JSON array, so several products can be added in one request.
     */
    @POST("/bff/wishlists/v0/{wishlistId}/items")
    fun addItems(@Path("wishlistId") id : String, @Body payload: List<AddProductToWishlistRequest>) : Completable

    @DELETE("/bff/wishlists/v0/{wishlistId}/item/{productId}")
    fun deleteItem(@Path("wishlistId") listId: String,@Path("productId") productId : String) : Completable
}
