/*
 * Implements the account gateway by passing each call straight to the injected account API. It
 * returns that API's Single or Completable unchanged, adding no caching, mapping or error
 * handling.
 */
package account

import accountapi.AccountApi
import fr.tortevio.mobileapps.account.shared.v0.AppAccountUser
import fr.tortevio.mobileapps.account.shared.v0.AppBankCardWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class AccountGatewayImpl(private val accountService: AccountApi) : AccountGateway {
    /**
     * The loyalty card id goes through as given, including null.
     */
    override fun findAccountByLoyaltyCardId(loyaltyCardId: String?): Single<AppAccountUser> =
        accountService.getAccount(loyaltyCardId)

    override fun getBankCards(): Single<AppBankCardWrapper> = accountService.getBankCards()

    override fun deleteCard(cardId: String): Completable = accountService.deleteBankCard(cardId)
}
