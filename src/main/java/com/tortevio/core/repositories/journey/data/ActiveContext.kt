/*
 * Parcelable pairing of an optional OfferingContext with its type; the context's fields are nested
 * inline behind a presence marker.
 */
package com.tortevio.core.repositories.journey.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Indicates the current active [OfferingContext].
 *
 * Only a pre-defined set of possible contexts are available grouped by [ActiveContextType].
 * */

data class ActiveContext(
    val context: OfferingContext? = null,
    val type: ActiveContextType
) : Parcelable {
    /**
     * Order is marker, then nested context fields, then type name; createFromParcel reads in
     * exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {

        if (context == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            context.writeToParcel(out, flags)
        }

        // Stored by enum name; valueOf throws IllegalArgumentException for a name with no matching
        // constant.
        out.writeString(type.name)
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ActiveContext) return false

        if (context != other.context) return false

        return type == other.type
    }

    override fun hashCode(): Int {
        var result = context?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * With channels, gives one TYPE--sellerId__channel entry per channel, comma-joined: STORE,
     * seller s1, channels a and b give STORE--s1__a, STORE--s1__b; an empty list gives an empty
     * string, and null context or channels give the type name.
     */
    override fun toString(): String {
        return context?.channels?.run {
            this.joinToString { "${this@ActiveContext.type}--${context.seller?.id}__${it}" }
        } ?: this.type.toString()
    }

    companion object CREATOR : Parcelable.Creator<ActiveContext> {
        override fun createFromParcel(parcel: Parcel) =
            ActiveContext(
                if (parcel.readInt() == 0)
                    null
                else
                    OfferingContext.CREATOR.createFromParcel(parcel),
                ActiveContextType.valueOf(parcel.readString()!!)
            )


        override fun newArray(size: Int): Array<ActiveContext?> = arrayOfNulls(size)
    }
}
