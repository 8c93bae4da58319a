/*
 * Makes a ViewPager2 wrap around at its ends by jumping, without animation, when a swipe settles
 * on an end page it was already on.
 */
package app.ui.extensions3

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.addInfiniteScroll() {
    this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        private var lastPosition: Int = 0
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            val itemCount = (adapter?.itemCount ?: 0) - 1
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                val currentItem = currentItem
                // itemCount holds the last index: with 5 pages it is 4, so settling on 0 twice
                // jumps to 4 and settling on 4 twice jumps to 0.
                lastPosition = if (lastPosition == 0 && currentItem == 0) {
                    setCurrentItem(itemCount, false)
                    itemCount
                } else if (lastPosition == itemCount && currentItem == itemCount) {
                    setCurrentItem(0, false)
                    0
                } else {
                    currentItem
                }
            }
        }
    })
}
