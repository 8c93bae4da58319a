/*
 * Models the store entries shown by the store locator as a closed hierarchy: every StoreUi is one
 * of five data classes, three under LAD and two under Drive, so a when over StoreUi or over either
 * branch can be exhaustive. The private constructors of StoreUi, LAD and Drive let only the
 * classes nested here extend them, and each leaf passes its own values up the chain. LAD leaves
 * carry nullable seller and point-of-service identifiers. Drive leaves add an id, a marker
 * drawable and optional coordinates, and get their store type from their drive type instead of
 * taking it as an argument.
 */
package com.tortevio.storelocator.model

import androidx.annotation.DrawableRes
import com.tortevio.android.journey.model.DriveTypeUi
import com.tortevio.android.journey.model.FilterStoreType

/**
 * Holds the fields common to every entry. Each leaf overrides all of them, so reads return the
 * leaf's own constructor values. Extending StoreLocatorItem lets entries sit alongside other
 * locator items.
 */
sealed class StoreUi private constructor(
    open val storeType: FilterStoreType.Store,
    open val storeName: String,
    open val isOpenSunday: Boolean,
    open val isDeliveryTodayAvailable: Boolean,
    open val isDeliveryInOneHourAvailable: Boolean,
) : StoreLocatorItem() {

    /**
     * The three LAD leaves have identical fields and differ only by class, so code that branches
     * on the kind of LAD store must check the subclass. sellerId, pointOfServiceId and subtitle
     * may all be null.
     */
    sealed class LAD private constructor(
        override val storeType: FilterStoreType.Store,
        override val storeName: String,
        override val isOpenSunday: Boolean,
        override val isDeliveryTodayAvailable: Boolean,
        override val isDeliveryInOneHourAvailable: Boolean,
        open val sellerId: String?,
        open val pointOfServiceId: String?,
        open val subtitle: SubtitleUi?
    ) : StoreUi(
        storeType,
        storeName,
        isOpenSunday,
        isDeliveryTodayAvailable,
        isDeliveryInOneHourAvailable
    ) {

        /**
         * Sunday opening and both delivery flags default to false. A partner built with only type,
         * name, ids and subtitle therefore reports no extra services. The two sibling classes use
         * the same defaults.
         */
        data class LADPartner(
            override val storeType: FilterStoreType.Store,
            override val storeName: String,
            override val isOpenSunday: Boolean = false,
            override val isDeliveryTodayAvailable: Boolean = false,
            override val isDeliveryInOneHourAvailable: Boolean = false,
            override val sellerId: String?,
            override val pointOfServiceId: String?,
            override val subtitle: SubtitleUi?
        ) : LAD(
            storeType,
            storeName,
            isOpenSunday,
            isDeliveryTodayAvailable,
            isDeliveryInOneHourAvailable,
            pointOfServiceId,
            sellerId,
            subtitle
        )

        /**
         * The generated equals checks the class as well as all eight values, so a LADAuchan never
         * equals a LADPartner, even when every field matches.
         */
        data class LADAuchan(
            override val storeType: FilterStoreType.Store,
            override val storeName: String,
            override val isOpenSunday: Boolean = false,
            override val isDeliveryTodayAvailable: Boolean = false,
            override val isDeliveryInOneHourAvailable: Boolean = false,
            override val sellerId: String?,
            override val pointOfServiceId: String?,
            override val subtitle: SubtitleUi?
        ) : LAD(
            storeType,
            storeName,
            isOpenSunday,
            isDeliveryTodayAvailable,
            isDeliveryInOneHourAvailable,
            pointOfServiceId,
            sellerId,
            subtitle
        )

        /**
         * Has the same shape and defaults as the other two LAD leaves; only its class tells it
         * apart.
         */
        data class LADExpress(
            override val storeType: FilterStoreType.Store,
            override val storeName: String,
            override val isOpenSunday: Boolean = false,
            override val isDeliveryTodayAvailable: Boolean = false,
            override val isDeliveryInOneHourAvailable: Boolean = false,
            override val sellerId: String?,
            override val pointOfServiceId: String?,
            override val subtitle: SubtitleUi?
        ) : LAD(
            storeType,
            storeName,
            isOpenSunday,
            isDeliveryTodayAvailable,
            isDeliveryInOneHourAvailable,
            pointOfServiceId,
            sellerId,
            subtitle
        )
    }

    /**
     * storeType is not a parameter here. It is computed once, when the object is built, by calling
     * toStoreType on type, so it always follows the drive type passed in. No Drive leaf has
     * defaults, so every flag must be supplied. latitude and longitude are nullable, so map code
     * must handle entries without a position.
     */
    sealed class Drive private constructor(
        open val id: String?,
        open val type: DriveTypeUi,
        override val isOpenSunday: Boolean,
        override val isDeliveryTodayAvailable: Boolean,
        override val isDeliveryInOneHourAvailable: Boolean,
        override val storeName: String,
        open @DrawableRes val markerRes: Int,
        open val latitude: Double?,
        open val longitude: Double?
    ) : StoreUi(
        type.toStoreType(),
        storeName,
        isOpenSunday,
        isDeliveryTodayAvailable,
        isDeliveryInOneHourAvailable
    ) {
        /**
         * Adds fields that only this kind carries: a nullable Int eventName, an isClickable flag,
         * and an optional sellerId and subtitle.
         */
        data class Online(
            override val id: String?,
            override val type: DriveTypeUi,
            override val isOpenSunday: Boolean,
            override val isDeliveryTodayAvailable: Boolean,
            override val isDeliveryInOneHourAvailable: Boolean,
            override val storeName: String,
            override @DrawableRes val markerRes: Int,
            override val latitude: Double?,
            override val longitude: Double?,
            val eventName: Int?,
            val isClickable: Boolean,
            val sellerId: String?,
            val subtitle: SubtitleUi?,
        ) : Drive(
            id,
            type,
            isOpenSunday,
            isDeliveryTodayAvailable,
            isDeliveryInOneHourAvailable,
            storeName,
            markerRes,
            latitude,
            longitude
        )

        /**
         * Unlike Online, this class requires a non-null subtitle and has no sellerId, eventName or
         * isClickable.
         */
        data class Physical(
            override val id: String?,
            override val type: DriveTypeUi,
            override val isOpenSunday: Boolean,
            override val isDeliveryTodayAvailable: Boolean,
            override val isDeliveryInOneHourAvailable: Boolean,
            override val storeName: String,
            override @DrawableRes val markerRes: Int,
            override val latitude: Double?,
            override val longitude: Double?,
            val subtitle: SubtitleUi,
        ) : Drive(
            id,
            type,
            isOpenSunday,
            isDeliveryTodayAvailable,
            isDeliveryInOneHourAvailable,
            storeName,
            markerRes,
            latitude,
            longitude
        )
    }
}
