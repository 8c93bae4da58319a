/*
 * Events the bottom bar view model emits: reset, switch tab, hide.
 */
package com.tortevio.core.viewmodel

sealed class BottomBarEvent {
  object Reset : BottomBarEvent()
  data class NavigateToTab(val tab: BottomTab) : BottomBarEvent()
  object Hide : BottomBarEvent()
}
