/*
 * Serializable record for a drive-kind store, a StoreSealed subtype adding address, drive type,
 * restriction flag and slot details; bookedSlot uses BookedSlotSerializer.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

/**
 * Input that lacks type or openingHours still decodes, taking StoreType.DRIVE and null.
 */
@Serializable
data class Drive(
    override val type: StoreType = StoreType.DRIVE,
    override val name: String?,
    override val location: Location?,
    override val phoneNumber: String?,
    @Serializable(with = BookedSlotSerializer::class)
    override val bookedSlot: BookedSlot,
    val address: String?,
    val driveType: String?,
    val isRestricted: Boolean,
    val nextAvailableSlot: NextAvailableSlot?,
    val openingHours: OpeningHours? = null
) : StoreSealed()
