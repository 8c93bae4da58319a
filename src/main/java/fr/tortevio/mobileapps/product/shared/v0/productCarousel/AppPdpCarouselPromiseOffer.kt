package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import fr.tortevio.mobileapps.product.shared.v0.AppPdpPromiseOfferType
import kotlinx.serialization.Serializable

/** Promise offer inside a PDP carousel. */
@Serializable
public data class AppPdpCarouselPromiseOffer(val type: AppPdpPromiseOfferType, val deliveryValue: String? = null)
