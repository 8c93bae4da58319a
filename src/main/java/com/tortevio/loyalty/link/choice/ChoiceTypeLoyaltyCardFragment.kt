/*
 * Shows the choice of loyalty card type. Each of the three rows opens step one of the save-card
 * flow with its type and reports a screen name, and the close button finishes the host activity.
 * The binding is inflated on first use and cleared when each view lifecycle is destroyed, so a
 * recreated view gets a fresh binding. The view model comes from the activity's factory, so it is
 * created with that factory rather than the fragment's default.
 */
package com.tortevio.loyalty.link.choice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics2.AnalyticsManager
import com.tortevio.core.BaseBindingFragment as BaseFragment
import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.loyalty.databinding.FragmentChoiceTypeSaveLoyaltyCardBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import androidx.navigation.fragment.NavHostFragment

class ChoiceTypeLoyaltyCardFragment : BaseFragment() {

    // Inflated on first access and released when the fragment's view is destroyed
    override val viewBinding: FragmentChoiceTypeSaveLoyaltyCardBinding by object :
        ReadOnlyProperty<Fragment, FragmentChoiceTypeSaveLoyaltyCardBinding> {

        // One delegate outlives many views. This field holds only the binding for the current view
        // and is null between views.
        private var binding: FragmentChoiceTypeSaveLoyaltyCardBinding? = null

        init {
            // Observes with the fragment as owner, so every new view lifecycle owner gets its own
            // observer that clears the binding when that view is destroyed.
            viewLifecycleOwnerLiveData.observe(this@ChoiceTypeLoyaltyCardFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>,
        ): FragmentChoiceTypeSaveLoyaltyCardBinding {
            // Inflates without a parent through the fragment's layoutInflater. After a view is
            // destroyed, the next access builds a new binding.
            return binding ?: FragmentChoiceTypeSaveLoyaltyCardBinding.inflate(layoutInflater).also { binding = it }
        }
    }
    // no injection base of its own: the host activity's injected factory builds its view model
    override val viewModel: ChoiceTypeLoyaltyCardViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.fab.setOnClickListener(this@ChoiceTypeLoyaltyCardFragment::onCloseClicked)
        // row1 maps to AUCHAN, row2 to FINANCE and row3 to BELTALIX. Each also reports its own screen
        // name.
        viewBinding.row3.setOnClickListener(this@ChoiceTypeLoyaltyCardFragment::onBeltalixClicked)
        viewBinding.row2.setOnClickListener(this@ChoiceTypeLoyaltyCardFragment::onFinanceClicked)
        viewBinding.row1.setOnClickListener(this@ChoiceTypeLoyaltyCardFragment::onAuchanClicked)
    }

    /**
     * The chosen type travels as the argument of the generated action. Each handler navigates
     * first and then reports its screen.
     */
    private fun navigateToSaveCardStep(type: TypeCardLoyalty) {
        val action = ChoiceFragmentDirections.actionToSaveCardStepOne(type)
        NavHostFragment.findNavController(this).navigate(action)
    }

    private fun onCloseClicked(view: View) {
        // activity is null while the fragment is detached, in which case the click does nothing.
        activity?.finish()
    }

    private fun onBeltalixClicked(view: View) {
        navigateToSaveCardStep(TypeCardLoyalty.BELTALIX)
        AnalyticsManager.ScreenTracker.trackScreen("LOYALTY/LOYALTY_CONNEXION_BELTALIX")
    }

    private fun onFinanceClicked(view: View) {
        navigateToSaveCardStep(TypeCardLoyalty.FINANCE)
        AnalyticsManager.ScreenTracker.trackScreen("LOYALTY/LOYALTY_CONNEXION_ONEY_FINANCING")
    }

    private fun onAuchanClicked(view: View) {
        navigateToSaveCardStep(TypeCardLoyalty.AUCHAN)
        AnalyticsManager.ScreenTracker.trackScreen("LOYALTY/LOYALTY_CONNEXION_ONEY")
    }

}
