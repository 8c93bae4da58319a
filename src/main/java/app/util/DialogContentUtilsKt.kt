package app.util

import android.content.Context
import com.tortevio.core.CoreResourceIds
import error.model.AppError
import error.model.MessageDialog
import error.model.NetworkException

/**
 * Only NetworkException gets its own text; every other AppError gets the generic title and
 * message.
 */
fun AppError.buildMessageContent(context: Context): MessageDialog {
    return when (this) {
        is NetworkException -> MessageDialog(
            title = context.getString(CoreResourceIds.network_error),
            message = context.getString(CoreResourceIds.network_error_message),
        )
        else -> MessageDialog(
            title = context.getString(CoreResourceIds.generic_error_title),
            message = context.getString(CoreResourceIds.generic_error_message),
        )
    }
}
