package app.util

import android.content.Context
import com.tortevio.core.CoreResourceIds
import error.model.AppException
import error.model.MessageDialog
import error.model.NetworkException

/**
 * Only NetworkException gets its own text; every other AppException gets the generic title and
 * message.
 */
fun AppException.buildMessageContent(context: Context): MessageDialog {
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
