/*
 * Declares the account operations the app needs: look up an account by loyalty card, list bank
 * cards, and delete one card, all as Rx streams.
 */
package account

import fr.tortevio.mobileapps.account.shared.v0.AppAccountUser
import fr.tortevio.mobileapps.account.shared.v0.AppBankCardWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface AccountGateway {
    fun findAccountByLoyaltyCardId(loyaltyCardId: String?): Single<AppAccountUser>

    fun getBankCards(): Single<AppBankCardWrapper>

    fun deleteCard(cardId: String): Completable
}
