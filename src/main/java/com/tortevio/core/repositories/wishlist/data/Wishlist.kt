/*
 * Holds a wishlist with its items and loaded products, and passes it through a Parcel using the
 * same flag scheme as Item. Each nullable value is preceded by an int flag, and each list by a
 * flag and then its size. CREATOR reads back exactly the sequence that writeToParcel emits.
 */
package com.tortevio.core.repositories.wishlist.data

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.repositories.product.data.Product
import kotlinx.parcelize.parcelableCreator

data class Wishlist(
        val id:String?= null,
        var name:String?,
        val type:String?,
        val version:Long?= null,
        val items:List<Item>?= null,
        var products:MutableList<Product>?= mutableListOf()
):Parcelable{

    companion object{
        @JvmField val CREATOR= object : Parcelable.Creator<Wishlist>{
            override fun newArray(size: Int) = arrayOfNulls<Wishlist>(size)
            override fun createFromParcel(source: Parcel) = Wishlist(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if(source.readInt()==0) null else source.readLong(),
                    if(source.readInt()==0) null else mutableListOf<Item>().apply {
                        (0 until source.readInt()).forEach {
                            // Each item is rebuilt through Item's own CREATOR. This stays in step
                            // only while Item.writeToParcel, called per item below, keeps the same
                            // field order.
                            add(Item.CREATOR.createFromParcel(source))
                        }
                    },
                    if(source.readInt()==0) null else mutableListOf<Product>().apply {
                        (0 until source.readInt()).forEach {
                            // Products are rebuilt with the parcelize-generated creator. That
                            // creator expects the layout Product.writeToParcel produces in
                            // writeToParcel below.
                            add(parcelableCreator<Product>().createFromParcel(source))
                        }
                    }
            )
        }
    }

    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel,flags: Int) = with(dest){
        writeString(id)
        writeString(name)
        writeString(type)
        if(version==null) writeInt(0) else {writeInt(1); writeLong(version!!) }
        // For example, two items write 1, then 2, then each item's fields in turn. An empty list
        // writes 1 and then 0, and reads back as an empty list rather than null.
        if(items==null) writeInt(0) else {writeInt(1); writeInt(items.size); items.forEach { it.writeToParcel(this,flags) } }
        // A null products list writes only the 0 flag. It reads back as null, not the default
        // empty list.
        if(products==null) writeInt(0) else {writeInt(1); writeInt(products!!.size); products!!.forEach { it.writeToParcel(this,flags) } }
    }

}
