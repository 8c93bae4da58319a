/*
 * Shows a long-duration snackbar whose content is a reusable action layout, displayed through
 * CustomSnackbar. Tapping the layout dismisses it, and tapping its action view dismisses it and
 * then calls onActionTap.
 */
package snackbar

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.res.IdRes
import app.res.LayoutRes
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference

class ActionSnackbar(
    view: View,
    private val onActionTap: () -> Unit
) {

    /**
     * Held weakly, so show() does nothing once the view has been collected.
     */
    private val viewRef = WeakReference(view)
    private val customView = LayoutInflater.from(view.context)
        .inflate(LayoutRes.action_snackbar, null)
        .apply {
            setOnClickListener {
                snackbar?.dismiss()
            }
            findViewById<TextView>(IdRes.snackbar_action)
                .setOnClickListener {
                    snackbar?.dismiss()
                    onActionTap()
                }
        }


    /**
     * Set only by show(). It stays null if show() never ran or CustomSnackbar.show() failed, and
     * then the listeners' dismiss calls do nothing.
     */
    private var snackbar: Snackbar? = null

    fun show() {
        val view = viewRef.get() ?: return

        snackbar = CustomSnackbar.Builder(
            parentView = view,
            customView = customView
        )
            .setDuration(Snackbar.LENGTH_LONG)
            .build()
            .show()
    }
}
