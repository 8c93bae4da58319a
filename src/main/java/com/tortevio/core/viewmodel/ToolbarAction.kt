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
   * Open so Back can extend it and pass its icon here.
   */
  open class IconAction(
    @DrawableRes val res: Int,
    onClick: () -> Unit,
  ) : ToolbarAction(onClick)

  /**
   * onClick is part of equality, so Backs with different lambdas differ.
   */
  data class Back(
    @DrawableRes val icon: Int = AppDrawables.backIcon,
    override val onClick: () -> Unit,
  ) : IconAction(icon, onClick)

  data class Cart(
    override val onClick: () -> Unit,
  ) : ToolbarAction(onClick)

}
