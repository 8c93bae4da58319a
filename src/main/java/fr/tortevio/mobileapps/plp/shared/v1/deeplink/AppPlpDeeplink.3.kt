package fr.tortevio.mobileapps.plp.shared.v1.deeplink

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through AppPlpDeeplinkSerializer instead of the default sealed-class
 * polymorphic serializer.
 */
@Serializable(with = AppPlpDeeplinkSerializer::class)
sealed class AppPlpDeeplink {


    @Serializable
    data class Favorite(
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.FAVORITE,
    ) : AppPlpDeeplink()


    @Serializable
    data class Homepage(
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.HOMEPAGE,
    ) : AppPlpDeeplink()

    /**
     * redeemCode may be null; type defaults to this subclass's own constant.
     */
    @Serializable
    data class DefiBeltalix(
        val redeemCode: String?,
        override val type: AppPlpDeeplinkType = AppPlpDeeplinkType.DEFI_BELTALIX,
    ) : AppPlpDeeplink()
}
