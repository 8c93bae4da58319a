/*
 * Turns backend offers into Offer models. The list function decides which offers to keep, then
 * each offer is matched to an active context by seller type, built into UI state and a promise,
 * and wrapped in the subclass for its seller type.
 */
package app.product.detail

import app.offer.DeliveryCost
import app.offer.EstimatedDelivery
import app.offer.toPdpPromise
import app.product.detail.Offer.OfferGrocery
import app.product.detail.Offer.OfferOnline
import app.product.detail.Offer.OfferStore
import app.util.formatLegacyDate
import app.util.parseIsoDate
import com.tortevio.android.journey.model.ActiveContext
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOffer
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOfferType
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSellerType

// Keeps only the close-to-expiry offers when the requested offer is one of them, otherwise leaves them out
fun List<AppPdpOffer>.toOfferList(
    offerId: String?,
    productId: String,
    activeContexts: List<ActiveContext>?,
    quantityProducer: (String, String) -> Int, isSubstitutable: Boolean,
) = (if (any { it.type == AppPdpOfferType.CLOSE_TO_EXPIRY_DATE && it.id == offerId }) {
    filter { it.type == AppPdpOfferType.CLOSE_TO_EXPIRY_DATE }
} else {
    filter { it.type != AppPdpOfferType.CLOSE_TO_EXPIRY_DATE }
}).map { offer ->
    offer.toOffer(productId, activeContexts, quantityProducer, isSubstitutable)
}

fun AppPdpOffer.toOffer(
    productId: String,
    activeContexts: List<ActiveContext>?,
    quantityProducer: (String, String) -> Int,
    isSubstitutable: Boolean,
): Offer {
    val offerMapper = this
    // Takes the first context whose seller type string equals the enum name, so ONLINE matches
    // "ONLINE". The result is null when no contexts are given or none match.
    val context = activeContexts?.firstOrNull { it.context?.seller?.type == offerMapper.sellerType?.name }?.context
    val offerUi = toProductUi(productId, quantityProducer, context, isSubstitutable)
    val promise = offerMapper.toPdpPromise(activeContexts)
    // A null or unlisted seller type falls through to the else branch and throws.
    return when (sellerType) {
        AppPdpSellerType.STORE -> OfferStore(offerUi, promise)
        // A fee missing anywhere in the chain gives FreeDelivery. The delivery date is set only
        // when it parses as ISO and formats; otherwise it stays null.
        AppPdpSellerType.ONLINE -> OfferOnline(
            offerUi, promise,
            offerMapper.delivery?.fees?.fees?.amount?.let { DeliveryCost.Online(it.toDouble().toFloat()) }
                ?: DeliveryCost.FreeDelivery,
            delivery?.earliestDeliveryDate?.parseIsoDate()?.formatLegacyDate()?.let(EstimatedDelivery::StandardDelivery)
        )

        AppPdpSellerType.GROCERY -> OfferGrocery(offerUi, promise)

        else -> throw Exception("no Context")
    }
}
