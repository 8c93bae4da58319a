/*
 * Models list entries as a sealed type with a title marker and a wishlist row. Each is Parcelable,
 * and its CREATOR reads the same fields that writeToParcel writes, in the same order.
 */
package com.tortevio.online.wishlist.list.adapter

import android.os.Parcel
import android.os.Parcelable

sealed class WishlistUi : Parcelable {

    object Title : WishlistUi() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, dest: Int) {
            // A placeholder int is written so the creator has something to consume. Reading it
            // back still returns the single Title instance.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                parcel.readInt()
                return Title
            }

            override fun newArray(size: Int): Array<Title?> = arrayOfNulls(size)
        }
    }

    data class Item(
        val id: String? = null,
        val name: String?,
        val numberProduct: Int
    ) : WishlistUi() {

        /**
         * This field is declared outside the constructor, so it is left out of equals, hashCode
         * and copy. It is also not parcelled, so it comes back false after unparcelling.
         */
        var isSelected = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, dest: Int) {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeInt(numberProduct)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Item> = ItemCreator()
        }

        class ItemCreator : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                // The reads must follow writeToParcel's order: id, then name, then numberProduct.
                val id = parcel.readString()
                val name = parcel.readString()
                val numberProduct = parcel.readInt()

                return Item(
                    id = id,
                    name = name,
                    numberProduct = numberProduct
                )
            }

            override fun newArray(size: Int): Array<out Item?> {
                return arrayOfNulls(size)
            }
        }
    }

}
