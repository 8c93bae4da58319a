/*
 * Result of parsing the user after a token response: user or error.
 */
package app.auth2

import com.tortevio.authentication.model.User

sealed class AuthResult {

    class Success(val user: User) : AuthResult()
    class Failure(val throwable: Throwable) : AuthResult()

}
