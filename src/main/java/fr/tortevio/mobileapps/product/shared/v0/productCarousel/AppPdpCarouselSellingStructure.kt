/*
 * Serializable id-and-name pair; both fields are nullable and may decode as null.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable
data class AppPdpCarouselSellingStructure(
  val id: String?,
  val name: String?,
)
