/*
 * A filter value that can hold a tree of child values and is parcelled recursively. writeToParcel
 * writes its own fields, then a presence flag, the child count and each child in turn.
 * createFromParcel reverses that order and calls itself for each child. Only selected is mutable,
 * so selection can change after the value is built.
 */
package com.tortevio.core.repositories.search.data

import android.os.Parcel
import android.os.Parcelable

data class Value(
    val id: String,
    val label: String,
    val numberOfResults: Int,
    var selected: Boolean,
    val children: List<Value>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeInt(numberOfResults)
        parcel.writeInt(if (selected) 1 else 0)
        // A null list writes a single 0 flag, while an empty list writes 1 and then a size of 0,
        // so the reader can tell null from empty.
        if (children == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(children.size)
            children.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Value> {
        override fun createFromParcel(parcel: Parcel): Value {
            val id = parcel.readString()!!
            val label = parcel.readString()!!
            val numberOfResults = parcel.readInt()
            val selected = parcel.readInt() != 0
            // A leading flag marks whether the children list is present, followed by its size and items
            val children = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<Value>(size)
                // Each child is read by this same method, so nested levels are consumed depth
                // first in the order they were written.
                repeat(size) { list.add(createFromParcel(parcel)) }
                list
            }
            return Value(id, label, numberOfResults, selected, children)
        }

        override fun newArray(size: Int): Array<Value?> {
            return arrayOfNulls(size)
        }
    }
}
