/*
 * Sealed base for stores, decoded through StoreSerializer; subclasses give a required type and
 * nullable name, phone, location and booked slot.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

@Serializable(with = StoreSerializer::class)
sealed class StoreSealed {
    abstract val name: String?
    abstract val phoneNumber: String?
    abstract val location: Location?
    abstract val type: StoreType
    abstract val bookedSlot: BookedSlot?
}
