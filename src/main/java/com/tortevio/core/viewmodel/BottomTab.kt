package com.tortevio.core.viewmodel

/**
 * Tabs of the bottom bar.
 */
sealed class BottomTab {
  /**
   * Each tab is a singleton object, so identity comparison works.
   */
  object HomeTab : BottomTab()
  object CategoryTab : BottomTab()
  object CartTab : BottomTab()
  object AccountTab : BottomTab()
}
