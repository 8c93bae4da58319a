/*
 * Holds one wishlist entry and copies it into an Android Parcel and back. writeToParcel writes the
 * fields in a fixed order, and CREATOR must read them in that same order. A read that is out of
 * step would shift every field after it.
 */
package com.tortevio.core.repositories.wishlist.data

import android.os.Parcel
import android.os.Parcelable

data class Item(
        val productId:String,
        var productReference: String?=null,
        var productReferenceType: String?= null,
        var version:Long?= null,
        var quantity:Long?= null
): Parcelable{

    companion object{
        @JvmField val CREATOR= object :Parcelable.Creator<Item>{
            override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            // productId is non-null and is always written. The !! throws only if the parcel holds
            // null at that position, for example when the read order drifts from the write order.
            override fun createFromParcel(source: Parcel) = Item(
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    if(source.readInt()==0) null else source.readLong(),
                    if (source.readInt()==0) null else source.readLong()
            )

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,flags: Int) = with(dest){
        writeString(productId)
        writeString(productReference)
        writeString(productReferenceType)
        // A Parcel has no nullable long, so a flag int comes first. For example, version 5 writes
        // 1 and then 5, while a null quantity writes only 0.
        if(version==null) writeInt(0) else { writeInt(1); writeLong(version!!) }
        if(quantity==null) writeInt(0) else { writeInt(1); writeLong(quantity!!) }
    }
}
