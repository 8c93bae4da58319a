/*
 * Lists the last events for a type taken from the launch intent, and opens
 * LastEventDetailsActivity with an item's text when that item is tapped. createIntent stores the
 * type as its enum ordinal under "TYPE", and the Koin view model receives that value through
 * parametersOf.
 */
package com.tortevio.lastevent.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tortevio.android.R
import com.tortevio.databinding.LastEventBinding
import com.tortevio.lastevent.ui.adapter.LastEventAdapter
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.extensions.observe
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LastEventActivity : BaseActivity<LastEventBinding,LastEventViewModel>(R.layout.activity_last_event) {

    companion object {
        fun createIntent(context: Context,type : LastEventType) : Intent {
            return Intent(context, LastEventActivity::class.java).putExtra("TYPE",type.ordinal)
        }
    }

    private val viewModel: LastEventViewModel by viewModel { parametersOf(intent.extras?.get("TYPE")) }

    private fun onBackClicked(view: View) {
            viewModel.onBack()
    }

    override fun setupViews() {
        binding.setOnBackClickListener (::onBackClicked)
            binding.recyclerView.layoutManager = LinearLayoutManager(this)
        observe(viewModel.items(),this) {
            // Each emission of items builds a new adapter instead of updating the old one, and the
            // click callback passes the tapped text to LastEventDetailsActivity.createIntent.
            binding.recyclerView.adapter = LastEventAdapter(it) { text ->
                startActivity(LastEventDetailsActivity
                    .createIntent(this,text))
            }
        }
    }
}
