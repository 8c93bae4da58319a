/*
 * Parcels a filter by hand, writing and reading its fields in one fixed order, while its values
 * and range use their own generated parcelling.
 */
package com.tortevio.core.route.activity

import android.os.Parcel
import android.os.Parcelable

/**
 * One product list filter as the screens show it. Written field by field, because the route
 * parameters embed it inline in their own parcels.
 */
data class AppFilterUi(
    val id: String,
    val name: String,
    val type: FilterTypeUi?,
    val multiSelect: Boolean,
    val values: List<FilterValue>,
    val range: FilterRange?,
    val template: String?,
    val operator: String?,
    val visibleInMobile: Boolean
) : Parcelable {

    /**
     * Every selected value in the tree, in order: each value's own selection is flattened, with
     * parents before their children.
     */
    val selectedValues: List<FilterValue>
        get() = values.flatMap { it.selectedValues }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The enum travels by name; a null type writes a null string and reads back as null.
        parcel.writeString(type?.name)
        // Booleans are written as 1 or 0; reading treats any non-zero value as true.
        parcel.writeInt(if (multiSelect) 1 else 0)
        parcel.writeList(values)
        parcel.writeParcelable(range, flags)
        parcel.writeString(template)
        parcel.writeString(operator)
        // Any change to this order must be mirrored in createFromParcel, which reads the same
        // sequence.
        parcel.writeInt(if (visibleInMobile) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppFilterUi> {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): AppFilterUi = AppFilterUi(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                type = parcel.readString()?.let { FilterTypeUi.valueOf(it) },
                multiSelect = parcel.readInt() != 0,
                values = parcel.readArrayList(FilterValue::class.java.classLoader) as List<FilterValue>,
                range = parcel.readParcelable(FilterRange::class.java.classLoader),
                template = parcel.readString(),
                operator = parcel.readString(),
                visibleInMobile = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<AppFilterUi?> = arrayOfNulls(size)
        }
    }
}
