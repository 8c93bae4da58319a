/*
 * Gathers the fields of one product into a single immutable data class, built mostly from the
 * shared v0 AppPdp types. Because it is a data class, two instances are equal when every field
 * matches, and copy can change selected fields while keeping the rest.
 */
package com.tortevio.product_repository.model

import fr.tortevio.mobileapps.product.shared.v0.AppPdpFeature
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFlap
import fr.tortevio.mobileapps.product.shared.v0.AppPdpIcon
import fr.tortevio.mobileapps.product.shared.v0.AppPdpMedia
import fr.tortevio.mobileapps.product.shared.v0.AppPdpNutriscore
import fr.tortevio.mobileapps.product.shared.v0.AppPdpOffer
import fr.tortevio.mobileapps.product.shared.v0.AppPdpRating
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSellingStructure
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSubFeature
import fr.tortevio.mobileapps.product.shared.v0.AppPdpVariation
import fr.tortevio.mobileapps.product.shared.v0.ProductItemType

/**
 * Only id, type, name, prettyName, offers and isSubstitutable are non-null, so any other field may
 * be absent, and offers can still be an empty list. bundleProducts holds further BFFProduct
 * values, so one product can nest complete products, and equality and hashing also compare those
 * nested entries field by field.
 */
data class BFFProduct(
  val id: String,
  val ean: String?,
  val type: ProductItemType,
  val name: String,
  val prettyName: String,
  val shortDescription: String?,
  val description: String?,
  val commercialDescription: String?,
  val rating: AppPdpRating?,
  val images: List<String>?,
  val flap: AppPdpFlap?,
  val offers: List<AppPdpOffer>,
  val iconFeatures: List<AppPdpIcon>?,
  val nutriscore: AppPdpNutriscore?,
  val packagings: List<String>?,
  val allergens: List<String>?,
  val repairaibilityFeature: AppPdpSubFeature.Technical?,
  val energyClassFeature: AppPdpSubFeature.Technical?,
  val medias: List<AppPdpMedia>?,
  val featureGroups: List<AppPdpFeature>?,
  val legalNotice: String?,
  val warrantyDuration: String?,
  val variations: List<AppPdpVariation>?,
  val variantIdSelected: String?,
  val panoplyProductIds: List<String>?,
  val bundleProducts: List<BFFProduct>?,
  val isSubstitutable: Boolean,
  val parentShelve: AppPdpSellingStructure?,
  val shareUrl: String?
)
