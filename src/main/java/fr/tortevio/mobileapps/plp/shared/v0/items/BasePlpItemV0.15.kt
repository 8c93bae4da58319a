package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// Base type of the PLP items. It is serialized through BasePlpItemV0Serializer, while
// the nested AppPlpVideo item uses its generated serializer.
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    /**
     * Hands out BasePlpItemV0Serializer, the same one named in the class annotation, so lookups
     * through the companion get the custom serializer.
     */
    companion object {
        fun serializer(): KSerializer<BasePlpItemV0> = BasePlpItemV0Serializer
    }

    /**
     * When the input omits type, it becomes the first BasePlpItemV0Type constant, so reordering
     * that enum changes the decoded default.
     */
    @Serializable
    data class AppPlpVideo(
        val id: String,
        val type: BasePlpItemV0Type = BasePlpItemV0Type.values().first(),
        val name: String?,
        val imageUrl: String?,
        val mainTitle: String?,
        val title: String?,
        val subtitle: String?,
        val backgroundColor: String?,
        val textColor: String?,
        val CTABackgroundColor: String?,
        val CTATextColor: String?,
        val videoURL: String?,
        val callToActionTitle: String?,
        val deepLink: String?,
        val mobileWidth: Long?,
        val mobileHeight: Long?,
        val tabletWidth: Long?,
        val tabletHeight: Long?,
    ) : BasePlpItemV0()
}
