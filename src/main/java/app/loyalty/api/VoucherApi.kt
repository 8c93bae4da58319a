/*
 * Retrofit declarations for a loyalty account's voucher data, parsed into a single Voucher, and
 * for one voucher image fetched as a raw body.
 */
package app.loyalty.api

import com.tortevio.android.loyalty.model.voucher.Voucher
import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface VoucherApi {

    @GET("customers/v1/loyalty/account/{loyaltyId}/vouchers")
    fun getVouchers(
        @Path("loyaltyId") loyaltyId: String
    ): Single<Voucher>

    /**
     * The image comes back unparsed; the caller owns the ResponseBody and must read or close it to
     * release the connection.
     */
    @GET("customers/v1/loyalty/account/vouchers/image/{voucherImageId}")
    @Headers("Accept: image/jpeg")
    fun getVoucherImage(
        @Path("voucherImageId") voucherImageId: String
    ): Single<ResponseBody>

}
