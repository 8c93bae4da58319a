/*
 * Models a one-off change to a store's schedule as a serializable sealed type: either an opening
 * on one date from a start time to an optional end time, or a closure from a start date to an
 * optional end date. Dates and times are encoded as ISO 8601 strings.
 */
package fr.tortevio.mobileapps.store.shared.v0

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class AppStoreExceptionalHour {
    /**
     * The serial name tags each encoded subclass so decoding picks the right variant.
     */
    @Serializable
    @SerialName("OPEN")
    data class Open constructor(
        @Serializable(with = LocalDateIso8601Serializer::class)
        val date: LocalDate,
        @Serializable(with = LocalTimeIso8601Serializer::class)
        val startHour: LocalTime,
        @Serializable(with = LocalTimeIso8601Serializer::class)
        val endHour: LocalTime?,
    ) : AppStoreExceptionalHour()

    /**
     * endDate defaults to null, so encoded input may omit it.
     */
    @Serializable
    @SerialName("CLOSE")
    data class Close(
        @Serializable(with = LocalDateIso8601Serializer::class)
        val startDate: LocalDate,
        @Serializable(with = LocalDateIso8601Serializer::class)
        val endDate: LocalDate? = null,
    ) : AppStoreExceptionalHour()
}
