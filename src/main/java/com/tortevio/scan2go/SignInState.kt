/*
 * Sign-in states for the view model's action stream; the one case asks the user to sign in.
 */
package com.tortevio.scan2go

sealed class SignInState {
    object AskSignInState : SignInState() {
        override fun equals(other: Any?): Boolean = other is AskSignInState

        override fun hashCode(): Int = -1720456180

        override fun toString(): String = "AskSignIn"
    }
}
