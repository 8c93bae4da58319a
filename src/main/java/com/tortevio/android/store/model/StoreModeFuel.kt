/*
 * Holds one fuel's type, price and update date for a store, read from JSON through Moshi field
 * names. As a Parcelable, its fields are written and read in one fixed order. The nullable type
 * and price each go behind an int presence flag.
 */
package com.tortevio.android.store.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StoreModeFuel(
    @Json(name = "fuel_type") val fuelType: FuelType?,
    val price: Double?,
    @Json(name = "update_date") val updateDate: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 stands for null, and the reader checks it before reading a value. For
        // example, a null price writes a single int and no double.
        if (fuelType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The type is stored by its constant name and rebuilt with FuelType.valueOf, so that
            // name must still exist when the parcel is read.
            dest.writeString(fuelType.name)
        }
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        // writeString takes null directly, so updateDate needs no flag.
        dest.writeString(updateDate)
    }

    companion object CREATOR : Parcelable.Creator<StoreModeFuel> {
        override fun createFromParcel(source: Parcel): StoreModeFuel = StoreModeFuel(
            fuelType = if (source.readInt() == 0) null else FuelType.valueOf(source.readString()!!),
            price = if (source.readInt() == 0) null else source.readDouble(),
            updateDate = source.readString(),
        )

        override fun newArray(size: Int): Array<StoreModeFuel?> = arrayOfNulls(size)
    }
}
