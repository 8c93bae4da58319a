/*
 * Declares a repository contract that exposes a stream of coupon updates and fetches a single
 * coupon by id.
 */
package app.coupon

import com.tortevio.android.coupon.model.Coupon
import fr.tortevio.mobileapps.voucher.shared.v0.AppCoupon
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface CouponRepository {

    fun getCouponEvents(): Observable<Coupon>

    fun fetchCoupon(couponId: String): Single<AppCoupon>
}
