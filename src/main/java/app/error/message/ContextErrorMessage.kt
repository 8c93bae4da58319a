package app.error.message

import android.content.Context
import app.error4.ErrorSnackbar
import app.offer.OfferState

/**
 * [ErrorSnackbar] preconfigured as basic error message.
 *
 * @param [context] Context accessor
 * @param [retryAction] retry action to be configured to snackbar
 */
class ContextErrorMessage(context: Context?, retryAction: () -> Unit) : ErrorSnackbar(
    context.let { it?.getString(OfferState.CONTEXT_ERROR_TITLE) }?:"",
    snackBarActionTitle = context?.getString(OfferState.CONTEXT_ERROR_DESCRIPTION),
    snackBarAction = retryAction,
)
