/*
 * Models the store tied to a booking as a closed set of variants, so a `when` over a Store can
 * cover every case without an else branch. Each variant overrides the six shared properties,
 * passes them unchanged to the base constructor and adds its own fields. As data classes, the
 * variants get equality, hashing and copy built from all their constructor parameters.
 */
package com.tortevio.home.model.hp

import com.tortevio.core.repositories.journey.data.Location

/**
 * Base properties are open so the variants can override them. Of the shared properties, only
 * bookedSlot is non-nullable.
 */
sealed class Store(
    open val type: StoreType,
    open val name: String?,
    open val location: Location?,
    open val phoneNumber: String?,
    open val bookedSlot: BookedSlot,
    open val storeReference: String?
) {

    /**
     * Unlike the other variants, address is required and non-nullable. openingHours defaults to
     * null, so callers may leave it out.
     */
    data class Drive(
        override val type: StoreType,
        override val name: String?,
        override val location: Location?,
        override val phoneNumber: String?,
        override val bookedSlot: BookedSlot,
        override val storeReference: String?,
        val driveType: String?,
        val address: String,
        val isRestricted: Boolean,
        val nextAvailableSlot: NextAvailableSlot?,
        val openingHours: OpeningHours? = null,
    ) : Store(
        type = type,
        name = name,
        location = location,
        phoneNumber = phoneNumber,
        bookedSlot = bookedSlot,
        storeReference = storeReference,
    )

    /**
     * Has the same fields as LADExpress and LADPartner, so only the subclass itself tells the
     * three apart.
     */
    data class LAD(
        override val type: StoreType,
        override val name: String?,
        override val location: Location?,
        override val phoneNumber: String?,
        override val bookedSlot: BookedSlot,
        override val storeReference: String?,
        val deliveryReference: DeliveryTerm? = null,
        val deliveryDate: String? = null,
        val nextAvailableSlot: NextAvailableSlot?,
    ) : Store(
        type = type,
        name = name,
        location = location,
        phoneNumber = phoneNumber,
        bookedSlot = bookedSlot,
        storeReference = storeReference,
    )

    /**
     * deliveryReference and deliveryDate default to null, while nextAvailableSlot has no default
     * and must be passed, even when it is null.
     */
    data class LADExpress(
        override val type: StoreType,
        override val name: String?,
        override val location: Location?,
        override val phoneNumber: String?,
        override val bookedSlot: BookedSlot,
        override val storeReference: String?,
        val deliveryReference: DeliveryTerm? = null,
        val deliveryDate: String? = null,
        val nextAvailableSlot: NextAvailableSlot?,
    ) : Store(
        type = type,
        name = name,
        location = location,
        phoneNumber = phoneNumber,
        bookedSlot = bookedSlot,
        storeReference = storeReference,
    )

    /**
     * Same shape and defaults as LAD and LADExpress.
     */
    data class LADPartner(
        override val type: StoreType,
        override val name: String?,
        override val location: Location?,
        override val phoneNumber: String?,
        override val bookedSlot: BookedSlot,
        override val storeReference: String?,
        val deliveryReference: DeliveryTerm? = null,
        val deliveryDate: String? = null,
        val nextAvailableSlot: NextAvailableSlot?,
    ) : Store(
        type = type,
        name = name,
        location = location,
        phoneNumber = phoneNumber,
        bookedSlot = bookedSlot,
        storeReference = storeReference,
    )
}
