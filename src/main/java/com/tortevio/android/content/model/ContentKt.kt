/*
 * Typed filters over a flat list of CMS components. One overload filters by runtime class only.
 * The others first match on typename and then drop any item that is not an instance of T. The
 * named helpers below fix typenames for banners, butterflies and notifications.
 */
@file:JvmName("ContentKt")

package com.tortevio.android.content.model

inline fun <reified T : CmsComponent> List<CmsComponent>.getComponents(): List<T> {
    return filterIsInstance<T>()
}

inline fun <reified T : CmsComponent> List<CmsComponent>.getComponents(typename: ApplicationCmsComponentTypename): List<T> =
    mapNotNull {
        // A matching typename whose object has another class fails the reified as? cast and is
        // dropped without error.
        if (it.typename == typename.componentValue) {
            it as? T
        } else {
            null
        }
    }

inline fun <reified T : CmsComponent> List<CmsComponent>.getComponents(typenames: List<String>): List<T> =
    mapNotNull {
        // An empty typenames list yields an empty result; duplicate names have no effect.
        if (typenames.contains(it.typename)) {
            it as? T
        } else {
            null
        }
    }

/**
 * Retourne la liste des breakZone
 */
fun List<CmsComponent>.getBreakZoneComponents(): List<BannerEmerchComponent> =
        getComponents(ApplicationCmsComponentTypename.EMERCH_BANNER)

/**
 * Retourne la liste des offres fake butterflies
 */
fun List<CmsComponent>.getFakeButterflyComponents(): List<ImpulsePurchaseButterFlyComponent> =
    getComponents(ApplicationCmsComponentTypename.IMPULSE_PURCHASSE_BUTTER_FLY)

/**
 * Retourne la liste des fake butterflies + les composants inApp notification
 */
fun List<CmsComponent>.getNotificationComponentsAndImpulsePurchaseButterFly(): List<CmsComponent> =
        getComponents(
                listOf(
                    ApplicationCmsComponentTypename.IMPULSE_PURCHASSE_BUTTER_FLY.componentValue,
                    ApplicationCmsComponentTypename.NOTIFICATION_PRODUCT_COMPONENT.componentValue,
                    ApplicationCmsComponentTypename.NOTIFICATION_DYNAMIC_COMPONENT.componentValue
                )
        )
