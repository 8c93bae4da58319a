/*
 * Retrofit declaration that fetches one card's Passkit by id; a non-2xx status errors the Single
 * instead of emitting.
 */
package app.loyalty.api

import com.tortevio.android.loyalty.model.Passkit
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface PasskitApi {

    @GET("wallet/v2/passkit/{cardId}")
    fun getPasskit(@Path("cardId") cardId: String): Single<Passkit>

}
