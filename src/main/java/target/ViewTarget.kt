package target

import android.view.View

/**
 * A special [Target2] that manages a [View].
 */
public interface ViewTarget<T : View> : Target2<T> {

    /**
     * The empty default body lets implementers skip overriding it.
     */
    public fun onStart() {}
}
