/*
 * Retrofit endpoints under /bff/account/v0 to read the account, list bank cards and delete one
 * card; a request is sent only when the returned Single or Completable is subscribed.
 */
package accountapi

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Query
import fr.tortevio.mobileapps.account.shared.v0.AppAccountUser
import fr.tortevio.mobileapps.account.shared.v0.AppBankCardWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Path

interface AccountApi {
    /**
     * A null loyaltyCardId leaves out the accountId query parameter.
     */
    @GET("/bff/account/v0")
    fun getAccount(@Query("accountId") loyaltyCardId: String?): Single<AppAccountUser>

    @GET("/bff/account/v0/bank-cards")
    fun getBankCards(): Single<AppBankCardWrapper>

    @DELETE("/bff/account/v0/bank-cards/{cardId}")
    fun deleteBankCard(@Path("cardId") cardId: String): Completable
}
