/*
 * Shows a bottom sheet from the navigator's source fragment, with its arguments stored under
 * "PARAMETER". It also defines Result, a parcelable holding a product id, an offer id and a
 * desired quantity. Result writes and reads its three fields in the same order, so the two methods
 * must change together.
 */
package com.tortevio.core.route.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.navigation.FragmentBottomSheetNavigator

class ProductPririVanBottomSheetRoute(from: Fragment,
    clazz: Class<out BottomSheetDialogFragment>) : FragmentBottomSheetNavigator(from, clazz) {

    fun showDialog(parameter: ProductPririVanBottomSheetDialogArgs) {
        // Nothing is shown when the reference yields no fragment; otherwise the sheet is shown on
        // that fragment's parent fragment manager, tagged with the sheet class's simple name.
        fragmentRef.get()?.parentFragmentManager?.let {
            sheet.apply {
                arguments = bundleOf("PARAMETER" to parameter)
            }.show(it, sheet.javaClass.simpleName)
        }
    }

    companion object {
        data class Result(
            val productId: String,
            val offerId: String,
            val desiredQuantity: Int
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(productId)
                parcel.writeString(offerId)
                parcel.writeInt(desiredQuantity)
            }

            companion object CREATOR : Parcelable.Creator<Result> {
                /**
                 * Reads positionally, in write order: productId, offerId, then desiredQuantity;
                 * the non-null fields never write null, so the !! reads hold.
                 */
                override fun createFromParcel(parcel: Parcel): Result {
                    return Result(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt())
                }

                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
