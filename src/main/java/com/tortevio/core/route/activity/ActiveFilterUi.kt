/*
 * Parcelable filter entry made of id, parent id and name. fromPlpFilter copies these three fields
 * from an AppPlpActiveFilter, and the creator reads them back in the order writeToParcel wrote
 * them.
 */
package com.tortevio.core.route.activity

import android.os.Parcel
import android.os.Parcelable
import fr.tortevio.mobileapps.plp.shared.common.AppPlpActiveFilter

data class ActiveFilterUi(
    val id: String,
    val parentId: String,
    val name: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(parentId)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ActiveFilterUiCreator : Parcelable.Creator<ActiveFilterUi> {
        override fun createFromParcel(source: Parcel): ActiveFilterUi {
            // The !! calls throw NullPointerException if a string reads as null; the non-null
            // fields mean writeToParcel never writes one.
            return ActiveFilterUi(
                    id = source.readString()!!,
                    parentId = source.readString()!!,
                    name = source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ActiveFilterUi?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * This extension lives in the companion, so a caller must have
         * ActiveFilterUi.Companion.fromPlpFilter in scope to call it on a filter.
         */
        fun AppPlpActiveFilter.fromPlpFilter(): ActiveFilterUi {
            return ActiveFilterUi(
                id = this.id,
                parentId = this.parentId,
                name = this.name
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveFilterUi> = ActiveFilterUiCreator()
    }
}
