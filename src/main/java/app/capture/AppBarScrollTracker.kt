/*
 * Declares a tracker whose coroutine dispatcher defaults to Dispatchers.Main, plus a state type
 * holding weak references to an app bar and its scroll container alongside a vertical scroll
 * offset.
 */
package app.capture

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class AppBarScrollTracker @JvmOverloads constructor(
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main
) {
    internal class AppBarScrollState(
        val appBarLayout: WeakReference<AppBarLayout>,
        val scrollContainer: WeakReference<View>,
        val scrollY: Int
    )

}
