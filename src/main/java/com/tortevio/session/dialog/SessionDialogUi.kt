/*
 * Describes the text content of the session dialog as resource references, not strings. Each
 * variant fixes the title, description, primary and dismiss button texts. ProductLoginUi adds the
 * cart size as a format argument to its title, so equal cart sizes give equal instances. Neither
 * variant sets deeplink, so it stays null.
 */
package com.tortevio.session.dialog

import com.tortevio.core.TextResource
import session.SessionDialogResources

sealed class SessionDialogUi private constructor(
    open val title: TextResource,
    open val description: TextResource?,
    open val deeplinkButton: TextResource?,
    open val dismissButton: TextResource?,
    open val deeplink: String? = null,
) {
    object DefaultSessionDialogUi :
        SessionDialogUi(
            title =
                TextResource.NoArgs(
                    id = SessionDialogResources.TITLE,
                ),
            description =
                TextResource.NoArgs(
                    id = SessionDialogResources.DESCRIPTION,
                ),
            deeplinkButton =
                TextResource.NoArgs(
                    id = SessionDialogResources.TITLE,
                ),
            dismissButton =
                TextResource.NoArgs(
                    id = SessionDialogResources.DISMISS_BUTTON,
                ),
        )

    /**
     * The cart size is passed straight into the formatted title. For example, cartSize 3 supplies
     * 3 as the format argument of PRODUCT_TITLE.
     */
    data class ProductLoginUi(
        val cartSize: Int,
    ) : SessionDialogUi(
            title =
                TextResource.Formatted(
                    id = SessionDialogResources.PRODUCT_TITLE,
                    cartSize,
                ),
            description =
                TextResource.NoArgs(
                    id = SessionDialogResources.PRODUCT_DESCRIPTION,
                ),
            deeplinkButton =
                TextResource.NoArgs(
                    id = SessionDialogResources.TITLE,
                ),
            dismissButton =
                TextResource.NoArgs(
                    id = SessionDialogResources.DISMISS_BUTTON,
                ),
        )
}
