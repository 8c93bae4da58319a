/*
 * Models whether a user is signed in, with equality based only on the connected user's rcwId.
 */
package com.tortevio.authentication.model

sealed class UserState {
    data class Connected(val user: User) : UserState()
    data class NotConnected(val refreshExpired: Boolean) : UserState()

    /**
     * Subclass and flag are ignored, so NotConnected(true) equals NotConnected(false): both sides
     * yield a null id.
     */
    override fun equals(other: Any?): Boolean {
        val otherUserState = other as? UserState ?: return false
        val currentUserRcwId = (this as? Connected)?.user?.rcwId
        val otherUserRcwId = (otherUserState as? Connected)?.user?.rcwId

        return currentUserRcwId == otherUserRcwId
    }

    /**
     * Every instance of one subclass shares a hash.
     */
    override fun hashCode(): Int {
        return this::class.java.hashCode()
    }
}
