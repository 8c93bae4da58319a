package account

import fr.tortevio.mobileapps.account.shared.v0.AppAccountUser
import fr.tortevio.mobileapps.account.shared.v0.AppBankCardWrapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.u_2

interface AccountGateway {
    /**
     * A null loyaltyCardId is accepted and forwarded unchanged to the account lookup.
     */
    fun findAccountByLoyaltyCardId(loyaltyCardId: String?): u_2<AppAccountUser>

    fun getBankCards(): u_2<AppBankCardWrapper>

    fun deleteCard(cardId: String): Completable
}
