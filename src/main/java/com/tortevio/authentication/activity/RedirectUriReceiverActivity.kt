package com.tortevio.authentication.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat

/**
 * Opens the browser intent handed under "KEY_AUTH_INTENT" (see AuthorizationServiceNative) and
 * returns the redirect it receives: the result intent's data carries the authorization "code".
 * Coming back without a redirect means the user closed the browser.
 */
class RedirectUriReceiverActivity : AppCompatActivity() {

    private var browserStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        browserStarted = savedInstanceState?.getBoolean(KEY_BROWSER_STARTED) ?: false
    }

    override fun onResume() {
        super.onResume()
        if (!browserStarted) {
            IntentCompat.getParcelableExtra(intent, KEY_AUTH_INTENT, Intent::class.java)?.let { startActivity(it) }
            browserStarted = true
            return
        }
        setResult(if (intent.data != null) RESULT_OK else RESULT_CANCELED, intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_BROWSER_STARTED, browserStarted)
    }

    private companion object {
        const val KEY_AUTH_INTENT = "KEY_AUTH_INTENT"
        const val KEY_BROWSER_STARTED = "browser_started"
    }
}
