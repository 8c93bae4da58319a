/*
 * Gives five shared offer models the same isVirtual check: favorites, PLP, voucher, Beltalix and
 * wishlist offers. In each, the offer's type string is parsed with AppPdpOfferType.valueOf and
 * compared to VIRTUAL.
 */
package app.plp.mapper2

import fr.tortevio.mobileapps.favorites.shared.v0.product.AppFavoriteProductOffer
import fr.tortevio.mobileapps.plp.shared.common.items.AppPlpProductOffer
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferType
import fr.tortevio.mobileapps.voucher.shared.v0.VoucherProductOffer
import fr.tortevio.mobileapps.beltalix.shared.v0.BeltalixProductOffer
import fr.tortevio.mobileapps.wishlist.shared.v0.product.AppWishlistProductOffer

/**
 * valueOf needs the exact constant name. Any other string, including a different letter case,
 * throws IllegalArgumentException instead of yielding false.
 */
internal val AppFavoriteProductOffer.isVirtual: Boolean
    get() = AppPdpOfferType.valueOf(type) == AppPdpOfferType.VIRTUAL


internal val AppPlpProductOffer.isVirtual: Boolean
    get() = AppPdpOfferType.valueOf(type) == AppPdpOfferType.VIRTUAL


internal val VoucherProductOffer.isVirtual: Boolean
    get() = AppPdpOfferType.valueOf(type) == AppPdpOfferType.VIRTUAL


internal val BeltalixProductOffer.isVirtual: Boolean
    get() = AppPdpOfferType.valueOf(type) == AppPdpOfferType.VIRTUAL


internal val AppWishlistProductOffer.isVirtual: Boolean
    get() = AppPdpOfferType.valueOf(type) == AppPdpOfferType.VIRTUAL
