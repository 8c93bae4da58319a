package app.loyalty

import com.tortevio.android.loyalty.model.LoyaltyCard

sealed class LoyaltyState {

    class CardLoaded(val card: LoyaltyCard) : LoyaltyState()
    object NoCard : LoyaltyState()

    // States match when they carry cards with the same card number (or neither carries a card).
    override fun equals(other: Any?): Boolean {
        if (other !is LoyaltyState) return false
        return (this as? CardLoaded)?.card?.cardNumber == (other as? CardLoaded)?.card?.cardNumber
    }

    override fun hashCode(): Int {
        // Hash depends only on the subclass, so CardLoaded states with the same number hash alike.
        return javaClass.hashCode()
    }
}
