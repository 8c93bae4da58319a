/*
 * Parcels one tax entry with three optional parts. The type travels as its enum constant name
 * behind a 1/0 flag. The amount sits behind a flag and is rebuilt through the creator that
 * parcelableCreator finds for Amount. The unit is a nullable string with no flag. createFromParcel
 * reads them in the same order.
 */
package com.tortevio.core.repositories.search.data.offer

import android.os.Parcel
import android.os.Parcelable
import com.tortevio.core.data.Amount
import kotlinx.parcelize.parcelableCreator

data class ProductTaxe(val id: ProductTaxeType?, val value: Amount?, val unit: String?):
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeString(id.name)
        } ?: parcel.writeInt(0)

        value?.let {
            parcel.writeInt(1)
            value.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Parcel strings may be null, so unit needs no presence flag.
        parcel.writeString(unit)
    }

    companion object CREATOR : Parcelable.Creator<ProductTaxe> {
        override fun createFromParcel(parcel: Parcel): ProductTaxe {
            // ProductTaxeType.valueOf throws IllegalArgumentException if the stored name matches
            // no constant.
            return ProductTaxe(if(parcel.readInt()==0)null else ProductTaxeType.valueOf(parcel.readString()!!), if(parcel.readInt()==0)null else parcelableCreator<Amount>().createFromParcel(parcel), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductTaxe?> {
            return arrayOfNulls(size)
        }
    }
}
