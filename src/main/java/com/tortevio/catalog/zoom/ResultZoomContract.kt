/*
 * Adapts the zoom page to the activity-result API. The caller passes a ready-made Intent, and the
 * returned data is read back as a ResultZoomPage.
 */
package com.tortevio.catalog.zoom

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract

private const val EXTRA_OFFER_ID = "EXTRA_OFFER_ID"

val CONTRACT: ActivityResultContract<Intent, ResultZoomPage> = object : ActivityResultContract<Intent, ResultZoomPage>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        // The input is passed through unchanged, so the caller must build the full intent.
        return input
    }

    // resultCode is ignored. A missing intent, missing extras or no entry under EXTRA_OFFER_ID all
    // yield Closed.
    override fun parseResult(resultCode: Int, intent: Intent?): ResultZoomPage {
        return intent
            ?.extras
            ?.let { extras ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelable(EXTRA_OFFER_ID, ResultZoomPage::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<ResultZoomPage>(EXTRA_OFFER_ID)
                }
            }
            ?: ResultZoomPage.Closed
    }
}
