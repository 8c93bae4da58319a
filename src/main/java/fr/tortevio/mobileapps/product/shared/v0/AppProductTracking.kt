/*
 * Models a product's tracking data as one of three variants, each holding offer ids and a type
 * string. Decoding goes through AppProductTrackingSerializer, which reads that type string to pick
 * the variant.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable(with = AppProductTrackingSerializer::class)
@JsonClassDiscriminator("type")
sealed class AppProductTracking {
    /**
     * Defaults to the subclass TYPE constant. The serializer matches on this value when decoding,
     * so a new variant needs its constant added there too.
     */
    abstract val type: String
    abstract val offerIds: List<String>

    @Serializable
    @SerialName(T2S.TYPE)
    data class T2S(
        override val offerIds: List<String>,
        override val type: String = TYPE,
    ) : AppProductTracking() {
        companion object {
            /**
             * Must stay equal to the string matched in AppProductTrackingSerializer, or decoding
             * this variant throws.
             */
            const val TYPE = "T2S"
        }
    }

    @Serializable
    @SerialName(Criteo.TYPE)
    data class Criteo(
        override val offerIds: List<String>,
        override val type: String = TYPE,
    ) : AppProductTracking() {
        companion object {
            const val TYPE = "CRITEO"
        }
    }

    @Serializable
    @SerialName(Default.TYPE)
    data class Default(
        override val offerIds: List<String>,
        override val type: String = TYPE,
    ) : AppProductTracking() {
        companion object {
            const val TYPE = "DEFAULT"
        }
    }
}
