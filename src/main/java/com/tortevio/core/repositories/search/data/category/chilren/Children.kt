/*
 * Models a category child entry and serializes it into an Android Parcel. Required strings and
 * lists are written directly. The nullable children list, score and merch are each preceded by an
 * int flag: 0 means null and 1 means present, and createFromParcel checks that flag before reading
 * the value. Both methods must keep the same field order, since the Parcel holds no field names.
 */
package com.tortevio.core.repositories.search.data.category.chilren

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.search.data.Merch
import com.tortevio.core.repositories.search.data.ParentCategory

data class Children (
    val published: Boolean,
    val id: String,
    val link: String,
    val name: String,
    val parent: List<ParentCategory>,
    val children: List<ChildrenCategory>?,
    val score: Int?,
    val subType: String,
    val type: String,
    val merch: Merch?

) : Parcelable {

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<Children> {
            override fun createFromParcel(source: Parcel): Children = source.run {
                // Inside run, this@run is the source Parcel itself, so each nested
                // createFromParcel continues reading from the current position.
                Children((readInt() != 0),
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        mutableListOf<ParentCategory>().apply { repeat(readInt()) { add(ParentCategory.CREATOR.createFromParcel(this@run)) } },
                        when (readInt()) {
                            // The flag just read is 0 for a null list. Otherwise the next int is
                            // the size, e.g. flag 1 and size 2 read two ChildrenCategory entries.
                            0 -> null
                            else -> mutableListOf<ChildrenCategory>().apply { repeat(readInt()) { add(ChildrenCategory.CREATOR.createFromParcel(this@run)) } }
                        },
                        when (readInt()) {
                            0 -> null
                            else -> readInt()
                        },
                        readString()!!,
                        readString()!!,
                        when (readInt()) {
                            0 -> null
                            else -> Merch.CREATOR.createFromParcel(this@run)
                        })
            }

            override fun newArray(size: Int): Array<Children?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int =0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt((if (published) 1 else 0))
            writeString(id)
            writeString(link)
            writeString(name)
            writeInt(parent.size)
            parent.forEach { it.writeToParcel(this, flags) }
            // A null list writes only flag 0, which differs from an empty list that writes 1 and
            // then size 0.
            when(children){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(children.size)
                    children.forEach { it.writeToParcel(this, flags) }
                }
            }
            when(score){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(score)
                }
            }

            writeString(subType)
            writeString(type)
            // Merch is written last, so its flag is the final int that createFromParcel reads.
            when(merch){
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    merch.writeToParcel(this, flags)
                }
            }
        }
    }
}
