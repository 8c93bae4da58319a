/*
 * Describes one price markup, computes a discounted price from it and converts it to and from a
 * Parcel. getPriceWithDiscount takes its threshold from transformQuantityThreshold, which uses the
 * first trigger group's threshold when there is one. In the parcel layout shared by writeToParcel
 * and CREATOR, each nullable non-string field is preceded by an int flag, 0 for null and 1 for
 * present. Enums are written by constant name, and the reader must take the fields in the same
 * order.
 */
package com.tortevio.core.repositories.discount.data

import android.os.Parcel
import android.os.Parcelable

data class Markup(
    val triggerGroups: List<TriggerGroup>?,
    val candidateTriggerGroupId: String?,
    val currency: String?,
    val discountType: DiscountTypeEnum?,
    val emphasis: Int?,
    val enabled: Boolean,
    val hasSiblings: Boolean,
    val id: String?,
    var quantityThreshold: Int,
    val upstreamId: String?,
    val value: Int,
    val valueType: ValueTypeEnum?
) : Parcelable {
    // Threshold of the first trigger group, or the markup's own threshold when there is none
    val transformQuantityThreshold: Int
        get() {
            return if (triggerGroups.isNullOrEmpty()) quantityThreshold else
                triggerGroups[0].quantityThreshold
        }

    fun getPriceWithDiscount(currentPrice: Float): Float {
        // Only raw discounts that apply from a single item change the price; a LOYALTY markup, or
        // a threshold of 2 taken from the first trigger group, returns currentPrice unchanged.
        if (discountType != DiscountTypeEnum.RAW_DISCOUNT || transformQuantityThreshold != 1) return currentPrice

        val discountValue: Float = when (valueType) {
            // Raw amounts are stored in hundredths, so a value of 250 takes 2.5 off.
            ValueTypeEnum.RAW_AMOUNT -> (value / 100.0).toFloat()
            // Percentages scale the price: a value of 20 on a price of 10.0 takes 2.0 off, giving
            // 8.0.
            ValueTypeEnum.PERCENTAGE -> value * currentPrice / 100
            else -> return currentPrice
        }

        return currentPrice - discountValue
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        triggerGroups.also {
            // A flag of 0 on its own marks a null list; a flag of 1 is followed by the size and
            // then the groups, so an empty list writes 1 and then 0.
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { group -> group.writeToParcel(dest, flags) }
            }
        }
        // writeString accepts null, so the nullable strings need no flag.
        dest.writeString(candidateTriggerGroupId)
        dest.writeString(currency)
        discountType.also {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        emphasis.also {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // Booleans are written as 1 or 0, and any non-zero int is read back as true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (hasSiblings) 1 else 0)
        dest.writeString(id)
        dest.writeInt(quantityThreshold)
        dest.writeString(upstreamId)
        dest.writeInt(value)
        valueType.also {
            if (it == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Markup> {
            override fun createFromParcel(parcel: Parcel): Markup {
                val triggersExist = parcel.readInt()
                val triggers =
                    if (triggersExist == 0) null
                    else {
                        val triggerSize = parcel.readInt()
                        ArrayList<TriggerGroup>(triggerSize).apply {
                            for (i in 0 until triggerSize) add(TriggerGroup.CREATOR.createFromParcel(parcel))
                        }
                    }
                val candidate = parcel.readString()
                val currency = parcel.readString()
                val discountTypeExist = parcel.readInt()
                // valueOf throws if the parcelled name no longer matches a constant of the enum.
                val discountType =
                    if (discountTypeExist == 0) null
                    else DiscountTypeEnum.valueOf(parcel.readString()!!)
                val emphasisExist = parcel.readInt()
                val emphasis = if (emphasisExist == 0) null
                else parcel.readInt()
                val enabled = parcel.readInt() != 0
                val hasSiblings = parcel.readInt() != 0
                val id = parcel.readString()
                val quantityThreshold = parcel.readInt()
                val upstreamId = parcel.readString()
                val value = parcel.readInt()
                val valueTypeExist = parcel.readInt()
                val valueType = if (valueTypeExist != 0) ValueTypeEnum.valueOf(parcel.readString()!!)
                else null

                // Named arguments keep the constructor call independent of the read order above.
                return Markup(
                    triggerGroups = triggers,
                    candidateTriggerGroupId = candidate,
                    currency = currency,
                    discountType = discountType,
                    emphasis = emphasis,
                    enabled = enabled,
                    hasSiblings = hasSiblings,
                    id = id,
                    quantityThreshold = quantityThreshold,
                    upstreamId = upstreamId,
                    value = value,
                    valueType = valueType,
                )
            }

            override fun newArray(size: Int): Array<Markup?> = arrayOfNulls(size)
        }
    }
}
