/*
 * Backend stand-in (test scope): every area of the stand-in, started on a free port of this machine.
 */
package backend

fun Backend.Companion.standard(): Backend = Backend().let { b ->
    b.add(Images())
    b.add(JourneyArea(b)).add(HomeArea(b))
    b.add(PlpArea(b)).add(PdpArea(b)).add(SolbelioArea(b)).add(DeeplinkArea(b))
    b.add(CartArea(b)).add(SlotArea(b))
    b.add(AuthArea(b)).add(AccountArea(b))
    b.add(StoreArea(b))
    b.add(WishlistArea(b)).add(FavoritesArea(b))
    b.add(CatalogArea(b)).add(ScanArea(b))
    b.add(LoyaltyArea(b)).add(ChallengeArea(b))
    b.add(OrderArea(b))
    b.add(ContentArea(b))
    b.add(CrmArea(b))
}
