package com.tortevio.storelocator.model

/** The partner card for an address: Enable keeps the address the partner link is opened with. */
sealed class PartnerResult(val card: CardViewUi) {
    class Enable(val address: String, card: CardViewUi) : PartnerResult(card)
    class NotEnable(card: CardViewUi) : PartnerResult(card)
}
