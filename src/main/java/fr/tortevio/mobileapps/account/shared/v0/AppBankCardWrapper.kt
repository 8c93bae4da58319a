/*
 * Serializable container whose data field carries the list of account bank cards.
 */
package fr.tortevio.mobileapps.account.shared.v0

import kotlinx.serialization.Serializable

@Serializable
class AppBankCardWrapper(
    val data: List<AppAccountBankCard>,
)
