/*
 * Serializable pairing of an AppProduct with a button name; AppProduct needs its own serializer
 * for this class to serialize.
 */
package fr.tortevio.mobileapps.zenrolix.shared.v0

import kotlinx.serialization.Serializable
import fr.tortevio.mobileapps.zenrolix.shared.v0.items.AppProduct

@Serializable
public data class AppButterflyProduct(
  public val product: AppProduct,
  public val buttonName: String
)
