/*
 * Moshi adapter for values tagged DDMMYYYhhmmssWithSpace that reads day/month/year text with
 * 24-hour time into java.time LocalDateTime and writes it back in that form; both directions share
 * one formatter.
 */
package com.tortevio.core.json.adapter.date

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Class for serialization logic based on the format "dd/MM/yyyy HH:mm:ss"
 */
class DDMMYYYhhmmssWithSpaceAdapter {
    /**
     * Text that does not fit the pattern makes parse throw DateTimeParseException; this method
     * never returns null.
     */
    @FromJson
    @DDMMYYYhhmmssWithSpace
    fun fromJson(input: String): LocalDateTime = LocalDateTime.parse(input, formatter)

    @ToJson
    fun toJson(@DDMMYYYhhmmssWithSpace value: LocalDateTime?): String? = value?.format(formatter)

    companion object {
        // DateTimeFormatter is immutable, so one shared instance can serve concurrent calls.
        private val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
    }
}
