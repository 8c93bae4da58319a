/*
 * Launch contract for the store locator: the caller's Intent is launched unchanged, and the result
 * is read as the StoreLocatorResult under the STORE_SELECTED extra, or null if absent.
 */
package com.tortevio.storelocator

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import com.tortevio.core.route.activity.StoreLocatorResult

/**
 * Activity contract
 */
val contract = object : ActivityResultContract<Intent, StoreLocatorResult?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): StoreLocatorResult? {
        // Parse result from intent
        return when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true -> intent?.extras?.getParcelable("STORE_SELECTED", StoreLocatorResult::class.java)
            else -> intent?.extras?.getParcelable("STORE_SELECTED")
        }
    }
}
