/*
 * Maps product-detail offer and media payloads into UI state. toProductUi is the entry point: it
 * builds one OfferUiState from an offer, using toStockState for the stock or discount flap and
 * toCartAction for the cart button. It fills absent thresholds and cart limits with 0, and it
 * turns a null quantity from quantityProducer into 0. It picks taxes by fixed ids and keeps the
 * raw offer alongside the derived fields. toMediaUi is independent of this path and pairs a media
 * URL with a localized title.
 */
package app.product.detail

import app.offer.BehaviorCartUI
import app.offer.OpenMode
import app.offer.ProductAction
import app.offer.SellerMarketPlace
import app.order.common.StringResources
import app.plp.mapper2.toFlapDiscount
import app.plp.mapper2.toMarkupItem
import app.util.daysUntil
import app.util.formatTimestampDate
import com.tortevio.core.repositories.journey.data.OfferingContext
import com.tortevio.core.TextResource
import com.tortevio.design.state.CouponUi
import com.tortevio.design.state.OfferState
import com.tortevio.design.state.toFlapUi
import com.tortevio.design.state.toPriceUi
import fr.tortevio.mobileapps.product.shared.v0.AppPdpCartAction
import fr.tortevio.mobileapps.product.shared.v0.AppPdpDiscountsMarkup
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFlapDiscount
import fr.tortevio.mobileapps.product.shared.v0.AppPdpMedia
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOffer
import fr.tortevio.mobileapps.product.shared.v0.MediaType
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import app.res.DateFormatResIds

/**
 * Transforme un [AppPdpCartAction] en action utilisateur. Une action absente ou inconnue désactive le panier.
 */
fun AppPdpCartAction?.toCartAction(): ProductAction = when (this) {
    AppPdpCartAction.ADD_TO_CART -> ProductAction.AddToCart
    AppPdpCartAction.OPEN_STORE_LOCATOR -> ProductAction.OpenStoreLocator
    else -> ProductAction.Disable
}

/**
 * Transforme un [AppPdpOffer] en un [OfferState].
 */
fun AppPdpOffer?.toStockState(isSubstitutable: Boolean): OfferState? = when {
    // Order matters here: a missing or unavailable offer is NotSoldState before stock is looked
    // at, so isAvailable=false with stock on hand still gives NotSoldState.
    this == null || !isAvailable -> OfferState.NotSoldState
    // Lack of stock only counts for non-virtual offers; a virtual offer with no stock falls
    // through to the discount branch.
    !hasStockAvailable && !isVirtual -> OfferState.SoonAvailableState(isSubstitutable)
    else -> areaDiscountsContainer?.let {
        when {
            // A coupon takes priority over area discounts and is shown with OpenMode.MANUAL, using
            // the coupon id converted to text.
            it.couponDiscount != null -> OfferState.CouponState(CouponUi(it.couponDiscount!!.couponId.toString(), it.couponDiscount!!.discountLabel, OpenMode.MANUAL))
            // Null and empty lists both give null; otherwise discounts that toMarkupItem maps to
            // null are dropped, so DiscountState may hold fewer items than the payload.
            it.areaDiscounts.isNullOrEmpty() -> null
            else -> OfferState.DiscountState(it.areaDiscounts!!.mapNotNull(AppPdpDiscountsMarkup::toMarkupItem))
        }
    }
}

/**
 * Compares raw values instead of enum entries; a type with no matching raw value gets
 * TextResource.Empty as its title, and the URL is kept.
 */
fun AppPdpMedia.toMediaUi() = ProductMedia(
    when (type.rawValue) {
        MediaType.ENERGETIC.rawValue -> TextResource.NoArgs(StringResources.product_detail_media_energetic)
        MediaType.REPARABILITY.rawValue -> TextResource.NoArgs(StringResources.product_detail_media_reparability)
        MediaType.MANUAL.rawValue -> TextResource.NoArgs(StringResources.product_detail_media_manual)
        MediaType.EU.rawValue -> TextResource.NoArgs(StringResources.product_detail_media_eu)
        else -> TextResource.Empty
    },
    url,
)

/**
 * Transforme une [AppPdpOffer] en [OfferUiState].
 */
fun AppPdpOffer.toProductUi(
    productId: String,
    quantityProducer: (String, String) -> Int?,
    offeringContext: OfferingContext?,
    isSubstitutable: Boolean,
) = OfferUiState(
    productId = productId,
    priceUi = toPriceUi(),
    flap = flaps?.firstOrNull()?.toFlapUi(),
    sellerMarkerPlace = when {
        // A seller is built only when name, seller id and store reference are all present; if any
        // one is null, sellerMarkerPlace is null.
        marketPlaceName != null && sellerId != null && storeReferenceId != null -> SellerMarketPlace(
            id = sellerId!!,
            storeReferenceId = storeReferenceId!!,
            name = marketPlaceName!!,
        )
        else -> null
    },
    origin = origin,
    storeName = offeringContext?.pointOfService?.name ?: offeringContext?.address?.city,
    bffShortDiscountFlapState = discounts?.mapNotNull(AppPdpFlapDiscount::toFlapDiscount),
    areaFlapState = toStockState(isSubstitutable),
    endDiscountDate = areaDiscountsContainer?.areaDiscounts?.firstOrNull()?.endDate?.let {
        // Only the first area discount's end date is used; later discounts never affect this
        // label.
        it.formatTimestampDate()
    },
    ecoTax = taxes?.find { it.id == "DEEE" }?.let { TaxUi.create(it.id, it.value?.amount, it.value?.currency, it.rate) },
    remTax = taxes?.find { it.id == "SORECOP" }?.let { TaxUi.create(it.id, it.value?.amount, it.value?.currency, it.rate) },
    ecoPartFurnitureTax = taxes?.find { it.id == "FURNITURE" }?.let { TaxUi.create(it.id, it.value?.amount, it.value?.currency, it.rate) },
    offer = this,
    behaviorCart = BehaviorCartUI(
        productId = productId,
        offerId = id,
        threshold = areaDiscountsContainer?.areaDiscounts?.firstOrNull()?.quantityThreshold ?: 0,
        maxStockQuantity = maxQuantityInCart ?: 0,
        actionCart = cartAction.toCartAction(),
        _quantityProducer = { productId, offerId -> quantityProducer(productId, offerId.orEmpty()) ?: 0 },
    ),
    expireDateLabel = expiryDate?.let {
        // The expiry timestamp is turned into a calendar date in the device's current time zone,
        // so the day count depends on that zone.
        it.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.toJavaLocalDate()?.let {
            // The same daysUntil result serves as both the plural quantity and the format
            // argument.
            TextResource.PluralFormatted(DateFormatResIds.expiry_days_left, it.daysUntil(), it.daysUntil())
        }
    },
    wishlistAvailableConstraint = { isFresh: Boolean, number: Int ->
        isFresh && type?.name != "CLOSE_TO_EXPIRY_DATE" && number == 0
    },
)
