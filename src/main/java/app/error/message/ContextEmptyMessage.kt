package app.error.message

import android.content.Context
import app.error4.ErrorSnackbar
import app.offer.OfferState

/**
 * [ErrorSnackbar] preconfigured as basic empty result message.
 *
 * @param [context] Context accessor
 * @param [retryAction] retry action to be configured to snackbar
 */
class ContextEmptyMessage(context: Context?, retryAction: () -> Unit) : ErrorSnackbar(
    context.let { it?.getString(OfferState.CONTEXT_EMPTY_TITLE) }?:"",
    snackBarActionTitle = context?.getString(OfferState.CONTEXT_EMPTY_DESCRIPTION),
    snackBarAction = retryAction,
)
