/*
 * One-shot actions the payment cards screen emits; AskSignIn is the only one defined.
 */
package com.tortevio.account.paymentcards

sealed class ActionState {
    data object AskSignIn : ActionState()
}
