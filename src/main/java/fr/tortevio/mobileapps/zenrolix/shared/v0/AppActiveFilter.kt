/*
 * Serializable record of an active filter: its id, parent id and name.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public data class AppActiveFilter(
  val id: String,
  val parentId: String,
  val name: String
)
