package fr.tortevio.mobileapps.hp.shared.v3.deeplink

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through AppHpDeeplinkSerializer instead of the generated sealed-class
 * serializer.
 */
@Serializable(with = AppHpDeeplinkSerializer::class)
sealed class AppHpDeeplink {

    /**
     * Each subclass defaults this to its own constant, so type names the variant.
     */
    abstract val type: AppHpDeeplinkType

    // region account
    @Serializable
    data class Account(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.ACCOUNT,
    ) : AppHpDeeplink()
    // endregion account

    // region app store
    @Serializable
    data class AppStore(
        override val type: AppHpDeeplinkType = AppHpDeeplinkType.APPSTORE,
    ) : AppHpDeeplink()
    // endregion app store

}
