/*
 * Holds two shared Moshi instances. moshi reads and writes Currency as its ISO code and UUID as
 * text, and yields null instead of throwing on text it cannot parse. dateMoshi copies moshi and
 * adds java.time adapters, so JSON holding dates or durations must go through dateMoshi.
 */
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
import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object Json {
    /**
     * addLast keeps KotlinJsonAdapterFactory behind every adapter registered with add, so the
     * Currency and UUID adapters win for those types.
     */
    val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory())
        .add(object {
            // Currency.getInstance throws on an unknown code, and runCatching turns that into
            // null.
            @FromJson
            fun fromJson(value: String): Currency? = runCatching { Currency.getInstance(value) }.getOrNull()

            @ToJson
            fun toJson(value: Currency?) : String? = value?.currencyCode

        })
        .add(object {
            // UUID.fromString throws on malformed text, and the failure becomes null.
            @FromJson
            fun fromJson(value: String): UUID? = runCatching { UUID.fromString(value) }.getOrNull()

            @ToJson
            fun toJson(value: UUID?) : String? = value?.toString()
        })
        .build()

    /**
     * newBuilder carries over moshi's adapters, so Currency and UUID still work here; adapters
     * added below are tried earliest first.
     */
    val dateMoshi = moshi.newBuilder()
        .add(object {
            @FromJson
            fun fromJson(value: String) = runCatching {
                LocalTime.parse(value, DateTimeFormatter.ISO_LOCAL_TIME)
            }.getOrNull()

            @ToJson
            fun toJson(value: LocalTime?) : String? =  value?.format(DateTimeFormatter.ISO_LOCAL_TIME)
        })
        .add(object {
            @FromJson
            fun fromJson(value: String) = runCatching {
                LocalDate.parse(value, DateTimeFormatter.ISO_LOCAL_DATE)
            }.getOrNull()

            @ToJson
            fun toJson(value: LocalDate?) : String? =  value?.format(DateTimeFormatter.ISO_LOCAL_DATE)
        })
        .add(object {
            @FromJson
            fun fromJson(value: String) = runCatching {
                // ISO_DATE_TIME accepts an optional offset or zone, which LocalDateTime drops:
                // input ending in +01:00 keeps its clock time and loses the offset. Writing emits
                // no offset.
                LocalDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
            }.getOrNull()

            @ToJson
            fun toJson(value: LocalDateTime?) : String? =  value?.format(DateTimeFormatter.ISO_DATE_TIME)
        })
        .add(object {
            // ISO_ZONED_DATE_TIME needs an offset, so text without one fails and becomes null.
            @FromJson
            fun fromJson(value: String) = runCatching {
                ZonedDateTime.parse(value, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            }.getOrNull()

            @ToJson
            fun toJson(value: ZonedDateTime?) : String? =  value?.format(DateTimeFormatter.ISO_ZONED_DATE_TIME)
        })
        .add(object {
            // Duration uses ISO-8601 form: "PT1H30M" reads as 90 minutes, and toString writes it
            // back the same way.
            @FromJson
            fun fromJson(value: String) = runCatching {
                Duration.parse(value)
            }.getOrNull()

            @ToJson
            fun toJson(value: Duration?) : String? =  value?.toString()
        })
        .add(LocalDateTimeAdapter())
        .add(LocalDateTimeXAdapter())
        .add(LocalDateXAdapter())
        .add(LocalTimeXAdapter())
        .add(InstantDateTimeAdapter())
        .build()
}
