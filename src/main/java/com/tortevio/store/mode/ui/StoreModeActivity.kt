/*
 * Hosts the store mode screen. It reads an online flag from the launching intent to build its view
 * model and starts the store mode navigation graph with the intent extras. The view model's state
 * drives the header binding and error snackbars, and its close event finishes the activity. App
 * bar scrolling cross-fades the expanded and collapsed headers.
 */
package com.tortevio.store.mode.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tortevio.core.analytics.trackEvent
import app.util.dpToPx
import app.util.floatDpToPx
import com.tortevio.core.navigation.data.StoreLocatorMode
import com.tortevio.core.navigation.data.StoreLocatorOpenFrom
import com.tortevio.store.mode.R
import com.tortevio.store.mode.StoreModeIds
import com.tortevio.store.mode.StoreModeLayoutIds
import com.tortevio.store.mode.databinding.StoreModeBinding
import com.tortevio.store.mode.ui.data.StoreModeItem
import com.tortevio.ui.base.BaseActivity
import com.tortevio.ui.base.error.ErrorDetail
import com.tortevio.ui.data.UiState
import app.ui.extensions3.observeEvents
import com.tortevio.ui.outline.OutlineClipProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@Suppress("TooManyFunctions")
class StoreModeActivity :
    BaseActivity<StoreModeBinding, ViewModel>(StoreModeLayoutIds.activityStoreMode) {
    /**
     * The Koin delegate is lazy, so isOnlineMode is read from the intent only when the view model
     * is first used in getViewModel or onCreate.
     */
    private val storeModeViewModel: StoreModeViewModel by viewModel { parametersOf(isOnlineMode) }

    private val isOnlineMode: Boolean by lazy {
        // Falls back to false when there are no extras, the key is missing, or the value is not a
        // Boolean.
        intent?.extras?.get("IS_ONLINE_MODE") as? Boolean ?: false
    }

    /**
     * Assigned in initViews, and onBackPressed and onChangeJourneyClicked read it, so initViews
     * must run before either of them.
     */
    private lateinit var navController: NavController

    override fun getViewModel(): ViewModel = storeModeViewModel

    override fun initViews() {
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener(::onAppBarOffset))
        binding.headerImage.shapeAppearanceModel = binding.headerImage.shapeAppearanceModel
            .toBuilder()
            .s(dpToPx(16))
            .w(floatDpToPx(16f))
            .build()
        val navHost = supportFragmentManager.findFragmentById(StoreModeIds.storeModeNavHost) as NavHostFragment
        navController = navHost.navController.apply {
            setGraph(R.navigation.navigation_store_mode, intent.extras)
        }

        binding.setOnBackClick(::onBackClicked)
        binding.setOnChangeJourneyClick(::onChangeJourneyClicked)
    }

    override fun onBackPressed() {
        when {
            // Pops within the nav graph while an earlier destination exists; only at the graph
            // root does the activity's default back handling run.
            navController.previousBackStackEntry != null -> navController.navigateUp()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeModeViewModel.storeModeState.observe(this) { event: UiState<*> -> handleViewModelEvent(event) }
        storeModeViewModel.closeEvent.observeEvents(this) { finish() }
    }

    // ========
    // Handlers
    // ========
    private fun handleViewModelEvent(event: UiState<*>) {
        // A DismissResult's data is cast to StoreModeItem and bound into the layout, an Error
        // shows a long snackbar only when it holds an ErrorDetail, and any other state is ignored.
        when (event) {
            is UiState.DismissResult -> binding.setStoreModeItem(event.data as StoreModeItem)

            is UiState.Error -> when (event.error) {
                is ErrorDetail ->
                    with(event.error as ErrorDetail) {
                        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
                        snackbar.show()
                    }
            }
        }
    }

    private fun onAppBarOffset(appBarLayout: AppBarLayout, offset: Int) {
        val totalRange = appBarLayout.totalScrollRange.toFloat()
        // AppBarLayout gives offset 0 when fully expanded and minus the scroll range when
        // collapsed, so with a range of 300 an offset of -150 gives alpha 0.5 and -300 gives 0.
        val alpha = (totalRange + offset).toFloat() / totalRange
        binding.expandedHeader.alpha = alpha
        binding.collapsedTitle.alpha = 1 - alpha
        binding.expandedContent.alpha = alpha
        binding.appBar.let {
            // The clip outline is set only when alpha is exactly 0, which means the bar is fully
            // collapsed; every other position clears it.
            when (alpha) {
                0f -> it.outlineProvider = OutlineClipProvider()
                else -> it.outlineProvider = null
            }
        }
    }

    private fun onBackClicked(view: View) = onBackPressed()

    private fun onChangeJourneyClicked(view: View) {
        // Both branches log the same event, and only the action name differs between online and
        // in-store mode.
        if (isOnlineMode) {
            trackEvent(
                analytics,
                "INSTORE",
                "INSTORE",
                "navigation",
                "journey_reminder",
                "change_journey"
            )
        } else {
            trackEvent(
                analytics,
                "INSTORE",
                "INSTORE",
                "navigation_instore",
                "journey_reminder",
                "change_journey"
            )
        }

        val action = StoreModeIds.storeLocator
        val args =
            Bundle().apply {
                putString(
                    getString(com.tortevio.core.CoreStrings.storeLocatorModeKey),
                    StoreLocatorMode.STORE_PHOCEIS.name
                )
                putString(
                    getString(com.tortevio.core.CoreStrings.storeLocatorOpenFromKey),
                    StoreLocatorOpenFrom.STORE_MODE.name
                )
            }
        // Opens the store locator in STORE_PHOCEIS mode with STORE_MODE as its origin, then
        // finishes this activity right after.
        navController.navigate(action, args)
        finish()
    }
}
