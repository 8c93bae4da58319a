/*
 * A Tooltip is built with Builder and then shown with show, which posts the popup on the anchor
 * after the delay. dismiss cancels a show that has not happened yet and then closes the popup. A
 * Tooltip holds one PopupWindow and at most one pending show.
 */
package tooltip

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A bubble shown over the anchor's window after the given delay; a click on it runs onClick.
 */
class Tooltip private constructor(
    private val anchor: View,
    private val content: View,
    private val position: TooltipPosition,
    private val arrow: TooltipArrow,
    private val delay: Long,
    private val onClick: () -> Unit,
) {
    /**
     * Created once and sized to wrap the content, so show and dismiss act on the same window.
     */
    private val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    private var pendingShow: Runnable? = null

    fun show() {
        content.setOnClickListener { onClick() }
        // Combines the vertical position with the horizontal arrow gravity. With the defaults this
        // is TOP or CENTER_HORIZONTAL, which places the bubble at the top centre of the anchor's
        // window.
        val gravity = position.gravity or arrow.gravity
        // Attachment is checked when the runnable runs, because the anchor may have left its
        // window during the delay and would then have no window to show over.
        val runnable = Runnable { if (anchor.isAttachedToWindow) popup.showAtLocation(anchor, gravity, 0, 0) }
        pendingShow = runnable
        anchor.postDelayed(runnable, delay)
    }

    fun dismiss(animate: Boolean = true) {
        // Cancels a show still waiting on its delay, so dismissing early keeps the bubble from
        // appearing later.
        pendingShow?.let { anchor.removeCallbacks(it) }
        pendingShow = null
        // An animation style of 0 makes the popup vanish without animating. The style stays 0 for
        // later dismissals of this popup.
        if (!animate) popup.animationStyle = 0
        popup.dismiss()
    }

    class Builder(private val anchor: View, private val content: View) {
        /**
         * The defaults are the top position, a centred arrow, no delay and a click that does
         * nothing.
         */
        private var position = TooltipPosition.Top
        private var arrow = TooltipArrow.Center
        private var delay = 0L
        private var onClick: () -> Unit = {}

        fun position(position: TooltipPosition) = apply { this.position = position }
        fun arrow(arrow: TooltipArrow) = apply { this.arrow = arrow }
        fun delay(delay: Long) = apply { this.delay = delay }
        fun onClick(onClick: () -> Unit) = apply { this.onClick = onClick }
        fun build() = Tooltip(anchor, content, position, arrow, delay, onClick)
    }
}

enum class TooltipPosition(val gravity: Int) {
    Top(Gravity.TOP),
}

enum class TooltipArrow(val gravity: Int) {
    Center(Gravity.CENTER_HORIZONTAL),
}
