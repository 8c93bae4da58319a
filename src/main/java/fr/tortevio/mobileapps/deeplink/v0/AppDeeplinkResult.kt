package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.Serializable

/**
 * Serialized through AppDeeplinkResultSerializer instead of the generated sealed-class serializer;
 * each subclass still has its own generated serializer.
 */
@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult {

    /**
     * The deeplink type.
     */
    abstract val type: AppDeeplinkType

    /**
     * The account deeplink.
     *
     * @property type the deeplink type
     */
    @Serializable
    data class Account(
        override val type: AppDeeplinkType = AppDeeplinkType.ACCOUNT
    ) : AppDeeplinkResult()

    /**
     * The app store deeplink.
     *
     * @property type the deeplink type
     */
    @Serializable
    data class AppStore(
        override val type: AppDeeplinkType = AppDeeplinkType.APPSTORE
    ) : AppDeeplinkResult()
}
