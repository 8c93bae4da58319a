/*
 * Models home page components as a sealed hierarchy with two banner variants, mobile and tablet,
 * that share one field set; serialization goes through the custom serializer named on the base
 * class.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * a component that is shown on the HomePage
 */
@Serializable(with = AppHpMerchComponentV2Serializer::class)
public sealed class AppHpMerchComponentV2 {
    public abstract val id: String

    public abstract val position: Int

    /**
     * Each subclass defaults this to its TYPE constant, which is also its SerialName, so a banner
     * built without an explicit type matches the name it is registered under.
     */
    public abstract val type: String

    public abstract val areaQuery: String?

    public abstract val metadata: AppHpAreaMetadataV2?

    public abstract val bgColor: String?

    @Serializable
    @SerialName(ComponentMobileBanner.TYPE)
    public data class ComponentMobileBanner
        /**
         * imageUrl, redirect and bgColor are nullable but have no defaults, so callers must pass
         * them, even as null.
         */
        public constructor(
        override val id: String,
        override val position: Int,
        override val type: String = TYPE,
        override val areaQuery: String? = null,
        override val metadata: AppHpAreaMetadataV2? = null,
        public val texts: List<AppHpTextV2>? = null,
        public val imageUrl: String?,
        public val redirect: String?,
        override val bgColor: String?,
    ) : AppHpMerchComponentV2() {
        public companion object {
            public const val TYPE: String = "MOBILE-APP-BANNER"
        }
    }

    @Serializable
    @SerialName(ComponentTabletBanner.TYPE)
    public data class ComponentTabletBanner
        /**
         * Same parameters and defaults as the mobile banner; only TYPE differs.
         */
        public constructor(
        override val id: String,
        override val position: Int,
        override val type: String = TYPE,
        override val areaQuery: String? = null,
        override val metadata: AppHpAreaMetadataV2? = null,
        public val texts: List<AppHpTextV2>? = null,
        public val imageUrl: String?,
        public val redirect: String?,
        override val bgColor: String?
    ) : AppHpMerchComponentV2() {
        // Must be const to appear in the SerialName annotation.
        public companion object {
            public const val TYPE: String = "TABLET-APP-BANNER"
        }
    }
}
