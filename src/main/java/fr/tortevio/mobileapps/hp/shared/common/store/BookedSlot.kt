/*
 * Models a booked slot as one of four variants, each of which carries a type string equal to its
 * SerialName. The sealed class as a whole is encoded and decoded through BookedSlotSerializer,
 * while each variant also has its own generated serializer.
 */
package fr.tortevio.mobileapps.hp.shared.common.store

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = BookedSlotSerializer::class)
sealed class BookedSlot {
    /**
     * Each variant defaults this to its companion TYPE. Because it is a constructor parameter, a
     * caller can still pass a different string.
     */
    abstract val type: String
    
    @Serializable
    @SerialName("Invalid")
    data class Invalid(override val type: String = TYPE) : BookedSlot() {
        companion object {
            const val TYPE = "Invalid"
        }
    }
    
    @Serializable
    @SerialName("Express")
    data class Express(override val type: String = TYPE) : BookedSlot() {
        companion object {
            const val TYPE = "Express"
        }
    }
    
    @Serializable
    @SerialName("ExpressPartner")
    data class ExpressPartner(val start: String, val end: String, override val type: String = TYPE) : BookedSlot() {
        companion object {
            const val TYPE = "ExpressPartner"
        }
    }
    
    @Serializable
    @SerialName("Valid")
    data class Valid(
        val id: String,
        @Serializable(with = InstantIso8601Serializer::class)
        val startHour: Instant,
        @Serializable(with = InstantIso8601Serializer::class)
        val endHour: Instant,
        val isSliding: Boolean,
        override val type: String = TYPE,
    ) : BookedSlot() {
        companion object {
            const val TYPE = "Valid"
        }
    }
}
