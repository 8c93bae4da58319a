/*
 * Sealed parcelable arguments for the session bottom sheet: either no arguments or a list of
 * product ids.
 */
package com.tortevio.session.dialog.route

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SessionBottomSheetDialogArgs : Parcelable {
    @Parcelize
    object NoArgs : SessionBottomSheetDialogArgs()

    @Parcelize
    data class ProductLogin(val productIds: List<String>) : SessionBottomSheetDialogArgs()
}
