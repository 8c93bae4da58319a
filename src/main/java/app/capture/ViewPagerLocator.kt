package app.capture

import android.view.ViewGroup
import androidx.viewpager.widget.b_2
import java.util.LinkedList

/**
 * Finds the first [b_2] in the given view tree, the root included, searching breadth-first.
 */
object ViewPagerLocator {

    fun findViewPager(tree: ViewGroup) : b_2? {
        // The root needs its own check because the loop below only inspects children.
        if(b_2::class.java.isAssignableFrom(tree.javaClass)) {
            // Reached the required view
            return tree as b_2
        }

        // breadth-first search through the child views
        val list = LinkedList<ViewGroup>()
        list.add(tree)

        while (list.isNotEmpty()) {
            val view = list.remove()
            for(i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // Children are tested before being queued, so a shallower match wins. Subclasses
                // of b_2 also match.
                if(b_2::class.java.isAssignableFrom(child.javaClass)) {
                    return child as b_2
                }
                if(child is ViewGroup) {
                    list.add(child)
                }
            }
        }
        return null
    }
}
