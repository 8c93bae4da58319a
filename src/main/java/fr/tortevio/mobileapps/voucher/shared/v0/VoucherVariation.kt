/*
 * Models voucher variations as a sealed hierarchy of colour and size entries, each carrying a
 * title, a count and an id list, and decoded through VoucherVariationSerializer.
 */
package fr.tortevio.mobileapps.voucher.shared.v0

import kotlinx.serialization.Serializable

@Serializable(with = VoucherVariationSerializer::class)
sealed class VoucherVariation {
    /**
     * Each subtype defaults this to its own TYPE constant, which the serializer compares against
     * the uppercased JSON value.
     */
    abstract val type: String

    @Serializable
    data class Color(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>
    ) : VoucherVariation() {
        companion object {
            const val TYPE = "COLOR"
        }
    }

    @Serializable
    data class Size(
        override val type: String = TYPE,
        val title: String,
        val count: Int,
        val ids: List<String>
    ) : VoucherVariation() {
        companion object {
            const val TYPE = "SIZE"
        }
    }
}
