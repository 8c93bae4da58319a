package fr.tortevio.mobileapps.plp.shared.v0.items

import fr.tortevio.mobileapps.plp.shared.common.AppPlpTracking
import kotlinx.serialization.Serializable

/**
 * Subclasses are picked by BasePlpItemV0Serializer, not the default sealed-class polymorphic
 * serializer.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    /**
     * type defaults to TABLET_APP_BANNER when the decoded input omits it.
     */
    @Serializable
    data class AppPlpTabletBanner(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.TABLET_APP_BANNER,
        val tracking: AppPlpTracking.Kamino,
        val position: Int,
        val imageUrl: String?,
        val texts: List<AppPlpAssetText>? = null,
        val button: AppPlpButton? = null
    ) : BasePlpItemV0()
}
