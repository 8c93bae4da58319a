/*
 * Serializable pair of a step number and the amount still left.
 */
package fr.tortevio.mobileapps.beltalix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
data class AppBeltalixNextStep(
  val stepNumber: Int,
  val amountLeft: Double,
)
