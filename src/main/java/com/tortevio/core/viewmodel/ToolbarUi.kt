/*
 * Describes the toolbar layouts a ShowToolbar event can carry: a search bar, a title, or a title
 * with a counter, each with optional start and end buttons.
 */
package com.tortevio.core.viewmodel

import androidx.annotation.StringRes
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.TextResource

/**
 * Layouts the toolbar can show.
 *
 * @see [ToolbarEvent]
 * @see [ToolbarAction]
 * @see [ToolbarViewModel]
 */
sealed class ToolbarUi {

  /**
   * The hint defaults to the core search bar hint string.
   */
  data class SearchBar(
    @StringRes val hint: Int = CoreResourceIds.searchBarHint,
    val startButton: ToolbarAction? = null,
    val endButton: ToolbarAction? = null,
  ) : ToolbarUi()

  data class Title(
    val title: TextResource,
    val startButton: ToolbarAction? = null,
    val endButton: ToolbarAction? = null,
  ) : ToolbarUi()

  /**
   * Unlike the other layouts, both buttons have no defaults and must be passed, even as null.
   */
  data class TitleCounter(
    val title: TextResource,
    val counter: Int,
    val startButton: ToolbarAction?,
    val endButton: ToolbarAction?,
  ) : ToolbarUi()

}
