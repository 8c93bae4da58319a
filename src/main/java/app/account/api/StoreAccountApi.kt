/*
 * Retrofit declarations for three store-account POST calls, each sent with a "store" header
 * holding the store id. The card number goes as a form field when accepting terms, and the legal
 * notice comes back as an unparsed body.
 */
package app.account.api

import com.tortevio.scan2go.account.model.AuthenticationResponse
import com.tortevio.scan2go.account.model.CGUResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreAccountApi {

    @FormUrlEncoded
    @POST("/account/quickstore/v1/acceptCGU")
    suspend fun acceptCGU(
        @Header("store") storeId:String,
        @Field("loyaltyCardNumber") cardNumber:String
    ): CGUResponse

    /**
     * Query values are appended to the URL of this POST, and Retrofit leaves a null rcwId out of
     * the query; the raw Response lets callers read the status code.
     */
    @POST("/account/quickstore/v1/authentication")
    suspend fun authentication(
        @Header("store") storeId: String,
        @Query("loyaltyCardNumber") cardNumber: String,
        @Query("firstName") firstName: String,
        @Query("lastName") lastName: String,
        @Query("externalShopperId") rcwId: String?
    ): Response<AuthenticationResponse>

    @POST("/account/quickstore/v1/legalNotice")
    suspend fun legalNotice(
        @Header("store") storeId: String
    ): ResponseBody
}
