/*
 * Bundles a list of selling structures with a slash-separated master path and parcels both. Each
 * element is written inline through its own writeToParcel and read back with
 * SellingStructure.CREATOR, so no class loader or type tag is stored. getOrderedStructures uses
 * masterPath to reorder the list.
 */
package com.tortevio.android.search.model

import android.os.Parcel
import android.os.Parcelable

data class SellingStructures(val structures: List<SellingStructure>?, val masterPath: String?) :
    Parcelable {

    // The list is preceded by a presence flag (0 = null) and its size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (structures == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(structures.size)
            for (structure in structures) {
                structure.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(masterPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SellingStructures> {
        override fun createFromParcel(parcel: Parcel): SellingStructures {
            val list: ArrayList<SellingStructure>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                // The stored size sets the ArrayList capacity and bounds the loop; a size of zero
                // gives an empty list that is not null.
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(SellingStructure.CREATOR.createFromParcel(parcel))
                }
            }
            // masterPath is read last because writeToParcel writes it after the list.
            return SellingStructures(list, parcel.readString())
        }

        override fun newArray(size: Int): Array<SellingStructures?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Walks the masterPath segments in order and keeps the first structure whose id matches each
     * one; the path "b/a/x" over ids [a, b] gives [b, a]. Structures not named in the path are
     * left out, and a repeated segment adds the same structure twice. With no masterPath, the list
     * is returned as it is, or empty if it is null.
     */
    fun getOrderedStructures(): List<SellingStructure> = masterPath?.let {
        mutableListOf<SellingStructure>().also { orderedList ->
            masterPath.split("/").forEach { currentMasterElement ->
                structures?.find { it.id == currentMasterElement }?.let {
                    orderedList.add(
                        it
                    )
                }
            }
        }
    } ?: structures.orEmpty()
}
