/*
 * Receives the drawable for a load's success, error or placeholder stage.
 */
package target

import android.graphics.drawable.Drawable

public interface DrawableCallback {

    public fun onSuccess (result: Drawable)

    public fun onError (error: Drawable?)

    public fun onPlaceholder (placeholder: Drawable?)
}
