package fr.tortevio.mobileapps.deeplink.v0

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AppDeeplinkResultSerializer::class)
sealed class AppDeeplinkResult {

    abstract val type: AppDeeplinkType

    companion object {
        /**
         * Returns the same serializer the class annotation names, so both lookups agree.
         */
        fun serializer(): KSerializer<AppDeeplinkResult> {
            return AppDeeplinkResultSerializer
        }
    }

    /**
     * Type defaults to PDP; isCloseToExpiryDate defaults to false.
     */
    @Serializable
    data class PDP(
        val productReference: String,
        val isCloseToExpiryDate: Boolean = false,
        override val type: AppDeeplinkType = AppDeeplinkType.PDP
    ) : AppDeeplinkResult()

}
