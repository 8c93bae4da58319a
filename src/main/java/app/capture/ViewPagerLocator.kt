package app.capture

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import java.util.LinkedList

/**
 * Finds the first [ViewPager] in the given view tree, the root included, searching breadth-first.
 */
object ViewPagerLocator {

    fun findViewPager(tree: ViewGroup) : ViewPager? {
        // The root needs its own check because the loop below only inspects children.
        if(ViewPager::class.java.isAssignableFrom(tree.javaClass)) {
            // Reached the required view
            return tree as ViewPager
        }

        // breadth-first search through the child views
        val list = LinkedList<ViewGroup>()
        list.add(tree)

        while (list.isNotEmpty()) {
            val view = list.remove()
            for(i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // Children are tested before being queued, so a shallower match wins. Subclasses
                // of ViewPager also match.
                if(ViewPager::class.java.isAssignableFrom(child.javaClass)) {
                    return child as ViewPager
                }
                if(child is ViewGroup) {
                    list.add(child)
                }
            }
        }
        return null
    }
}
