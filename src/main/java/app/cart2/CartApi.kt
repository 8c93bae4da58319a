/*
 * Declares the Retrofit endpoints for the quick-store cart: adding and removing an item by
 * barcode, reading discounts and the basket, moving a basket to another loyalty card, and checking
 * transaction status. Every call sends the store id in a "store" header and names the shopper by
 * loyalty card number, and most also send a session id. All are suspend functions, so they must be
 * called from a coroutine.
 */
package app.cart2

import com.tortevio.scan2go.cart.model.Basket
import com.tortevio.scan2go.cart.model.Content
import com.tortevio.scan2go.cart.model.Discount
import com.tortevio.scan2go.cart.model.TransactionContent
import com.tortevio.scan2go.model.S2GResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CartApi {
    /**
     * FormUrlEncoded sends the Field values as a form body; the GET methods and getDiscount send
     * their values as query parameters instead.
     */
    @FormUrlEncoded
    @POST("carts/quickstore/v1/addItem")
    suspend fun addItem(
        @Header("store") storeId: String,
        @Field("loyaltyCardNumber") cardNumber: String,
        @Field("barcode") barcode: String,
        @Field("sessionId") sessionId: String
    ): S2GResponse<Content>

    @FormUrlEncoded
    @POST("/carts/quickstore/v1/deleteItem")
    suspend fun deleteItem(
        @Header("store") storeId: String,
        @Field("loyaltyCardNumber") cardNumber: String,
        @Field("barcode") barcode: String,
        @Field("sessionId") sessionId: String
    ): S2GResponse<Content>

    /**
     * Wrapping the result in Response lets the caller read the HTTP status and body itself, while
     * the other methods return only the parsed body.
     */
    @POST("/carts/quickstore/v1/store/getDiscount")
    suspend fun getDiscount(
        @Header("store") storeId: String,
        @Query("loyaltyCardNumber") cardNumber: String,
        @Query("sessionId") sessionId: String
    ): Response<S2GResponse<Discount>>

    @GET("/carts/quickstore/v1/basket")
    suspend fun fetchBasket(
        @Header("store") storeId: String,
        @Query("loyaltyCardNumber") cardNumber: String,
        @Query("sessionId") sessionId: String
    ): S2GResponse<Discount>

    @FormUrlEncoded
    @POST("/carts/quickstore/v1/attachBasketToAnotherShopper")
    suspend fun attachBasket(
        @Header("store") storeId: String,
        @Field("loyaltyCardNumber") cardNumber: String,
        @Field("newLoyaltyCardNumber") newLoyaltyCardNumber: String,
        @Field("sessionId") sessionId: String
    ): S2GResponse<Content>

    @GET("/carts/quickstore/v1/transactionStatus")
    suspend fun getTransactionStatus(
        @Header("store") storeId: String,
        @Query("loyaltyCardNumber") cardNumber: String
    ): S2GResponse<TransactionContent>

    @GET("/carts/quickstore/v1/getBasket")
    suspend fun getBasket(
        @Header("store") storeId: String,
        @Query("loyaltyCardNumber") cardNumber: String
    ): S2GResponse<Basket>
}
