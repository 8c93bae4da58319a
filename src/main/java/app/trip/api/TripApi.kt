package app.trip.api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import com.tortevio.scan2go.model.PaymentStart
import com.tortevio.scan2go.model.S2GResponse
import com.tortevio.scan2go.trip.model.Recap
import com.tortevio.scan2go.trip.model.Session
import io.reactivex.rxjava3.core.Single

/**
 * Every call sends the store id as a header. getCheckoutUrlCart and startTrip send the card number
 * as query parameters, while endTrip and preCashing send it form-encoded in the body. The app
 * version, OS, OS version and model defaults are fixed literals, not read from the device, unless
 * a caller passes them. getCheckoutUrlCart returns an RxJava Single and the rest suspend. Its path
 * has no leading slash, so Retrofit resolves it against the base URL's path, not the host root.
 */
interface TripApi {

    /**
     * Create a payment.
     *
     * @param cardNumber         Loyalty card number of the user.
     * @return [PaymentStart].
     */
    @POST("trip/quickmart/v1/paymentStart")
    fun getCheckoutUrlCart(
            @Header("store") storeId: String,
            @Query("loyaltyCardNumber") cardNumber: String,
            @Query("appVersion") appVersion: String = "6.4",
            @Query("terminalOs") terminalOs: String = "ANDROID",
            @Query("osVersion") osVersion: String = "11.2",
            @Query("terminalModel") terminalModel: String = "GYUI"
    ): Single<S2GResponse<PaymentStart>>

    /**
     * Start the trip.
     *
     * @param cardNumber         Loyalty card number of the user.
     * @return [Session].
     */
    @POST("/trip/quickmart/v1/startTrip")
    suspend fun startTrip(
            @Header("store") storeId: String,
            @Query("loyaltyCardNumber") cardNumber: String,
            @Query("appVersion") appVersion: String = "6.4",
            @Query("terminalOs") terminalOs: String = "ANDROID",
            @Query("osVersion") osVersion: String = "11.2",
            @Query("terminalModel") terminalModel: String = "GYUI"
    ): S2GResponse<Session>


    /**
     * End the trip.
     *
     * @param cardNumber         Loyalty card number of the user.
     * @param sessionId         Session id to be ended.
     * @return [Recap].
     */
    @FormUrlEncoded
    @POST("/trip/quickmart/v1/endTrip")
    suspend fun endTrip(
            @Header("store") storeId: String,
            @Field("loyaltyCardNumber") cardNumber: String,
            @Field("sessionId") sessionId: String
    ): S2GResponse<Recap>


    /**
     * Pre trigger the cashing to track the barcode.
     *
     * @param cardNumber        Loyalty card number of the user.
     * @param sessionId         Session id of the trip.
     * @param barcode           Barcode of the product.
     * @return [Boolean].
     */
    @FormUrlEncoded
    @POST("/trip/quickmart/v1/preCashing")
    suspend fun preCashing(
            @Header("store") storeId: String,
            @Field("loyaltyCardNumber") cardNumber: String,
            @Field("barcode") barcode: String,
            @Field("sessionId") sessionId: String,
    ): S2GResponse<Boolean>


}
