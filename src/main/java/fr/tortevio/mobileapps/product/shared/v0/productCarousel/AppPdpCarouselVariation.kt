/*
 * Sealed model with colour and size variants, each holding a title, count and id list, encoded
 * through a custom serializer.
 */
package fr.tortevio.mobileapps.product.shared.v0.productCarousel

import kotlinx.serialization.Serializable

@Serializable(with = AppCarouselProductVariationSerializer::class)
sealed class AppPdpCarouselVariation {
  /**
   * Each subclass defaults this to its own TYPE constant, though a caller may pass another value.
   */
  abstract val type: String

  @Serializable
  data class Color(
    override val type: String = TYPE,
    val title: String,
    val count: Int,
    val ids: List<String>,
  ) : AppPdpCarouselVariation() {
    companion object {
      const val TYPE = "COLOR"
    }
  }

  @Serializable
  data class Size(
    override val type: String = TYPE,
    val title: String,
    val count: Int,
    val ids: List<String>,
  ) : AppPdpCarouselVariation() {
    companion object {
      const val TYPE = "SIZE"
    }
  }
}
