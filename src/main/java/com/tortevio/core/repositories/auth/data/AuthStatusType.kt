/*
 * Lists the four connection states an auth status can take.
 */
package com.tortevio.core.repositories.auth.data

enum class AuthStatusType {
    CONNECTED,
    NOT_CONNECTED,
    DISCONNECTED,
    SESSION_TIMEOUT
}
