/*
 * Loads drawables through AppCompatResources, which also handles vector drawables on older
 * platform versions. The result may be null.
 */
package res

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object ResourceHelper {
    @JvmStatic
    fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = AppCompatResources.getDrawable(context, id)
}
