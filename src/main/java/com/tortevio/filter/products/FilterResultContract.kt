/*
 * Defines an ActivityResultContract that launches the given Intent unchanged and reads back a
 * FilterResult parcelable stored under the FILTER_SELECTED extra.
 */
package com.tortevio.filter.products

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.tortevio.core.route.activity.FilterResult

val filterResultContract = object : ActivityResultContract<Intent, FilterResult?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    // The result code is ignored. A missing intent, missing extras or an absent key each give
    // null.
    override fun parseResult(resultCode: Int, intent: Intent?): FilterResult? {
        return if (intent != null && intent.extras != null) {
            // On API 33 and later the typed getParcelable overload is used; earlier versions use
            // the untyped one.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                intent.extras!!
                    .getParcelable("FILTER_SELECTED", FilterResult::class.java)
            } else {
                intent.extras!!
                    .getParcelable("FILTER_SELECTED")
            }
        }  else null
    }
}
