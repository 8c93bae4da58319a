package app.error4

import android.content.Context
import com.tortevio.R

/**
 * The error dialog shown when a request fails for an unknown reason; its button runs the given action.
 */
class GenericErrorDialog(context: Context, action: (() -> Unit)? = null) : ErrorDialog(
    context.getString(R.string.generic_error_title),
    context.getString(R.string.generic_error_message),
    context.getString(R.string.retry),
    action
)
