/*
 * Describes an action item that a view can render: its text and badge, icon and colour resources,
 * states such as enabled, visible, highlighted or checked, a priority, and four separate click
 * listeners, each of which may be null.
 */
package app.ui.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

interface ActionItem {
    fun getTitle(): String?
    fun getIconRes(): Int
    fun getLabelRes(): Int
    fun getBadge(): String?
    fun isBadgeVisible(): Boolean
    fun getSubtitle(): String?
    fun isEnabled(): Boolean
    fun isVisible(): Boolean
    fun getPriority(): Int
    fun isHighlighted(): Boolean
    fun isChecked(): Boolean
    fun getColorRes(): Int
    /**
     * Implementers that do not override this get style 0.
     */
    fun getStyle(): Int = 0
    fun getIcon(context: Context): Drawable?
    fun getLeadingClickListener(): View.OnClickListener?
    fun getSecondaryClickListener(): View.OnClickListener?
    fun getOverflowClickListener(): View.OnClickListener?
    fun getTrailingClickListener(): View.OnClickListener?
}
