/*
 * Represents a category node with parent and child category references, misc and merch data, and
 * moves it through an Android Parcel. writeToParcel writes the scalars, then a counted parent
 * list, a marked and counted children list, misc, the two type strings and a marked merch.
 * createFromParcel reads that same sequence back, handing each nested element to its own type's
 * parcel methods. A change in order on one side must be mirrored on the other, or every later read
 * is shifted.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class Children(
    val published: Boolean,
    val id: String,
    val link: String,
    val name: String,
    val parent: List<ParentCategory>,
    val children: List<ChildrenCategory>?,
    val misc: Misc,
    val subType: String,
    val type: String,
    val merch: Merch?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(if (published) 1 else 0)
            writeString(id)
            writeString(link)
            writeString(name)
            
            // The count comes before the elements so the reader knows how many ParentCategory
            // entries to read, and an empty list writes only 0.
            writeInt(parent.size)
            parent.forEach {
                it.writeToParcel(this, flags)
            }

            // A presence marker comes before the count, so null (0) stays distinct from an empty
            // list (1, 0).
            if (children != null)
            {
                writeInt(1)
                writeInt(children.size)
                children.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            else {
                writeInt(0)
            }

            // Misc is written without a marker, so the reader calls Misc.createFromParcel at this
            // point without checking anything first.
            misc.writeToParcel(this, flags)

            writeString(subType)
            writeString(type)

            if (merch != null)
            {
                writeInt(1)
                merch.writeToParcel(this, flags)
            }
            else {
                writeInt(0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Children> {
        override fun createFromParcel(parcel: Parcel): Children {
            val published = parcel.readInt() != 0
            // These casts throw if a null string was stored for a non-null field.
            val id = parcel.readString() as String
            val link = parcel.readString() as String
            val name = parcel.readString() as String
            val parentsCount = parcel.readInt() 
            val parent: MutableList<ParentCategory> = mutableListOf<ParentCategory>()
            for (i in 0 until parentsCount)
            {
                parent.add(ParentCategory.createFromParcel(parcel))
            }
            var children: MutableList<ChildrenCategory>? = null
            val hasChildrenMarker = parcel.readInt()
            if (hasChildrenMarker != 0)
            {
                children = mutableListOf<ChildrenCategory>()
                val childrenCount = parcel.readInt()
                for (i in 0 until childrenCount) {
                    children.add(ChildrenCategory.createFromParcel(parcel))
                }
            }
            val misc = Misc.createFromParcel(parcel)
            val subType = parcel.readString() as String
            val type = parcel.readString() as String
            // Merch is read only when the marker is non-zero, matching the 0 or 1 written before
            // it.
            val merchMarker = parcel.readInt()
            var merch: Merch? = null
            if (merchMarker != 0)
            {
                merch = Merch.createFromParcel(parcel)
            }
            
            return Children(
                published,
                id,
                link,
                name,
                parent,
                children,
                misc,
                subType,
                type,
                merch
            )
        }

        override fun newArray(size: Int): Array<Children?> {
            return arrayOfNulls(size)
        }
    }
}
