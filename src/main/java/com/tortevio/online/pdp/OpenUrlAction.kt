/*
 * Opens the given URL by starting an ACTION_VIEW intent from the supplied context.
 */
package com.tortevio.online.pdp

import android.content.Context
import android.content.Intent
import android.net.Uri

class OpenUrlAction(
    private val url: String,
    private val context: Context,
) : () -> Unit {
    override operator fun invoke() {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
        )
    }
}
