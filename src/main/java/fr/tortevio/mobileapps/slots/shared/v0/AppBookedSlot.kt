package fr.tortevio.mobileapps.slots.shared.v0

import kotlinx.datetime.Instant
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

// Every property must be present in the serialized form, even where the constructor has a default
@Serializable
data class AppBookedSlot(
    @Required val id: String? = null,
    @Required val createdAt: Instant? = null,
    @Required val expirationDate: Instant? = null,
    @Required val status: String? = null,
    @Required val order: List<String>? = null,
    @Required val sellerOverflowId: String? = null,
    val overflow: Boolean
)
