/*
 * Models the homepage CMS components as a closed set of serializable data classes under one sealed
 * base. The base type is bound to a custom serializer, while each subclass carries its own
 * generated serializer and a serial name. Every subclass fills `typename` from its companion
 * `TYPE` constant unless input supplies a value.
 */
package fr.tortevio.mobileapps.hp.shared.v3

import fr.tortevio.mobileapps.hp.shared.v3.deeplink.AppHpDeeplink
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any request for the base type's serializer returns the named custom serializer rather than a
 * generated sealed-class one.
 */
@Serializable(AppHpCmsComponentV3Serializer::class)
sealed class AppHpCmsComponentV3 {
    abstract val id: String
    /**
     * Each subclass defaults this to its `TYPE`, so decoding input that lacks the field still
     * yields a type name.
     */
    abstract val typename: String

    @Serializable
    @SerialName("MerchComponent")
    data class MerchComponent(
        override val id: String,
        override val typename: String = TYPE,
        val position: Int,
        val areaQuery: String?,
        val metadata: AppHpAreaMetadataV3?,
        val bgColor: String?,
        val texts: List<AppHpTextV3>? = null,
        val imageUrl: String?,
        val redirect: AppHpDeeplink?
    ) : AppHpCmsComponentV3() {
        companion object {
            const val TYPE: String = "MerchComponent"
        }
    }

    @Serializable
    @SerialName("BreadCrumbBannerComponent")
    data class BreadCrumbComponent(
        override val id: String,
        override val typename: String = TYPE,
        val imageUrl: String? = null
    ) : AppHpCmsComponentV3() {
        companion object {
            const val TYPE: String = "BreadCrumbBannerComponent"
        }
    }

    // Its descriptor carries the same serial name as ApplicationBannerComponent.
    @Serializable
    @SerialName("ApplicationBannerComponent")
    data class ApplicationNavigationBannerComponent(
        override val id: String,
        override val typename: String = TYPE,
        val deeplink: AppHpDeeplink? = null,
        val imageUrl: String? = null,
        val title: String? = null,
        val mainText: String? = null,
        val bottomText: String? = null,
        val sponsored: Boolean,
        val endDate: kotlinx.datetime.Instant? = null,
        val backgroundColor: String,
        val textColor: String? = null,
    ) : AppHpCmsComponentV3() {
        companion object {
            /**
             * This `TYPE` differs from the class's serial name, so the default `typename` and the
             * serial name do not match here.
             */
            const val TYPE: String = "ApplicationNavigationBannerComponent"
        }
    }

    /**
     * Its serial name equals both its own `TYPE` and the navigation banner's serial name.
     */
    @Serializable
    @SerialName("ApplicationBannerComponent")
    data class ApplicationBannerComponent(
        override val id: String,
        override val typename: String = TYPE,
        val deeplink: AppHpDeeplink? = null,
        val imageUrl: String? = null,
        val introduction: String? = null,
        val main: String? = null,
        val explanationBig: String? = null,
        val explanationRegular: String? = null,
        val explanationSmall: String? = null,
        val legalNotice: String? = null,
    ) : AppHpCmsComponentV3() {
        companion object {
            const val TYPE: String = "ApplicationBannerComponent"
        }
    }
}
