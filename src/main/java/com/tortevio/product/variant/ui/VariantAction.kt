/*
 * Commands the variant view model sends for the dialog to open outside the app.
 */
package com.tortevio.product.variant.ui

import android.net.Uri
import java.io.File

sealed class VariantAction {

    sealed class ViewAction : VariantAction() {
        data class ActionView(val url: Uri) : ViewAction()
        data class PdfFile(val file: File) : ViewAction()
    }
}
