package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.Serializable

/**
 * Serialization of every subtype goes through BasePlpItemV0Serializer instead of the plugin's
 * built-in sealed-class handling.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    abstract val id: String
    abstract val type: BasePlpItemV0Type

    @Serializable
    data class AppPlpVideo(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.VIDEO,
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
        val tabletHeight: Long?
    ) : BasePlpItemV0()
}
