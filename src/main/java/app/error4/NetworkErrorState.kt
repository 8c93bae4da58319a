package app.error4

import android.content.Context
import com.tortevio.R

/**
 * The error dialog shown when the server answers with an unknown error; its button only closes.
 */
class NetworkErrorState(context: Context) : ErrorDialog(
    context.getString(R.string.error_title),
    context.getString(R.string.unknown_error),
    context.getString(R.string.ok)
)
