/*
 * Shows the text passed under the "TEXT" extra in one scrollable text view, and createIntent
 * builds an intent carrying that extra.
 */
package com.tortevio.lastevent.ui

import android.content.Context
import android.content.Intent
import android.text.method.ScrollingMovementMethod
import com.tortevio.android.R
import com.tortevio.databinding.LastEventDetailsBinding
import com.tortevio.ui.base.BaseActivity

class LastEventDetailsActivity
    : BaseActivity<LastEventDetailsBinding,LastEventViewModel>(R.layout.activity_last_event_details) {

    companion object {
        fun createIntent(context: Context,text : String) : Intent {
            return Intent(context, LastEventDetailsActivity::class.java).putExtra("TEXT", text)
        }
    }

    override fun setupViews() {
        // With ScrollingMovementMethod the text view scrolls by itself, so long text stays
        // reachable without an enclosing scroll view.
        binding.textView.movementMethod = ScrollingMovementMethod()
        binding.textView.text = intent.getStringExtra("TEXT")
    }
}
