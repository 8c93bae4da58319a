/*
 * Predicate that is true only for AppBarLayout instances, with one shared instance.
 */
package app.capture

import com.google.android.material.appbar.AppBarLayout

class AppBarLayoutMatcher : (Any?) -> Boolean {
  override fun invoke(view: Any?): Boolean = view is AppBarLayout

  companion object {
    val instance = AppBarLayoutMatcher()
  }
}
