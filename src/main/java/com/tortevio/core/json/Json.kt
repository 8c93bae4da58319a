package com.tortevio.core.json

import com.tortevio.core.InstantDateTimeAdapter
import com.tortevio.core.LocalDateTimeAdapter
import com.tortevio.core.json.adapter.date.LocalDateTimeXAdapter
import com.tortevio.core.json.adapter.date.LocalDateXAdapter
import com.tortevio.core.json.adapter.date.LocalTimeXAdapter
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Currency
import java.util.UUID
import uf.f_2
import uf.v_2
import uf.y_2
import xf.b_2

object Json {
    /**
     * Unparseable currency codes and UUID strings decode to null instead of throwing.
     */
    val moshi = v_2.b_2().d(b_2())
        .a(object {
            @f_2
            fun fromJson(value: String): Currency? = runCatching { Currency.getInstance(value) }.getOrNull()

            @y_2
            fun toJson(value: Currency?) : String? = value?.currencyCode

        })
        .a(object {
            @f_2
            fun fromJson(value: String): UUID? = runCatching { UUID.fromString(value) }.getOrNull()

            @y_2
            fun toJson(value: UUID?) : String? = value?.toString()
        })
        .e()

    val dateMoshi = moshi.i()
        .a(object {
            // In every date adapter below, a parse failure yields null rather than an exception.
            @f_2
            fun fromJson(value: String) = runCatching {
                // ISO_LOCAL_TIME treats seconds and fractions as optional, so "09:30" and
                // "09:30:15.5" both parse.
                LocalTime.parse(value, DateTimeFormatter.ISO_LOCAL_TIME)
            }.getOrNull()

            @y_2
            fun toJson(value: LocalTime?) : String? =  value?.format(DateTimeFormatter.ISO_LOCAL_TIME)
        })
        .a(object {
            @f_2
            fun fromJson(value: String) = runCatching {
                LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
            }.getOrNull()

            @y_2
            fun toJson(value: LocalDate?) : String? =  value?.format(DateTimeFormatter.ISO_LOCAL_DATE)
        })
        .a(object {
            @f_2
            fun fromJson(value: String) = runCatching {
                // ISO_DATE_TIME accepts an optional offset or zone. LocalDateTime keeps only the
                // local part, and formatting writes no offset back.
                LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
            }.getOrNull()

            @y_2
            fun toJson(value: LocalDateTime?) : String? =  value?.format(DateTimeFormatter.ISO_DATE_TIME)
        })
        .a(object {
            @f_2
            fun fromJson(value: String) = runCatching {
                // The text must carry an offset. Input without one fails and decodes to null.
                ZonedDateTime.parse(value, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            }.getOrNull()

            @y_2
            fun toJson(value: ZonedDateTime?) : String? =  value?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
        })
        .a(object {
            @f_2
            fun fromJson(value: String) = runCatching {
                // Duration.parse expects ISO-8601 text such as "PT1H30M" (90 minutes). toString
                // writes the same form, so values round-trip.
                Duration.parse(value)
            }.getOrNull()

            @y_2
            fun toJson(value: Duration?) : String? =  value?.toString()
        })
        .a(LocalDateTimeAdapter())
        .a(LocalDateTimeXAdapter())
        .a(LocalDateXAdapter())
        .a(LocalTimeXAdapter())
        .a(InstantDateTimeAdapter())
        .e()
}
