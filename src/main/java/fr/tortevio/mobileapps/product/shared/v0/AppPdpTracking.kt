/*
 * Sealed tracking model whose variants differ only by a type string, encoded through a custom
 * serializer and tagged with a "type" JSON discriminator; each variant carries the offer ids to
 * track.
 */
package fr.tortevio.mobileapps.product.shared.v0

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable(with = AppPdpTrackingSerializer::class)
@JsonClassDiscriminator("type")
public sealed class AppPdpTracking {
    abstract val type: String
    abstract val offerIds: List<String>

    @Serializable
    @SerialName(Default.TYPE)
    public data class Default(
        override val offerIds: List<String>,
        override val type: String = TYPE,
    ) : AppPdpTracking() {
        companion object {
            /**
             * Used as both the serial name and the type default, so the two match unless a caller
             * passes another type.
             */
            const val TYPE = "DEFAULT"
        }
    }

    @Serializable
    @SerialName(T2S.TYPE)
    public data class T2S(
        override val offerIds: List<String>,
        // Falls back to this subclass's type when none is given
        override val type: String = TYPE,
    ) : AppPdpTracking() {
        companion object {
            const val TYPE = "T2S"
        }
    }
}
