/*
 * Models schedule exceptions as a sealed type: a one-day opening with hours, or a closure from a
 * start date. Decoding goes through ExceptionalHourSerializer, which picks the subtype from its
 * type field.
 */
package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ExceptionalHourSerializer::class)
sealed class ExceptionalHour {
    /**
     * Each subtype defaults this to its TYPE constant, so encoded JSON carries the value the
     * serializer reads back.
     */
    abstract val type: String

    @Serializable
    @SerialName(Open.TYPE)
    data class Open(
        val date: String,
        val startHour: String,
        val endHour: String?,
        override val type: String = TYPE
    ) : ExceptionalHour() {
        companion object {
            const val TYPE = "OPEN"
        }
    }

    @Serializable
    @SerialName(Close.TYPE)
    data class Close(
        val startDate: String,
        val endDate: String? = null,
        override val type: String = TYPE
    ) : ExceptionalHour() {
        companion object {
            const val TYPE = "CLOSE"
        }
    }
}
