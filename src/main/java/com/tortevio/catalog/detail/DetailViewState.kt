/*
 * States the catalog detail view model emits: a loaded page, an error message, or a generated PDF
 * with the intent that opens it.
 */
package com.tortevio.catalog.detail

import android.content.Intent
import com.tortevio.core.IconMessageState
import java.io.File

sealed class DetailViewState {
    data class DetailPage(
        val title: String,
        val catalogId: String,
        val label: String,
        val hasOffer: Boolean
    ) : DetailViewState()

    data class Error(val message: IconMessageState) : DetailViewState()

    data class OpenPdf(val file: File, val intent: Intent) : DetailViewState()
}
