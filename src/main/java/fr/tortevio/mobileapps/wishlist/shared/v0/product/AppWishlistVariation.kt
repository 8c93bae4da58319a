/*
 * Models a wishlist product variation as a sealed hierarchy of color and size cases, each carrying
 * a title, a count and ids, decoded through the type-driven custom serializer.
 */
package fr.tortevio.mobileapps.wishlist.shared.v0.product

import kotlinx.serialization.Serializable

@Serializable(with = AppWishlistVariationSerializer::class)
sealed class AppWishlistVariation {

    abstract val type: String

    @Serializable
    data class Color(
            override val type: String = TYPE,
            val title: String,
            val count: Int,
            val ids: List<String>
    ) : AppWishlistVariation() {
        companion object {
            /**
             * Kept uppercase because the serializer uppercases the incoming type before comparing
             * it with this constant.
             */
            const val TYPE: String = "COLOR"
        }
    }

    @Serializable
    data class Size(
            override val type: String = TYPE,
            val title: String,
            val count: Int,
            val ids: List<String>
    ) : AppWishlistVariation() {
        companion object {
            const val TYPE: String = "SIZE"
        }
    }
}
