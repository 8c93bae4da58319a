package app.error4

import android.content.Context
import com.tortevio.R

/**
 * The error dialog shown when the network cannot be reached; its button retries.
 */
class NetworkErrorDialog(context: Context) : ErrorDialog(
    context.getString(R.string.network_error),
    context.getString(R.string.network_error_message),
    context.getString(R.string.network_error_action)
)
