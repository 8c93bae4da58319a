/*
 * Gathers the data for showing one product as immutable state: name, image, flaps, rating, best
 * offer, prices, promises, cart behavior, wishlist and tracking.
 */
package app.offer

import com.tortevio.core.TextResource
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.PriceUi
import com.tortevio.design.state.TrackingState

/**
 * behaviorCart is non-null and reports a quantity fetched through its callback on each read, not
 * stored here.
 */
data class BffProductState(
    val id: String,
    val name: String,
    val brand: String?,
    val imageState: ImageState?,
    val origin: String?,
    val headerFlap: ProductFlapState?,
    val rating: ProductRatingState?,
    val marketPlaceName: String?,
    val isSponsored: Boolean,
    val icons: List<String>?,
    val unitValues: List<TextResource>?,
    val bestOffer: BestOfferUi?,
    val priceUi: PriceUi?,
    val bffShortDiscountFlapState: List<BffShortDiscountFlapState>?,
    val areaFlapState: OfferState?,
    val promisesState: List<PromiseInfo>?,
    val behaviorCart: BehaviorCartUI,
    val wishlistState: QuantityOperation?,
    val tracking: TrackingState?,
    val expireLabel: TextResource?,
    val repairabilityIndexPictoUrl: String?,
    val energyClassPictoUrl: String?,
    val isNotSold: Boolean,
    val isGrocery: Boolean
) : ProductStateContract {
    /**
     * Empty companion that lets extensions be declared on BffProductState itself.
     */
    companion object
}
