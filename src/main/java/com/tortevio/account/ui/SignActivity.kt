/*
 * Starts a sign-in or sign-up flow through AuthRepository based on an intent extra. When the flow
 * returns, it passes the result to the repository, reports the outcome to an optional
 * ResultReceiver and as this activity's result, then finishes, attaching any failure message under
 * the "error" key.
 */
package com.tortevio.account.ui

import android.content.Intent
import android.os.Bundle
import android.os.ResultReceiver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.tortevio.account.R
import com.tortevio.core.repositories.auth.AuthRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class SignActivity : AppCompatActivity() {

    companion object {
        private const val SHARED_RESULT_RECEIVER = "result_receiver"
        private const val EXTRA_ERROR = "error"
    }

    private val authRepo by inject<AuthRepository>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The repository call runs in lifecycleScope, and finish waits until it returns or throws,
        // so the activity stays open while the result is handled.
        lifecycleScope.launch {
            val receiver = intent.getParcelableExtra<ResultReceiver?>(SHARED_RESULT_RECEIVER)

            try {
                authRepo.handleActivityResult(requestCode, resultCode, data)
                receiver?.send(resultCode, intent.extras)
                setResult(resultCode, intent)
            } catch (e: Throwable) {
                // On failure the message is put into the launching intent's extras before they go
                // to the receiver, with the same resultCode as on success.
                receiver?.send(resultCode, intent?.extras?.apply { putString(EXTRA_ERROR, e.message) })

                intent.putExtra(EXTRA_ERROR, e.message)
                setResult(resultCode, intent)
            }

            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the flow was already started, so it is not launched again.
        if (savedInstanceState != null) return

        val extraType = intent.getStringExtra(getString(R.string.extra_type))

        when (extraType) {
            getString(R.string.sign_in) -> {
                authRepo.signIn(this)
            }
            getString(R.string.sign_up) -> {
                authRepo.signUp(this)
            }
            else -> {
                // A missing or unknown type closes the activity without setting a result.
                finish()
            }
        }
    }
}
