/*
 * Models a LAD-type store as a serializable StoreSealed subtype whose type defaults to
 * StoreType.LAD.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

/**
 * Constructor calls must pass the nullable fields that have no default, and bookedSlot is encoded
 * by BookedSlotSerializer.
 */
@Serializable
data class LAD(
    override val type: StoreType = StoreType.LAD,
    override val name: String?,
    override val location: Location?,
    override val phoneNumber: String?,
    @Serializable(with = BookedSlotSerializer::class)
    override val bookedSlot: BookedSlot,
    val deliveryReference: DeliveryTerm? = null,
    val deliveryDate: String? = null,
    val nextAvailableSlot: NextAvailableSlot?,
    val storeReference: String? = null
) : StoreSealed()
