package sessiondialog

import app.auth2.AuthRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Decides when the shell asks the user to sign in: when the session has expired, and once per run
 * when a signed-out user's cart holds products.
 */
@Singleton
class SessionDialogRepository @Inject constructor(private val authRepository: AuthRepository) {

    private var cartItemsDialogShown = false

    fun shouldShowSessionDialog(): Boolean = !authRepository.isLoggedIn()

    fun shouldShowCartItemsDialog(cartItemCount: Int): Boolean {
        if (cartItemsDialogShown || cartItemCount == 0 || authRepository.isLoggedIn()) return false
        cartItemsDialogShown = true
        return true
    }
}
