/*
 * Serializable store record of the LAD partner kind, adding delivery and slot details to the
 * fields shared through StoreSealed.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

/**
 * Type defaults to LAD_PARTNER, bookedSlot is encoded by BookedSlotSerializer, and
 * nextAvailableSlot may be null but must still be passed.
 */
@Serializable
data class LADPartner(
    override val type: StoreType = StoreType.LAD_PARTNER,
    override val name: String?,
    override val location: Location?,
    override val phoneNumber: String?,
    @Serializable(with = BookedSlotSerializer::class)
    override val bookedSlot: BookedSlot,
    val deliveryReference: DeliveryTerm? = null,
    val deliveryDate: String? = null,
    val nextAvailableSlot: NextAvailableSlot?,
    val storeReference: String? = null,
) : StoreSealed()
