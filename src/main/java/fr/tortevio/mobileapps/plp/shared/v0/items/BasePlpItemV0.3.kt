package fr.tortevio.mobileapps.plp.shared.v0.items

import kotlinx.serialization.Serializable

/**
 * All encoding and decoding go through BasePlpItemV0Serializer, not the generated sealed-class
 * serializer.
 */
@Serializable(with = BasePlpItemV0Serializer::class)
sealed class BasePlpItemV0 {

    abstract val id: String
    abstract val type: BasePlpItemV0Type

    @Serializable
    data class AppPlpBreakzone(
        override val id: String,
        override val type: BasePlpItemV0Type = BasePlpItemV0Type.BREAKZONE,
        val position: Int,
        val url: String?,
        val deepLink: String?,
        val tracking: String?,
        val imageUrl: String?
    ) : BasePlpItemV0()

    /**
     * Does not extend BasePlpItemV0, so it cannot be used where a BasePlpItemV0 is expected.
     */
    @Serializable
    data class AppPlpButton(
        val name: String?,
        val redirect: String?
    )
}
