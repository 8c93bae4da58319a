package app.error4

import android.content.Context
import com.tortevio.R

/**
 * The error dialog shown when the account may not use Scan & Go; its button only closes.
 */
class ErrorDialogState(context: Context) : ErrorDialog(
    context.getString(R.string.s2g_account_blocked_title),
    context.getString(R.string.s2g_account_blocked_message),
    context.getString(R.string.ok)
)
