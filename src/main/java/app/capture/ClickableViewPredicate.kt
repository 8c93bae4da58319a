package app.capture

import android.view.View
import androidx.core.util.Predicate
import monitoring.api.NativeViewBridge

/**
 * The view is considered clickable when [View.isClickable] returns `true` or when
 * [NativeViewBridge.isIgnored] returns `true` for it.
 */
internal class ClickableViewPredicate(
    private val composeInterfaceProvider: ComposeInterfaceProvider<NativeViewBridge>,
) : Predicate<Any?> {
    override fun test(pojo: Any?): Boolean {
        // A non-null value that is not a View throws ClassCastException here.
        val v = pojo as View?
        return when (v) {
            null -> false
            else -> {
                // With no bridge available, the view counts as not ignored and only isClickable
                // decides.
                val isIgnored = composeInterfaceProvider.get()?.isIgnored(v) ?: false
                isIgnored || v.isClickable
            }
        }
    }
}
