package fr.tortevio.mobileapps.plp.shared.v1.items

import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplink
import fr.tortevio.mobileapps.plp.shared.v1.deeplink.AppPlpDeeplinkSerializer
import kotlinx.serialization.Serializable

// Holds the nested breakzone and button item types, which are serializable data carriers.
// Members used here but declared elsewhere in this class:
//   abstract val id: String
//   abstract val type: BasePlpItemTypeV1
@Serializable(with = BasePlpItemV1Serializer::class)
sealed class BasePlpItemV1 {

    /**
     * type defaults to BREAKZONE, so decoded input that omits it still yields a breakzone. The
     * nullable deepLink, tracking and imageUrl may be absent.
     */
    @Serializable
    data class AppPlpBreakzone(
        override val id: String,
        override val type: BasePlpItemTypeV1 = BasePlpItemTypeV1.BREAKZONE,
        val position: Int,
        @Serializable(AppPlpDeeplinkSerializer::class) val deepLink: AppPlpDeeplink?,
        val tracking: String?,
        val imageUrl: String?
    ): BasePlpItemV1()

    /**
     * Not a BasePlpItemV1 subtype, so it carries no id or type. Both fields are nullable.
     */
    @Serializable
    data class AppPlpButton(
        val name: String?,
        @Serializable(AppPlpDeeplinkSerializer::class) val redirect: AppPlpDeeplink?
    )

}
