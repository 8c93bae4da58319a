/*
 * Shows the explanation step of loyalty-card creation: cancel closes the host activity, and
 * continue asks the view model for a pin request. The view model answers through its state stream.
 * This fragment subscribes to that stream between resume and pause and turns each state into a
 * navigation. A missing-information state leads to the default action, and a complete one leads to
 * the pin screen carrying the user's names.
 */
package com.tortevio.loyalty.create.explain

import app.disposables.onPause
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.core.BaseBindingFragment as BaseFragment
import com.tortevio.loyalty.databinding.FragmentCreateLoyaltyCardBinding
import app.disposables.addTo
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import app.util.navigateSafely
import app.util.observeOnMainObservable

class ExplainLoyaltyCardCreationFragment : BaseFragment() {

    // no injection base of its own: the host activity's injected factory builds its view model
    override val viewModel: ExplainLoyaltyCardCreationViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    // Inflated on first access and released when the view lifecycle is destroyed
    override val viewBinding: FragmentCreateLoyaltyCardBinding by object :
        ReadOnlyProperty<Fragment, FragmentCreateLoyaltyCardBinding> {
        private var cachedBinding: FragmentCreateLoyaltyCardBinding? = null

        init {
            // Each new view lifecycle gets its own destroy observer, so the binding is dropped
            // every time the view is torn down, not only the first time.
            viewLifecycleOwnerLiveData.observe(this@ExplainLoyaltyCardCreationFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        cachedBinding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentCreateLoyaltyCardBinding =
            cachedBinding ?: FragmentCreateLoyaltyCardBinding.inflate(layoutInflater).also { cachedBinding = it }
    }

    /**
     * Subscribed again on every resume and disposed on pause; the view model's subject does not
     * replay, so a state emitted while paused never reaches here.
     */
    override fun onResume() {
        super.onResume()

        viewModel.state
            .observeOnMainObservable()
            .subscribe { state: ExplainState ->
                val direction = when (state) {
                    is ExplainState.MissingInfos -> ExplainFragmentDirections.actionExplainDefault()
                    is ExplainState.InfosOK -> ExplainFragmentDirections.actionToPinCreateLoyaltyCard(state.pinUserParameter)
                }
                NavigationHelper.findNavController(this).navigateSafely(direction)
            }
            .addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.floatingButton.setOnClickListener { view -> onCancelClick(view) }
        viewBinding.materialButton.setOnClickListener { view -> onContinueClick(view) }
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private fun onCancelClick(view: View): Unit = run {
        activity?.finish()
    }

    /**
     * The outcome arrives later through the state subscription set up in onResume.
     */
    private fun onContinueClick(view: View): Unit = run {
        viewModel.requestPin()
    }

}
