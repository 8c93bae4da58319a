/*
 * Builds an error dialog by passing ErrorDialog a string looked up from StyleIds, an empty string,
 * the retry label and the caller's retry action.
 */
package app.error.state

import android.content.Context
import app.error4.ErrorDialog
import labels.ActionLabel
import ui.product.StyleIds

class RetryErrorState(context: Context, retryAction: () -> Unit) : ErrorDialog(
    context.getString(StyleIds.firstStyleId),
    "",
    context.getString(ActionLabel.retry),
    retryAction
)
