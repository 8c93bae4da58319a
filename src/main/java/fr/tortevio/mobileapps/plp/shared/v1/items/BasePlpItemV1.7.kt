package fr.tortevio.mobileapps.plp.shared.v1.items

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through BasePlpItemV1Serializer rather than default sealed-class
 * polymorphism.
 */
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {
     abstract val id: String
     /**
      * Each subclass defaults this to its own constant; nothing here rejects a mismatched explicit
      * value.
      */
     abstract val type: BasePlpItemTypeV1

     @Serializable
     data class AppPlpHub(
          override val id: String,
          override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.HUB,
          val name: String,
          val productTotalCount: Int,
          val items: List<AppPlpProductV1>,
          val catalogType: String?,
     ) : BasePlpItemV1()

     @Serializable
     data class AppPlpMediaSponsored(
          override val id: String,
          override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.MEDIA_SPONSORED,
          val position: Int,
          val product: AppPlpProductV1,
     ) : BasePlpItemV1() {
          public companion object {
               public const val LIMIT_PRODUCT_PLP: Int = 20
          }
     }
}
