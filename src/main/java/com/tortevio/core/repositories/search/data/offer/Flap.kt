/*
 * Describes a labelled item with optional text fields and an optional TemplateType. It is
 * parcelled as strings in declaration order, with the template written as a 0/1 flag plus its
 * constant name.
 */
package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable

data class Flap(
        val description: String?,
        val id: String?,
        val label: String?,
        val template: TemplateType?,
        val type: String?,
        val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(label)
        if (template == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The template name sits between label and type. The CREATOR must read the flag, and
            // the name only when the flag is 1, before it reads type and url.
            parcel.writeString(template.name)
        }
        parcel.writeString(type)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Flap> {
        override fun createFromParcel(parcel: Parcel): Flap {
            return Flap(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else TemplateType.valueOf(
                            parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Flap?> {
            return arrayOfNulls(size)
        }
    }
}
