/*
 * Wraps an EnumJsonAdapter so a JSON null or any error while reading yields fallbackValue, and
 * writing null writes the fallback instead.
 */
package json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.EnumJsonAdapter

class EnumNullFallbackAdapter<T : Enum<T>>(
    private val delegate: EnumJsonAdapter<T>,
    private val fallbackValue: T,
) : JsonAdapter<T>() {

    override fun fromJson(reader: JsonReader): T {
        // The null must be consumed with nextNull, or the reader stays on it for the next read.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return fallbackValue
        }

        return try {
            delegate.fromJson(reader) ?: fallbackValue
        } catch (_: Throwable) {
            fallbackValue
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value ?: fallbackValue)
    }

    override fun toString(): String = "$delegate.withNullFallback()"
}
