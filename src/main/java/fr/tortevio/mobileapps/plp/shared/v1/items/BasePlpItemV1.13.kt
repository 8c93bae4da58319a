package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

/**
 * The whole hierarchy is encoded and decoded by BasePlpItemV1Serializer instead of the default
 * sealed-class serializer.
 */
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    /**
     * Only type has a default, VIDEO; the nullable fields have none, so their keys must be present
     * unless the Json configuration relaxes this.
     */
    @Serializable
    data class AppPlpVideo(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.VIDEO,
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
        @Serializable(with = AppPlpDeeplinkSerializer::class) val deepLink: AppPlpDeeplink?,
        val width: Long?,
        val height: Long?,
    ) : BasePlpItemV1()
}
