/*
 * Models a category node that carries its child entries, metadata and a list of parent nodes, and
 * flattens itself into an Android Parcel field by field. Each list is written as its size followed
 * by each element. Nested parents recurse through this same CREATOR, so reading must follow the
 * exact order of writeToParcel. getParentNodeIds walks upward only through the first parent of
 * each node.
 */
package com.tortevio.core.repositories.search.data.category

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.search.data.Metadata
import com.tortevio.core.repositories.search.data.category.chilren.Children

data class Parent(
    val available: Boolean,
    val children: List<Children>,
    val id: String,
    val link: String,
    val metadata: Metadata,
    val name: String,
    val parents: List<Parent>,
    val score: Int,
    val subType: String,
    val type: String
) : Parcelable{

    /**
     * Builds an id chain from this node up through each first parent. For example, node A whose
     * first parent B has no parents gives [A, B]. Any parents after the first are ignored.
     */
    fun getParentNodeIds() : List<String>{
        return arrayListOf(id).also { ids ->
            parents.firstOrNull()?.let {
                ids.addAll(it.getParentNodeIds())
            }
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Parent> = object : Parcelable.Creator<Parent> {
            override fun createFromParcel(source: Parcel):Parent = source.run {
                // Arguments are evaluated in order, so each read consumes the Parcel in the same
                // sequence writeToParcel wrote it. A null string read fails its assertion.
                Parent(readInt() != 0,
                        mutableListOf<Children>().apply { repeat(readInt()) { add(Children.CREATOR.createFromParcel(source)) } },
                        readString()!!,
                        readString()!!,
                        Metadata.CREATOR.createFromParcel(source),
                        readString()!!,
                        mutableListOf<Parent>().apply{repeat(readInt()) {add(Parent.CREATOR.createFromParcel(source))}},
                        readInt(),
                        readString()!!,
                        readString()!!)
            }

            override fun newArray(size: Int): Array<Parent?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run {
        writeInt((if (available) 1 else 0))
        writeInt(children.size)
        children.forEach { it.writeToParcel(this, flags) }
        writeString(id)
        writeString(link)
        metadata.writeToParcel(this, flags)
        writeString(name)
        writeInt(parents.size)
        parents.forEach { it.writeToParcel(this, flags) }
        writeInt(score)
        writeString(subType)
        writeString(type)
    }
}
