/*
 * Shows a bottom sheet dialog fragment over an activity and hands it arguments through its
 * argument bundle. show does nothing when activityRef.get() returns null or the value is not an
 * AppCompatActivity. Otherwise it stores the arguments and shows sheet, tagged with its class
 * simple name.
 */
package com.tortevio.session.dialog.route

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.navigation.ActivityBottomSheetNavigator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

class SessionBottomSheetRoute(
    from: AppCompatActivity,
    clazz: Class<out BottomSheetDialogFragment>,
) : ActivityBottomSheetNavigator(from = from, clazz = clazz) {
    fun show(parameter: SessionBottomSheetDialogArgs) {
        (activityRef.get() as AppCompatActivity?)
            ?.supportFragmentManager
            ?.let {
                val dialog = sheet
                // Whatever reads these arguments back must use the same PARAMETER key.
                dialog.arguments = bundleOf("PARAMETER" to parameter)
                dialog.show(it, sheet::class.java.simpleName)
            }
    }

    companion object {
        /**
         * Parcelable outcome of the sheet: a deeplink string, or no result.
         */
        sealed class Result : Parcelable {
            @Parcelize
            data class Deeplink(val deeplink: String) : Result()

            @Parcelize
            object EmptyResult : Result()
        }
    }
}
