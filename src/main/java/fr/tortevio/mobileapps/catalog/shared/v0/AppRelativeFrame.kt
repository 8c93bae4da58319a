package fr.tortevio.mobileapps.catalog.shared.v0

import kotlinx.serialization.Serializable

/**
 * Frame expressed relative to its parent frame.
 *
 * @property height height relative to parent frame
 * @property width width relative to parent frame
 * @property x x relative to parent frame
 * @property y y relative to parent frame
 */

@Serializable
public data class AppRelativeFrame(
  public val height: Double,
  public val width: Double,
  public val x: Double,
  public val y: Double,
)
