/*
 * Retrofit definition that fetches one coupon by id from the voucher BFF, with offering contexts
 * sent as a query parameter.
 */
package voucher

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import fr.tortevio.mobileapps.voucher.shared.v0.AppCoupon

import io.reactivex.rxjava3.core.Single

interface VoucherApi {

    @GET("bff/voucher/v0/coupons/{id}")
    fun getCoupon(@Path("id") id: String,
                  @Query("offeringContexts") offeringContexts: String): Single<AppCoupon>
}
