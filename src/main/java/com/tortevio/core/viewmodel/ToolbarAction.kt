package com.tortevio.core.viewmodel

import androidx.annotation.DrawableRes
import designsystem.AppDrawables

/**
 * A toolbar button and its click handler.
 *
 * @see [ToolbarEvent]
 * @see [ToolbarUi]
 */
sealed class ToolbarAction(
  open val onClick: () -> Unit,
) {

  /**
   * Open so BackAction can extend it and pass its icon here.
   */
  open class IconAction(
    @DrawableRes val res: Int,
    onClick: () -> Unit,
  ) : ToolbarAction(onClick)

  /**
   * onClick is part of equality, so BackActions with different lambdas differ.
   */
  data class BackAction(
    @DrawableRes val icon: Int = AppDrawables.backIcon,
    override val onClick: () -> Unit,
  ) : IconAction(icon, onClick)

  data class CartAction(
    override val onClick: () -> Unit,
  ) : ToolbarAction(onClick)

}
