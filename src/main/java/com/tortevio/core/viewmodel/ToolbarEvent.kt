package com.tortevio.core.viewmodel

/**
 * Events that show or hide the toolbar.
 *
 * @see [ToolbarAction]
 * @see [ToolbarUi]
 * @see [ToolbarViewModel]
 */
sealed class ToolbarEvent {

  /**
   * Equality includes the layout's actions, whose handlers are compared too.
   */
  data class ShowToolbar(
    val ui: ToolbarUi,
  ) : ToolbarEvent()

  /**
   * Hide carries no data, so one instance serves every call.
   */
  object Hide : ToolbarEvent()

}
