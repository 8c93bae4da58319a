/*
 * Models what the session dialog shows: a loading placeholder, the dialog text and buttons, or a
 * fresh list of product image URLs that replaces any images already shown.
 */
package com.tortevio.session.dialog

import session.LoadingUi

sealed class SessionDialogViewState {
    /**
     * Loading state
     */
    data class Loading(
        val loadingUi: LoadingUi,
    ) : SessionDialogViewState()

    /**
     * Content state
     */
    data class Content(
        val dialogUi: SessionDialogUi,
    ) : SessionDialogViewState()

    /**
     * Refresh product images
     */
    data class RefreshProductImages(
        val productImageUrls: List<String>,
    ) : SessionDialogViewState()
}
