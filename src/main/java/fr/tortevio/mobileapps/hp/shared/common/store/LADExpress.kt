/*
 * Describes an express store as serializable data, fixing its type to LAD_EXPRESS and defaulting
 * its booked slot to an express slot encoded through BookedSlotSerializer.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.serialization.Serializable

/**
 * Name, location, phoneNumber and nextAvailableSlot have no defaults, so every constructor call
 * and decoded input must supply them, though each may be null.
 */
@Serializable
data class LADExpress(
    override val type: StoreType = StoreType.LAD_EXPRESS,
    override val name: String?,
    override val location: Location?,
    override val phoneNumber: String?,
    @Serializable(with = BookedSlotSerializer::class)
    override val bookedSlot: BookedSlot = BookedSlot.Express(),
    val deliveryReference: DeliveryTerm? = null,
    val deliveryDate: String? = null,
    val nextAvailableSlot: NextAvailableSlot?,
    val storeReference: String? = null,
) : StoreSealed()
