package localconfig

import android.content.Context
import app.error4.ErrorMessage
import resources.Strings
import resources.ErrorDrawables

/**
 * A null context leaves title and description null, while the error icon is still set.
 */
class LocalizedConfig(private val context: Context?) : ErrorMessage(
        icon = ErrorDrawables.icon,
        title = context?.getString(Strings.errorTitle),
        description = context?.getString(Strings.errorDescription)
)
