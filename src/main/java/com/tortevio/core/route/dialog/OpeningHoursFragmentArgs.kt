/*
 * Carries opening-hours data for a dialog in two shapes, Physical and Online, which share the same
 * fields and the same hand-written Parcel layout. Each variant writes its regular list and then
 * its special list, with each list prefixed by its size, and its creator reads them back in
 * exactly that order. Android finds each creator through the static CREATOR field in the
 * companion.
 */
package com.tortevio.core.route.dialog

import android.os.Parcel
import android.os.Parcelable

sealed class OpeningHoursFragmentArgs : Parcelable {
    data class Physical(
        val regular: List<RegularHourArgs>, val special: List<ExceptionalHourArgs>
    ) : OpeningHoursFragmentArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so the creator knows how many elements to read; for two regular
            // hours and no special ones the parcel holds 2, two parcelables, then 0.
            parcel.writeInt(regular.size)
            regular.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeInt(special.size)
            special.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        class PhysicalCreator : Parcelable.Creator<Physical> {
            // Elements are read as written, without rejecting null entries
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Physical {
                // Reads must follow the write order: the first readInt sizes the regular list, and
                // the second is read only after those elements are consumed, since arguments are
                // evaluated left to right.
                return Physical(
                    (0 until parcel.readInt()).map {
                        // The class loader of Physical is passed so the element classes can be
                        // resolved when unparceling.
                        parcel.readParcelable<RegularHourArgs>(Physical::class.java.classLoader)
                    } as List<RegularHourArgs>,
                    (0 until parcel.readInt()).map {
                        parcel.readParcelable<ExceptionalHourArgs>(Physical::class.java.classLoader)
                    } as List<ExceptionalHourArgs>
                )
            }

            override fun newArray(size: Int): Array<Physical?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Physical> = PhysicalCreator()
        }
    }

    data class Online(
        val regular: List<RegularHourArgs>, val special: List<ExceptionalHourArgs>
    ) : OpeningHoursFragmentArgs() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(regular.size)
            regular.forEach {
                parcel.writeParcelable(it, flags)
            }
            parcel.writeInt(special.size)
            special.forEach {
                parcel.writeParcelable(it, flags)
            }
        }

        class OnlineCreator : Parcelable.Creator<Online> {
            // Elements are read as written, without rejecting null entries
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Online {
                return Online(
                    (0 until parcel.readInt()).map {
                        parcel.readParcelable<RegularHourArgs>(Online::class.java.classLoader)
                    } as List<RegularHourArgs>,
                    (0 until parcel.readInt()).map {
                        parcel.readParcelable<ExceptionalHourArgs>(Online::class.java.classLoader)
                    } as List<ExceptionalHourArgs>
                )
            }

            override fun newArray(size: Int): Array<Online?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Online> = OnlineCreator()
        }
    }
}
