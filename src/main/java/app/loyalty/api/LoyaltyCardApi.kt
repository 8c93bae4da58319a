/*
 * Retrofit declarations for three loyalty-card POST calls; each returns an RxJava type that sends
 * its request only when subscribed.
 */
package app.loyalty.api

import com.tortevio.android.loyalty.model.CreateLoyaltyCard
import com.tortevio.android.loyalty.model.LinkLoyaltyCard
import com.tortevio.android.loyalty.model.LoyaltyCard
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface LoyaltyCardApi {

    @POST("/customers/v0/loyalty/cards")
    fun createCard(@Body card: CreateLoyaltyCard): Single<LoyaltyCard>

    /**
     * Because the result is wrapped in Response, any HTTP status, error codes included, arrives as
     * a value; only transport failures error the Single.
     */
    @POST("customers/v0/loyalty/cards/link")
    fun linkCard(@Body card: LinkLoyaltyCard): Single<Response<Void>>

    @POST("customers/v0/loyalty/cards/unlink/{cardId}")
    fun unlinkCard(@Path("cardId") cardId: String): Completable

}
