/*
 * Models the home-page CMS components as a closed sealed hierarchy, so a value of the base type
 * can only be one of the variants declared here. The base type is serialized through
 * AppHpCmsComponentV2AbstractSerializer, and each concrete variant is its own
 * kotlinx.serialization data class. Every variant carries an id and a typename and exposes a TYPE
 * constant. Most variants default typename to that same constant, so an instance built in code
 * agrees with its TYPE. The two product variants share a further set of fields through the nested
 * BombProductComponent sealed class.
 */
package fr.tortevio.mobileapps.hp.shared.v2

import kotlinx.serialization.Serializable

/**
 * Serialization of the base type goes through the named serializer instead of the plugin-generated
 * sealed-class serializer.
 */
@Serializable(AppHpCmsComponentV2AbstractSerializer::class)
sealed class AppHpCmsComponentV2 {

    /**
     * No variant gives id a default, so with default Json settings a payload without an id fails
     * to decode.
     */
    abstract val id: String
    /**
     * This is nullable at the base so that each variant can choose how to treat it.
     * MerchandisingComponent and FooterComponent narrow it to a required non-null String. The
     * other variants make it optional, with a default equal to their TYPE.
     */
    abstract val typename: String?

    @Serializable
    data class MerchandisingComponent(
        override val id: String,
        override val typename: String
    ) : AppHpCmsComponentV2() {
        companion object {
            /**
             * Unlike most variants, typename has no default here, so it must come from the payload
             * or the constructor call.
             */
            const val TYPE = "MerchandisingComponent"
        }
    }

    /**
     * Every field except id is optional. A payload carrying only an id therefore decodes with
     * typename set to "ProductListMerchandisingComponent" and every other field null.
     */
    @Serializable
    data class ProductListMerchandisingComponent(
        override val id: String,
        override val typename: String? = "ProductListMerchandisingComponent",
        val name: String? = null,
        val position: Int? = null,
        val type: String? = null,
        val pageId: String? = null,
        val spaceId: String? = null,
        val mobileLimit: Int? = null,
        val desktopLimit: Int? = null
    ) : AppHpCmsComponentV2() {
        companion object {
            const val TYPE = "ProductListMerchandisingComponent"
        }
    }

    @Serializable
    data class FooterComponent(
        override val id: String,
        override val typename: String
    ) : AppHpCmsComponentV2() {
        companion object {
            /**
             * As with MerchandisingComponent, typename here is required and non-null.
             */
            const val TYPE = "FooterComponent"
        }
    }

    @Serializable
    data class ApplicationBannerComponent(
        override val id: String,
        override val typename: String? = "ApplicationBannerComponent",
        val targetType: String? = null,
        val target: String? = null,
        val mobileUrl: String? = null,
        val tabletUrl: String? = null,
        val introduction: String? = null,
        val main: String? = null,
        val explanationBig: String? = null,
        val explanationRegular: String? = null,
        val explanationSmall: String? = null,
        val legalNotice: String? = null
    ) : AppHpCmsComponentV2() {
        companion object {
            const val TYPE = "ApplicationBannerComponent"
        }
    }

    /**
     * Both the typename default and TYPE are "BreadCrumbBannerComponent", so the string naming
     * this variant differs from its Kotlin class name.
     */
    @Serializable
    data class BreadCrumbComponent(
        override val id: String,
        override val typename: String? = "BreadCrumbBannerComponent",
        val mobileUrl: String? = null,
        val tabletUrl: String? = null
    ) : AppHpCmsComponentV2() {
        companion object {
            const val TYPE = "BreadCrumbBannerComponent"
        }
    }

    /**
     * campaignId and campaignName are nullable but have no default. With default Json settings
     * both keys must appear in the payload, even as null, and constructor calls must pass them.
     */
    @Serializable
    data class ProductListBannerEmerchComponent(
        override val id: String,
        override val typename: String? = "ProductListBannerEmerchComponent",
        val name: String? = null,
        val mobileUrl: String? = null,
        val tabletUrl: String? = null,
        val targetType: String? = null,
        val target: String? = null,
        val alt: String? = null,
        val campaignId: String?,
        val campaignName: String?
    ) : AppHpCmsComponentV2() {
        companion object {
            const val TYPE = "ProductListBannerEmerchComponent"
        }
    }

    /**
     * Besides campaignId and campaignName, three fields are non-null with no default. These are
     * customerMustHaveALoyaltyCard and customerMustBeConnected, held as Strings, and
     * keepNotificationOnScreen, held as a Boolean. With default Json settings, a payload missing
     * any of them fails to decode.
     */
    @Serializable
    data class NotificationDynamicComponent(
        override val id: String,
        override val typename: String? = "NotificationDynamicComponent",
        val name: String? = null,
        val target: String? = null,
        val mobileUrl: String? = null,
        val tabletUrl: String? = null,
        val introduction: String? = null,
        val main: String? = null,
        val explanation: String? = null,
        val explanationBig: String? = null,
        val delayBefore: Long? = null,
        val displayDuration: Long? = null,
        val flap: String? = null,
        val campaignId: String?,
        val campaignName: String?,
        val customerMustHaveALoyaltyCard: String,
        val customerMustBeConnected: String,
        val keepNotificationOnScreen: Boolean
    ) : AppHpCmsComponentV2() {
        companion object {
            const val TYPE = "NotificationDynamicComponent"
        }
    }

    /**
     * Nested sealed layer for the two product variants. Code holding a BombProductComponent can
     * read the shared product fields below without checking which concrete class it has.
     */
    @Serializable
    sealed class BombProductComponent : AppHpCmsComponentV2() {
        /**
         * These are abstract and nullable so that each variant supplies them. ButterflyComponent
         * defaults all of them to null, while NotificationProductComponent leaves campaignId and
         * campaignName without defaults.
         */
        abstract val name: String?
        abstract val productReference: String?
        abstract val flap: String?
        abstract val introduction: String?
        abstract val main: String?
        abstract val mobileUrl: String?
        abstract val tabletUrl: String?
        abstract val campaignId: String?
        abstract val campaignName: String?

        @Serializable
        data class ButterflyComponent(
            override val id: String,
            override val typename: String? = "ProductListButterflyComponent",
            override val name: String? = null,
            override val productReference: String? = null,
            override val flap: String? = null,
            override val introduction: String? = null,
            override val main: String? = null,
            val target: String? = null,
            val explanation: String? = null,
            override val campaignId: String? = null,
            override val campaignName: String? = null,
            override val mobileUrl: String? = null,
            override val tabletUrl: String? = null,
        ) : BombProductComponent() {
            companion object {
                const val TYPE = "ProductListButterflyComponent"
            }
        }

        /**
         * Compared with ButterflyComponent, this variant adds legalNotice and has no target. It
         * also requires campaignId and campaignName to be passed, though null is allowed.
         */
        @Serializable
        data class NotificationProductComponent(
            override val id: String,
            override val typename: String? = "NotificationProductComponent",
            override val name: String? = null,
            override val productReference: String? = null,
            override val flap: String? = null,
            override val introduction: String? = null,
            override val main: String? = null,
            val explanation: String? = null,
            val legalNotice: String? = null,
            override val campaignId: String?,
            override val campaignName: String?,
            override val mobileUrl: String? = null,
            override val tabletUrl: String? = null
        ) : BombProductComponent() {
            companion object {
                const val TYPE = "NotificationProductComponent"
            }
        }
    }
}
