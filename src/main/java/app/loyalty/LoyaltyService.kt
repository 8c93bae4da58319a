/*
 * Declares the loyalty operations as RxJava streams: Single for exactly one result or error, Maybe
 * where a result may be absent, Completable for deletion, and Observable for ongoing card state.
 */
package app.loyalty

import com.tortevio.android.loyalty.model.LoyaltyCard
import com.tortevio.android.loyalty.model.LoyaltyV3Preferences
import com.tortevio.android.loyalty.model.LoyaltyV3PreferencesResult
import com.tortevio.android.loyalty.model.Passkit
import com.tortevio.android.loyalty.model.voucher.Voucher
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface LoyaltyService {

    /**
     * Synchronous read that returns null when no card is current, unlike the stream-based methods
     * below.
     */
    fun getCurrentLoyaltyCard(): LoyaltyCard?

    fun observeLoyaltyCard(): Maybe<LoyaltyCard>

    fun fetchLoyaltyCards(): Single<List<LoyaltyCard>>

    fun observeLoyaltyCards(): Observable<LoyaltyState>

    fun fetchVoucher(loyaltyCardId: String): Single<Voucher>

    fun fetchVoucherImage(voucherImageId: String): Single<ByteArray>

    fun fetchPasskit(loyaltyCardId: String): Single<Passkit>

    fun findLoyaltyCard(cardNumber: String, ownerLastName: String): Single<LoyaltyCard>

    fun deleteLoyaltyCard(cardNumber: String): Completable

    fun registerLoyaltyCard(
        pinCode: String,
        firstname: String?,
        lastname: String?,
    ): Single<LoyaltyCard>

    /**
     * With the default null argument no card number is passed, and the Maybe may complete without
     * emitting a result.
     */
    fun fetchPreferencesByCardNumber(cardNumber: String? = null): Maybe<LoyaltyV3PreferencesResult>

    fun updatePreferences(value: LoyaltyV3Preferences): Single<LoyaltyV3Preferences>

    fun fetchPreferencesByAccount(accountId:String): Maybe<LoyaltyV3PreferencesResult>

}
