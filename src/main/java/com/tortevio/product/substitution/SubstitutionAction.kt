/*
 * Sealed hierarchy of substitution actions: commands without data are singleton objects compared
 * by identity, while cases carrying ids, dialog text, a list position or an external target are
 * data classes with value equality.
 */
package com.tortevio.product.substitution

import android.net.Uri
import java.io.File

sealed class SubstitutionAction {
    object NavigateBack : SubstitutionAction()
    object Load : SubstitutionAction()
    object Retry : SubstitutionAction()
    object Dismiss : SubstitutionAction()
    object RefreshList : SubstitutionAction()
    data class OpenDialog(val title: String, val message: String) : SubstitutionAction()
    data class ProductSelected(val productId: String, val offersIds: List<String>) : SubstitutionAction()

    data class OpenAddToWishList(
        val productId: String,
        val productName: String,
    ) : SubstitutionAction()

    data class RefreshCell(val position: Int) : SubstitutionAction()
    data class OpenPririVan(val productId: String) : SubstitutionAction()
    /**
     * Nested sealed level lets a `when` match both external targets, a Uri or a local File, at
     * once or one by one.
     */
    sealed class OpenExternal : SubstitutionAction() {
        data class ActionView(val url: Uri) : OpenExternal()
        data class OpenPdf(val file: File) : OpenExternal()
    }
}
