/*
 * Serializable wrapper mapping string keys to lists of AppTransaction records.
 */
package fr.tortevio.mobileapps.loyalty.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public class AppLoyaltyV3TransactionsContainer(
  public val transactions: Map<String, List<AppTransaction>>,
)
