package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

/** Retail-media button inside a PDP carousel. */
@Serializable public data class AppPdpCarouselBranoTixButton(val name: String?, val redirect: String?)
