/*
 * Sealed Parcelable parameter with two cases: an operation named by id, with an optional title and
 * a page index, and a stateless List case. Each subtype has its own creator, and writeToParcel
 * must write the same fields, in the same order, that its creator reads.
 */
package com.tortevio.core.route.activity

import android.os.Parcel
import android.os.Parcelable

sealed class CatalogParameter : Parcelable {

    data class OperationId(
        val id: String,
        val title: String? = null,
        val indexPagePosition: Int = 0
    ) : CatalogParameter() {

        /**
         * Order id, title, index must match OperationIdCreator; only title may be null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeInt(indexPagePosition)
        }

        override fun describeContents(): Int {
            return 0
        }

        class OperationIdCreator : Parcelable.Creator<OperationId> {
            override fun createFromParcel(source: Parcel): OperationId {
                // title may read back null while id is asserted non-null.
                return OperationId(
                        id = source.readString()!!,
                        title = source.readString(),
                        indexPagePosition = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<OperationId?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OperationId> = OperationIdCreator()
        }
    }

    /**
     * Inside CatalogParameter, List means this object, not kotlin.collections.List. It writes a
     * placeholder int that its creator reads and discards, then the creator returns the same
     * singleton.
     */
    data object List : CatalogParameter() {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class ListCreator : Parcelable.Creator<List> {
            override fun createFromParcel(source: Parcel): List {
                source.readInt()
                return List
            }

            override fun newArray(size: Int): Array<List?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<List> = ListCreator()
    }
}
