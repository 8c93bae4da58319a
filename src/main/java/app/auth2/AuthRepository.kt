/*
 * Declares the authentication contract: intents that start login and logout, turning a result
 * Intent into a User, synchronous login, user and session checks, and Rx streams for user state,
 * access token, refresh and logout.
 */
package app.auth2

import android.content.Intent
import com.tortevio.authentication.model.User
import com.tortevio.authentication.model.UserState
import com.tortevio.browsertabs.BrowserTabs
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface AuthRepository {
  fun getLoginIntent(): Intent
  fun getLogoutIntent(): Intent
  fun handleAuthResult(resultIntent: Intent): Single<User>
  fun isLoggedIn(): Boolean
  fun getCurrentUser(): User?
  fun observeUserState(): Observable<UserState>
  fun getAccessToken(): Single<String>
  fun getSessionId(): String?
  fun refreshUserState(): Single<UserState>
  fun logout(): Completable
  fun clearSession()
  fun getBrowserTabsManager(): BrowserTabs
}
