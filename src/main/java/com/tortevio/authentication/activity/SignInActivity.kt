/*
 * On first creation this launches the login intent. It then turns the returned data into a cached
 * Single of the user and finishes with that user, or with a cancel. The Single is handed across
 * recreation through the non-configuration instance, so a new instance subscribes to the same work
 * instead of starting it again. onDestroy disposes only this instance's observer, not the cached
 * result.
 */
package com.tortevio.authentication.activity

import android.content.Intent
import android.os.Bundle
import app.auth2.AuthRepository
import app.util.subscribeOnIoSingle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import com.tortevio.authentication.model.User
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

    /** The sign-in result being handled; a recreated instance (a rotation) takes it over and ends the sign-in. */
    private var authResult: Single<User>? = null

    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start launches the login; a recreated activity instead picks up the
        // retained result, if there is one.
        if (savedInstanceState == null) {
            startActivityForResult(authRepository.getLoginIntent(), REQUEST_SIGN_IN)
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (lastCustomNonConfigurationInstance as Single<User>?)?.let(::deliver)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SIGN_IN) return
        // A result other than OK, or one without data, ends as cancelled without calling the
        // repository.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // cache() runs the auth work once and replays its outcome, so subscribing again after
        // recreation does not repeat it.
        deliver(authRepository.handleAuthResult(data).subscribeOnIoSingle().cache())
    }

    private fun deliver(result: Single<User>) {
        authResult = result
        // The outcome is observed on the main thread because it sets the activity result and
        // finishes the activity.
        subscription = result.observeOn(AndroidSchedulers.mainThread()).subscribe({ user ->
            setResult(RESULT_OK, Intent().putExtra(SignInContracts.EXTRA_USER, user))
            finish()
        }, {
            setResult(RESULT_CANCELED)
            finish()
        })
    }

    /**
     * This hands the current result, or null before one exists, to the next instance.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? = authResult

    /**
     * Disposing drops only this observer; the cached Single still completes and can be picked up
     * by the next instance.
     */
    override fun onDestroy() {
        subscription?.dispose()
        super.onDestroy()
    }

    private companion object {
        const val REQUEST_SIGN_IN = 1
    }
}
