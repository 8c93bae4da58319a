/*
 * Moshi adapter between Date and strings of the form yyyy-MM-dd'T'HH:mm:ss in the default locale,
 * where non-string tokens and unparsable text read as null.
 */
package com.tortevio.core

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * [JsonAdapter]
 * <Date>
 * to handle date by moshi lib
 */
class MoshiDateAdapter : JsonAdapter<Date>() {
	private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

	@FromJson
	override fun fromJson(reader: JsonReader): Date? = try {
		val dateString = if (reader.peek() == JsonReader.Token.STRING) {
			reader.nextString()
		} else {
			// A non-string token, such as a number or JSON null, is consumed so the reader moves
			// past it, and the result is null.
			reader.skipValue()
			null
		}
		// SimpleDateFormat keeps mutable state, so parsing and formatting lock on the one shared
		// instance.
		synchronized(dateFormat) {
			dateString?.let { dateFormat.parse(it) }
		}
	} catch (any: Exception) {
		null
	}

	@ToJson
	override fun toJson(writer: JsonWriter, value: Date?) {
		value?.also {
			synchronized(dateFormat) {
				writer.value(dateFormat.format(value))
			}
		} ?: writer.nullValue()
	}

	companion object
}
