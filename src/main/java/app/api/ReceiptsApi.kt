/*
 * Retrofit calls for a loyalty ID's receipts: one returns a page of Receipts within a date range,
 * the other returns a single receipt's image as raw bytes. Retrofit leaves a null fromDate or
 * toDate out of the query.
 */
package app.api

import com.tortevio.android.order.model.instore.Receipts
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReceiptsApi {

    @GET("customers/v0/loyalty/{loyaltyId}/receipts")
    fun getReceipts(@Path("loyaltyId") loyaltyId: String?,
                    @Query("page") page: Int,
                    @Query("size") size: Int,
                    @Query("from") fromDate: String?,
                    @Query("to") toDate: String?): Single<Receipts>

    /**
     * The body stays unparsed, so the caller reads the image bytes and must close it.
     */
    @GET("customers/v0/loyalty/{loyaltyId}/receipt/image/{barcode}")
    fun getReceiptImage(@Path("loyaltyId") loyaltyId: String?,
                        @Path("barcode") barcode: String?): Single<ResponseBody>
}
