/*
 * Extension helpers for the visibility and background tint of a View, and for showing and hiding
 * it with animation. Colours come either as hex strings, with white as the fallback when parsing
 * fails, or as colour resource ids, where null and 0 leave the view as it is. The height and width
 * animations first measure the view without constraints to learn its natural size. A ValueAnimator
 * then writes that size into layoutParams frame by frame, so the view must already have layout
 * params or the update throws.
 */
@file:JvmName("ViewExtKt")

package app.ui.extensions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.error4.ErrorMessage
import com.google.android.material.button.MaterialButton

fun View.setBackgroundColorHex(hexColor: String?) {
    runCatching {
        setBackgroundColor(Color.parseColor(hexColor))
    }.onFailure {
        setBackgroundColor(Color.WHITE)
    }
}

fun View.setBackgroundTintRes(colorRes: Int?) {
    if (colorRes != null && colorRes != 0) {
        // A GradientDrawable gets its fill colour set on a mutated wrapper, so other views that
        // share its drawable state keep their colour; any other background gets a tint list
        // instead.
        if (background is GradientDrawable) {
            (DrawableCompat.wrap(background).mutate() as GradientDrawable)
                .setColor(ContextCompat.getColor(context, colorRes))
        } else {
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
        }
    }
}

fun View.isVisible() = visibility == View.VISIBLE

fun MaterialButton.setIconTintRes(colorRes: Int?) {
    if (colorRes != null && colorRes != 0) {
        iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }
}

fun View.setRotationAnimated(rotation: Float) {
    if (rotation != this.rotation) {
        // Animates from the current rotation to the target over 300 ms; an equal value starts no
        // animation.
        ObjectAnimator.ofFloat(this, "rotation", rotation).setDuration(300).start()
    }
}

fun View.setBackgroundTintHex(hexColor: String) {
    runCatching {
        background.setTint(Color.parseColor(hexColor))
    }.onFailure {
        background.setTint(Color.WHITE)
    }
}

fun View.setGone(value: Boolean) {
    visibility = if (value) View.GONE else View.VISIBLE
}

fun View.setInvisible(value: Boolean) {
    visibility = if (value) View.INVISIBLE else View.VISIBLE
}

infix fun View.setVisible(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.setVisibleAnimatedHeight(visibleAnimate: Boolean?, visible: Boolean) {
    // A null visibleAnimate does nothing at all, even when visible is false.
    visibleAnimate ?: return
    // Hiding is immediate and only showing is animated: the view grows from 0 when visibleAnimate
    // is true, or shrinks from its measured height to 0 otherwise.
    if (!visible) {
        visibility = View.GONE
    } else {
        val animator: ValueAnimator
        if (visibleAnimate) {
            visibility = View.VISIBLE
            measureUnspecified(this)
            // For a view that measures 120 px tall, its height steps from 0 to 120 over 300 ms.
            val animator1 = ValueAnimator.ofInt(0, measuredHeight)
            animator = animator1
            animator.duration = 300
           animator.addUpdateListener { updateAnimatedHeight(this@setVisibleAnimatedHeight, animator1, it) }
        } else {
            measureUnspecified(this)
            animator = ValueAnimator.ofInt(measuredHeight, 0)
                .setDuration(300)

            animator.addUpdateListener { updateAnimatedHeightReverse(this@setVisibleAnimatedHeight, animator, it) }
        }
        animator.start()
    }
}
/**
 * Both specs are UNSPECIFIED with size 0, so the measured width and height become the preferred
 * size of the view with no limit from the parent.
 */
private fun measureUnspecified(view: View) {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
}

private fun updateAnimatedHeight(
    view: View,
    animator1: ValueAnimator,
    it: ValueAnimator
) {
    val layoutParams = view.layoutParams
        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    // Assigning layoutParams back, not just changing height, requests a new layout pass on every
    // frame.
    layoutParams.height = (animator1.animatedValue as Int).toInt()
    view.layoutParams = layoutParams
}

private fun updateAnimatedHeightReverse(
    view: View,
    animator: ValueAnimator,
    it: ValueAnimator
) {
    val layoutParams = view.layoutParams
        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    layoutParams.height = (animator.animatedValue as Int).toInt()
    view.layoutParams = layoutParams
}

/**
 * When true, the view slides in from 100 px above while fading in, and when false it does the
 * reverse; translation runs for 300 ms and alpha for 200 ms, and both start together.
 */
fun View.animateTranslationAndAlpha(visibleAnimateTranslation: Boolean) {
    val translationAnimator = ObjectAnimator.ofFloat(
        this,
        "translationY",
        if (visibleAnimateTranslation) -100f else 0f,
        if (visibleAnimateTranslation) 0f else -100f
    ).apply {
        duration = 300
        interpolator = AccelerateDecelerateInterpolator()
    }

    val alphaAnimator = ObjectAnimator.ofFloat(
        this,
        "alpha",
        if (visibleAnimateTranslation) 0f else 1f,
        if (visibleAnimateTranslation) 1f else 0f
    ).apply {
        duration = 200
    }

    AnimatorSet().apply {
        play(translationAnimator).with(alphaAnimator)
        start()
    }
}

fun View.setVisibleAnimatedWidth(visibleAnimate: Boolean, visible: Boolean, duration: Long) {
    // A view with zero width returns here when not animating, before the hide step, so
    // visible=false on such a view leaves its visibility unchanged.
    if (this.width == 0 && !visibleAnimate)
        return
    if (!visible) {
        visibility = View.GONE
    } else {
        val animator: ValueAnimator
        if (visibleAnimate) {
            visibility = View.VISIBLE
            measureUnspecifiedWidth(this)
            val animator1 = ValueAnimator.ofInt(0, measuredWidth)
            animator = animator1
            animator.duration = duration

            animator.addUpdateListener { updateAnimatedWidth(this@setVisibleAnimatedWidth, animator1, it) }
        } else {
            measureUnspecifiedWidth(this)
            // Shrinks from the measured width to 0 without changing visibility, so the view stays
            // laid out at width 0.
            animator = ValueAnimator.ofInt(measuredWidth, 0)
                .setDuration(duration)

            animator.addUpdateListener { updateAnimatedWidthReverse(this@setVisibleAnimatedWidth, animator, it) }
        }
        animator.start()
    }
}

/**
 * Makes the same unconstrained measurement as measureUnspecified, used here for its width.
 */
private fun measureUnspecifiedWidth(view: View) {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
}

private fun updateAnimatedWidth(
    view: View,
    animator1: ValueAnimator,
    it: ValueAnimator
) {
    val layoutParams = view.layoutParams
        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    // The listener argument is ignored and the value is read from the captured animator, which is
    // the same animator that gets passed in.
    layoutParams.width = (animator1.animatedValue as Int).toInt()
    view.layoutParams = layoutParams
}

private fun updateAnimatedWidthReverse(
    view: View,
    animator: ValueAnimator,
    it: ValueAnimator
) {
    val layoutParams = view.layoutParams
        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    layoutParams.width = (animator.animatedValue as Int).toInt()
    view.layoutParams = layoutParams
}

fun View.setVisibleIfNull(value: Any?) {
    visibility = if (value == null) View.VISIBLE else View.GONE
}

fun View.setVisibleIfNotNull(value: Any?) {
    visibility = if (value != null) View.VISIBLE else View.GONE
}

fun View.setVisibilityFromFlag(isVisible: Boolean) {
    // Reduces to !isVisible: false gives GONE and true gives VISIBLE, whatever the current
    // visibility.
    visibility = if ((visibility != View.GONE || !isVisible) && !isVisible)
        View.GONE
    else
        View.VISIBLE
}

fun View.bindErrorIcon(error: ErrorMessage?) {
    // The icon view shows only while the error message carries an icon.
    setVisible((error?.icon ?: 0) != 0)
}

/** The quantity control's button style (a text appearance; 0 keeps the button's own). */
fun MaterialButton.applyStyle(style: Int) {
    if (style != 0) setTextAppearance(style)
}

/** The quantity control's button priority: the colour of its icon. */
fun MaterialButton.applyPriority(priority: Int) = setIconTintRes(priority)

/** The quantity control's container: shown while it has a count, enabled as its model, described by its label. */
fun android.widget.LinearLayout.bindContainer(visible: Boolean, enabled: Boolean, labelRes: Int) {
    setVisible(visible)
    isEnabled = enabled
    // A label of 0 keeps the previous description instead of clearing it.
    if (labelRes != 0) contentDescription = context.getString(labelRes)
}
