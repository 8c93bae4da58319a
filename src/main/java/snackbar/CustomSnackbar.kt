/*
 * Wraps a Material Snackbar so that any view can be shown in place of its default text. Builder
 * collects the parent, the content view, the duration and the callbacks, and build() fixes them
 * into a CustomSnackbar. Each show() call then creates, configures and displays a fresh Snackbar.
 * Raw dismiss codes from the Material callback are turned into DismissEvent values before they
 * reach onDismissed.
 */
package snackbar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.res.IdRes
import app.res.LayoutRes
import app.ui.extensions3.setTextOrHide
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class CustomSnackbar private constructor(
    private val parentView: View,
    private val customView: View,
    private val marginBottom: Int,
    private val swipeDirection: Int,
    private val durationMs: Int,
    private val onShown: (() -> Unit)?,
    private val onDismissed: ((DismissEvent) -> Unit)?

) {


    /**
     * Returns the displayed Snackbar so the caller can dismiss it later, or null if any step of
     * the setup threw.
     */
    fun show(): Snackbar? {
        val behavior = BaseTransientBottomBar.Behavior()
            .apply {
                setSwipeDirection(swipeDirection)
            }
        try {
            val snackBar = Snackbar.make(
                parentView,
                "",
                durationMs
            )
                .setBehavior(behavior)
                .apply {
                    view.setBackgroundColor(Color.TRANSPARENT)
                    setAnimationMode(Snackbar.ANIMATION_MODE_FADE)
                    // The transparent background and zero padding leave customView as the only
                    // visible content. It is inserted at index 0, ahead of the layout's default
                    // children.
                    val snackbarLayout = view as Snackbar.SnackbarLayout
                    snackbarLayout.setPadding(0, 0, 0, 0)
                    snackbarLayout.addView(
                        customView,
                        0
                    )
                    // The negative translation lifts the bar by marginBottom pixels, and the
                    // Builder default of 0 leaves it where it is.
                    snackbarLayout.translationY = -marginBottom.toFloat()
                    addCallback(object : Snackbar.Callback() {

                        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                            this@CustomSnackbar.onDismissed?.invoke(snackbar.DismissEvent.fromRawValue(event))
                        }

                        override fun onShown(sb: Snackbar?) {
                            this@CustomSnackbar.onShown?.invoke()
                        }
                    })

                }


            snackBar.show()

            return snackBar
        } catch (e: Exception) {
            return null
        }


    }

    class Builder(
        private var parentView: View,
        private var customView: View
    ) {

        private var onShown: (() -> Unit)? = null
        private var onDismissed: ((DismissEvent) -> Unit)? = null
        private var swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY
        private var marginBottom = 0
        /**
         * Defaults to LENGTH_INDEFINITE, so without a duration setter the bar stays until it is
         * swiped away or dismissed.
         */
        private var durationMs = run {
            Snackbar.LENGTH_INDEFINITE
        }

        /**
         * Inflates the default title and message layout and fills it in, with title defaulting to
         * null.
         */
        constructor(
            parentView: View,
            title: String? = null,
            message: String
        ) : this(
            parentView,
            LayoutInflater.from(parentView.context)
                .inflate(
                    LayoutRes.custom_snackbar,
                    null,
                    false
                )
                .apply {
                    findViewById<TextView>(IdRes.snackbar_title).setTextOrHide(title)
                    findViewById<TextView>(IdRes.snackbar_message).setTextOrHide(message)
                }
        )

        fun setDuration(duration: Int): Builder = apply {
            this.durationMs = duration
        }

        /**
         * Writes the same field as setDuration. Snackbar reads any value other than its LENGTH_
         * constants as milliseconds.
         */
        fun setDurationInMs(
            durationInMs: Int
        ): Builder = apply {
            this.durationMs = durationInMs
        }

        fun build(): CustomSnackbar = CustomSnackbar(
            parentView = parentView,
            customView = customView,
            marginBottom = marginBottom,
            swipeDirection = swipeDirection,
            durationMs = durationMs,
            onShown = onShown,
            onDismissed = onDismissed
        )

        /**
         * Equality and the hash use only the two views, not the duration, swipe direction or
         * callbacks.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (parentView != other.parentView) return false
            if (customView != other.customView) return false

            return true
        }

        override fun hashCode(): Int {
            var result = parentView.hashCode()
            result = 31 * result + customView.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(parentView=$parentView, customView=$customView)"
        }


    }
}
