/*
 * Pairs an optional offering context with a context type, makes both parcelable, and offers string
 * and lookup helpers for lists of them. The context is written behind a presence int and the type
 * by its enum name, and the Creator reads them back in that order. All three list helpers go
 * through getStoreContext, which picks the first STORE entry that has a context.
 */
package com.tortevio.android.journey.model

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.journey.data.OfferingContext

data class ActiveContext(
        val context: OfferingContext? = null,
        val type: ActiveContextType
) : Parcelable {

    @Deprecated(
            message = "Use ActiveContext.format() Instead",
            replaceWith = ReplaceWith("this.format()")
    )
    override fun toString(): String {
        // Falls back to the type alone when the context or its channels are null. For example,
        // STORE with seller id 7 and channels [a, b] gives STORE--7__a__b.
        return context?.channels?.let { channel ->
            "${this.type}--${context.seller?.id}__${channel.joinToString("__")}"
        } ?: this.type.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (context == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            context.writeToParcel(parcel, flags)
        }
        parcel.writeString(type.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<ActiveContext> {
        /**
         * valueOf throws if the stored name no longer matches an enum constant.
         */
        override fun createFromParcel(parcel: Parcel) = ActiveContext(
                context = if (parcel.readInt() == 0) null else OfferingContext.CREATOR.createFromParcel(parcel),
                type = ActiveContextType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ActiveContext?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActiveContext> = Creator()
    }
}

/**
 * Unlike toString, a context whose channels are null still gets formatted here, with null printed
 * for the channels.
 */
fun ActiveContext.format(): String = this.context?.let { context ->
    "${this.type}--${context.seller?.id}__${context.channels?.joinToString("__")}"
} ?: this.type.name

fun List<ActiveContext>.getStoreContext(): ActiveContext? {
    for (ac in this) {
        if (ac.type == ActiveContextType.STORE && ac.context != null) {
            return ac
        }
    }
    return null
}

fun List<ActiveContext>.getStoreName(): String? {
    return getStoreContext()?.context?.pointOfService?.name
}

fun List<ActiveContext>.hasStoreSelected(): Boolean {
    return getStoreContext()?.context != null
}
