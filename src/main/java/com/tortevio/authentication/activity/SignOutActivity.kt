/*
 * Launches the logout intent once. When it returns OK, this clears the stored session and then
 * passes the same result code back.
 */
package com.tortevio.authentication.activity

import android.content.Intent
import android.os.Bundle
import app.auth2.AuthRepository
import javax.inject.Inject

/**
 * Runs the AppAuth end-session flow of AuthRepository, clears the local session once it
 * succeeded and reports it (see SignOutContracts).
 */
class SignOutActivity : SignOutActivityBase() {

    @Inject
    lateinit var authRepository: AuthRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guard stops a recreated activity from launching the logout a second time.
        if (savedInstanceState == null) {
            startActivityForResult(authRepository.getLogoutIntent(), REQUEST_SIGN_OUT)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SIGN_OUT) return
        if (resultCode == RESULT_OK) {
            authRepository.clearSession()
        }
        // The code is forwarded unchanged, so a cancel from the logout flow reaches the caller as
        // a cancel.
        setResult(resultCode)
        finish()
    }

    private companion object {
        const val REQUEST_SIGN_OUT = 1
    }
}
