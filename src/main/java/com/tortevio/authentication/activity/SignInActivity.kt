package com.tortevio.authentication.activity

import android.content.Intent
import android.os.Bundle
import app.auth2.AuthRepository
import app.util.subscribeOnIoSingle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.tortevio.environment.model.Environment
import javax.inject.Inject

/**
 * Runs the AppAuth sign-in flow of AuthRepository and returns the signed-in User
 * (see SignInContracts).
 */
class SignInActivity : SignInActivityBase() {

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var environment: Environment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            startActivityForResult(authRepository.getLoginIntent(), REQUEST_SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SIGN_IN) return
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        authRepository.handleAuthResult(data).subscribeOnIoSingle().observeOn(AndroidSchedulers.mainThread()).subscribe({ user ->
            setResult(RESULT_OK, Intent().putExtra(SignInContracts.EXTRA_USER, user))
            finish()
        }, {
            setResult(RESULT_CANCELED)
            finish()
        })
    }

    private companion object {
        const val REQUEST_SIGN_IN = 1
    }
}
