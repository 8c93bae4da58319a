package accountapi

import Fj.b_2
import Fj.f_2
import Fj.t_2
import fr.tortevio.mobileapps.account.shared.v0.AppAccountUser
import fr.tortevio.mobileapps.account.shared.v0.AppBankCardWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.u_2
import retrofit2.http.Path

interface AccountApi {
    @f_2("/bff/account/v0")
    fun getAccount(@t_2("accountId") loyaltyCardId: String): u_2<AppAccountUser>

    @f_2("/bff/account/v0/bank-cards")
    fun getBankCards(): u_2<AppBankCardWrapper>

    /**
     * The cardId argument fills the {cardId} path segment; the call completes without returning a
     * body.
     */
    @b_2("/bff/account/v0/bank-cards/{cardId}")
    fun deleteBankCard(@Path("cardId") cardId: String): Completable
}
