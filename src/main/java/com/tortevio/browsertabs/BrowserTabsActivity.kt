/*
 * Pass-through activity that reads a URL from its intent, hands it to BrowserTabs and then closes.
 */
package com.tortevio.browsertabs

import android.os.Bundle

class BrowserTabsActivity : BrowserTabsActivityBase() {

    /**
     * Must be assigned before onCreate runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var browserTabs: BrowserTabs

    /**
     * Missing extras or key produce an empty URL.
     */
    private fun getUrlFromIntent(): String =
            intent.extras?.getString(getString(BrowserTabsResources.themeId)) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        browserTabs.launch(this, getUrlFromIntent())

        finish()
    }
}
