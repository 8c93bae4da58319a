/*
 * Parcelable model for a flap template. The parcel constructor must read fields in the same order
 * that writeToParcel writes them, because a parcel keeps no field names.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class TemplateFlap(
        val id : String?=null,
        val name : FlapTemplateType? ,
        val backgroundColor : String?,
        val textColor : String?,
        val position : Int? = 0

): Parcelable {
    /**
     * Reads fields in write order. A 0 flag means the enum or the position was null; otherwise the
     * next slot holds the value. The enum is restored by name, so an unknown name makes valueOf
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else FlapTemplateType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Parcel has no null form for an enum or an Int, so each gets a 0/1 presence flag first.
        // For example, position=null writes just 0, while position=3 writes 1 and then 3.
        if (name == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(name.name)
        }
        parcel.writeString(backgroundColor)
        parcel.writeString(textColor)
        if (position == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TemplateFlap> {
        override fun createFromParcel(parcel: Parcel): TemplateFlap {
            return TemplateFlap(parcel)
        }

        override fun newArray(size: Int): Array<TemplateFlap?> {
            return arrayOfNulls(size)
        }
    }

}
