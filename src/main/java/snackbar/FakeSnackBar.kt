/*
 * Imitates a snackbar by adding a view at the bottom of a FrameLayout or CoordinatorLayout parent
 * and removing it later. Builder gathers the views, animation, timings and callbacks. show()
 * attaches the view hidden, then posts its reveal, the onShown call and the automatic dismissal to
 * the views' message queues. dismiss() cancels the pending automatic dismissal, runs onDismissed
 * and detaches the view, so the owner can also call it early.
 */
package snackbar

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.slideDown
import app.util.slideUp

class FakeSnackBar(
    private val parentView: ViewGroup,
    private val customView: View,
    private val animation: Animation,
    private val animDurationInMs: Long,
    private val animDelayInMs: Long,
    private val displayDuration: DisplayDuration,
    private val onClick: (() -> Unit)?,
    private val onShown: (() -> Unit)?,
    private val onDismissed: (() -> Unit)?
) {

    /**
     * A single stored instance, so removeCallbacks in dismiss cancels exactly the runnable that
     * show posted.
     */
    private val dismissRunnable = Runnable { dismiss() }

    companion object {

    }

    class Builder(
        private var parentView: ViewGroup,
        private var customView: View
    ) {

        private var onClick: (() -> Unit)? = null
        private var onShown: (() -> Unit)? = null
        private var onDismissed: (() -> Unit)? = null
        private var animation: Animation = Animation.NoAnimation
        /**
         * Defaults: a 500 ms animation, a reveal 1000 ms after show(), and LongDuration of 10000
         * ms.
         */
        private var animDurationMs = 500L
        private var animDelayMs = 1000L
        private var displayDuration: DisplayDuration = DisplayDuration.LongDuration


        /**
         * @param delayInMs the number of milliseconds to wait before showing the message
         */
        fun setDelay(delayInMs: Long): Builder = apply {
            animDelayMs = delayInMs
        }

        fun setAnimation(animation: Animation): Builder = apply {
            this.animation = animation
        }

        fun setDisplayDuration(displayDuration: DisplayDuration): Builder = apply {
            this.displayDuration = displayDuration
        }

        fun setOnClick(onClick: () -> Unit): Builder = apply {
            this.onClick = onClick
        }

        fun setOnDismissed(onDismissed: () -> Unit): Builder = apply {
            this.onDismissed = onDismissed
        }

        fun build(): FakeSnackBar = FakeSnackBar(
            parentView = parentView,
            customView = customView,
            animation = animation,
            animDurationInMs = animDurationMs,
            animDelayInMs = animDelayMs,
            displayDuration = displayDuration,
            onClick = onClick,
            onShown = onShown,
            onDismissed = onDismissed
        )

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

    fun show() {
        // Stays invisible until the delayed reveal, so it takes up layout space but draws nothing
        // during animDelayInMs.
        customView.visibility = View.INVISIBLE
        val customViewParams = when (parentView) {
            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            is CoordinatorLayout -> CoordinatorLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            else -> {
                Log.e("FakeSnackBar", "${parentView::class.java.name} not implemented yet")
                return
            }
        }
        parentView.addView(
            customView, customViewParams,
        )

        // When onClick is unset, a tap is still consumed by this listener but does nothing.
        customView.setOnClickListener {
            onClick?.invoke()
        }
        // The reveal runs animDelayInMs after show(), so with the defaults the view appears at
        // about 1000 ms.
        parentView.postDelayed({
            when (animation) {
                is Animation.FadeAnimation -> {
                    customView.slideUp(
                        animDurationInMs
                    )
                }
                Animation.NoAnimation -> {
                    customView.visibility = View.VISIBLE
                }
            }
        }, animDelayInMs)
        // Timed from show() by animDurationInMs alone, independent of the reveal delay.
        parentView.postDelayed({
            onShown?.invoke()
        }, animDurationInMs)
        // Dismiss timers also count from show(), not from the reveal. With the defaults the view
        // is visible from about 1 s to 10 s, and a Custom duration shorter than the delay
        // dismisses the view before it ever appears.
        when (displayDuration) {
            DisplayDuration.ShortDuration -> {
                customView.postDelayed(
                    dismissRunnable,
                    5000L
                )
            }
            DisplayDuration.LongDuration -> {
                customView.postDelayed(
                    dismissRunnable,
                    10000L
                )
            }
            is DisplayDuration.Custom -> {
                customView.postDelayed(
                    dismissRunnable,
                    displayDuration.durationInMs.toLong()
                )
            }
        }
    }

    /**
     * Can be called before the timer fires, and removing dismissRunnable first prevents a second,
     * automatic dismissal.
     */
    fun dismiss(cancelAnimation: Boolean = false) {
        customView.removeCallbacks(dismissRunnable)
        onDismissed?.invoke()
        if (!cancelAnimation && animation is Animation.FadeAnimation) {
            customView.slideDown(
                animDurationInMs
            )
        }
        parentView.removeView(customView)
    }
}
