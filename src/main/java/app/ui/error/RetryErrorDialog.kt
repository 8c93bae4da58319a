/*
 * Fills ErrorMessage with the error icon, the client-error title and retry label read from the
 * given context, and the caller's retry action.
 */
package app.ui.error

import android.content.Context
import designsystem.AppDrawables
import designsystem.AppStrings
import app.error4.ErrorMessage
import resources.ErrorStrings

class RetryErrorDialog(context: Context, retryAction: () -> Unit) : ErrorMessage(
    icon = AppDrawables.ic_error,
    title = context.getString(ErrorStrings.client_error_title),
    retryButtonTitle = context.getString(AppStrings.client_error_retry),
    retryAction = retryAction,
)
