/*
 * Converts kotlinx-datetime LocalTime values to and from plain strings, so that time fields
 * annotated with this serializer are stored as text in serialized models.
 */
package fr.tortevio.mobileapps.hp.shared.common

import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalTimeSerializer : KSerializer<LocalTime> {

    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(decoder: Decoder): LocalTime {
        return LocalTime.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: LocalTime) {
        // Pads each field to two digits and writes no fractional part, so 9:05:03.5 is written as
        // "09:05:03", which LocalTime.parse can read back.
        val hour = "${value.hour}".padStart(2, '0')
        val minute = "${value.minute}".padStart(2, '0')
        val second = "${value.second}".padStart(2, '0')
        encoder.encodeString("$hour:$minute:$second")
    }

}
