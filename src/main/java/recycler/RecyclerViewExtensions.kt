package recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the list the focus each time its scrolling comes to rest.
 */
fun RecyclerView.addFocusOnIdle() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) recyclerView.requestFocus()
        }
    })
}
