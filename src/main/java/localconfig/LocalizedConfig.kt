package localconfig

import android.content.Context
import app.error4.ErrorMessage
import resources.Strings
import resources.Themes

/**
 * A null context leaves title and description null, while the error theme is still applied.
 */
class LocalizedConfig(private val context: Context?) : ErrorMessage(
        theme = Themes.errorTheme,
        title = context?.getString(Strings.errorTitle),
        description = context?.getString(Strings.errorDescription)
)
