/*
 * Shows the loyalty preferences screen inside a single ComposeView. The view first shows a loader
 * composable and then swaps its content when the view model emits a state. The fragment subscribes
 * to the view model's state stream in onResume and drops the subscription on pause. In
 * onViewCreated it sets a titled toolbar whose back action goes up the navigation stack.
 */
package com.tortevio.loyalty.preference

import app.disposables.onPause
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.disposables.addTo
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import app.util.observeOnMain
import app.util.subscribeOnIo
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.TimeUnits
import com.tortevio.core.showSnackBar
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.loyalty.LoyaltyErrorCode

class LoyaltyPreferenceFragment : BaseLoyaltyPreferenceFragment() {

    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    /**
     * Created lazily once per fragment instance, so onCreateView and the state handler in onResume
     * share this same view and calling setContent replaces what it shows.
     */
    private val composeView by lazy { ComposeView(requireContext()) }
    private val viewModel by viewModels<LoyaltyPreferenceViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeView.also { composeView ->
            composeView.setContent {
                // Shows the loader until the first InitView state arrives.
                LoyaltyPreferenceFragmentLoaderComposeView(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The subscription is tied to onPause, so every resume subscribes again and no handler
        // runs while the fragment is paused.
        viewModel.viewState
            .subscribeOnIo()
            .observeOnMain()
            .subscribe {
                when (it) {
                    is PreferenceViewState.InitView -> {
                        composeView.setContent {
                            LoyaltyPreferenceFragmentComposeView(data = it.data)
                        }
                    }

                    is PreferenceViewState.ShowMessage -> IconMessageState(it.message, TimeUnits.fromSeconds(5))
                        .showSnackBar(requireView())

                    // A failed state leaves the screen by popping the navigation back stack.
                    PreferenceViewState.Exception -> NavigationHelper.findNavController(this)
                        .popBackStack()
                }
            }
            .addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backAction = ToolbarAction.BackAction {
            // popBackStack returns false when there is nothing to pop, and in that case the
            // activity handles the back press.
            if (!NavigationHelper.findNavController(this).popBackStack()) {
                activity?.onBackPressed()
            }
        }
        val title = TextResource.NoArgs(LoyaltyErrorCode.PREFERENCES_TITLE)
        toolbarViewModel.showToolbar(ToolbarUi.Title(title, backAction))
    }
}
