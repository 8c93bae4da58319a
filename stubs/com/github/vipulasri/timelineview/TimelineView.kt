// Stand-in for the timelineview library (not served here): a view that holds its marker and line type; draws nothing itself.
package com.github.vipulasri.timelineview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

open class TimelineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var marker: Drawable? = null
    private var lineType = LineType.NORMAL

    fun setMarker(marker: Drawable?) {
        this.marker = marker
    }

    fun initLine(viewType: Int) {
        lineType = viewType
    }

    object LineType {
        const val NORMAL = 0
        const val START = 1
        const val END = 2
        const val ONLYONE = 3
    }

    companion object {
        /** The line type of the item at position in a list of totalSize. */
        @JvmStatic
        fun getTimeLineViewType(position: Int, totalSize: Int) = when {
            totalSize == 1 -> LineType.ONLYONE
            position == 0 -> LineType.START
            position == totalSize - 1 -> LineType.END
            else -> LineType.NORMAL
        }
    }
}
