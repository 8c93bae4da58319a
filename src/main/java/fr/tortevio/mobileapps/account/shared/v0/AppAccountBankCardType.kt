/*
 * Names card kinds with a label each; serialization uses the constant names, since the two Oney
 * kinds share one label.
 */
package fr.tortevio.mobileapps.account.shared.v0

import kotlinx.serialization.Serializable

@Serializable
public enum class AppAccountBankCardType(public val value: String) {
    VISA("Visa"),
    MASTER("MasterCard"),
    PAYPAL("Paypal"),
    ONEY_BANK_CARD("Oney"),
    ONEY_PRIVATE_CARD("Oney"),
    CARTEBANCAIRE("CB"),
    AMEX("AmericanExpress"),
}
