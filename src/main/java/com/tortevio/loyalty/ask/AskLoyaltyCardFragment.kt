/*
 * Shows a screen that offers to link an existing loyalty card or create a new one, with five
 * numbered step rows filled in when the view is created. onCreate gets two launchers from the
 * injected navigator, and the two buttons start them; their results can pop this screen off the
 * navigation stack. Each resume starts the view model's user-state watch and listens for its
 * redirect action, which moves to the card detail destination. Both subscriptions are disposed on
 * pause, and the binding comes from a private delegate tied to the view lifecycle.
 */
package com.tortevio.loyalty.ask

import app.disposables.onPause
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.tortevio.core.TextResource
import com.tortevio.core.TimeUnits
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.loyalty.LoyaltyCardDrawables
import com.tortevio.loyalty.LoyaltyErrorCode
import app.order.common.ViewIds
import com.tortevio.loyalty.databinding.FragmentAskLoyaltyCardBinding
import com.tortevio.loyalty.link.LinkLoyaltyCardResult
import app.disposables.addTo
import app.ui.extensions.setVisible
import dagger.Lazy as InjectedProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.loyalty.card.LoyaltyCardNavigator
import app.navigation.LauncherNavigator
import snackbar.showCustomSnackBar
import com.tortevio.loyalty.ask.AskLoyaltyCardFragmentBase as BaseFragment
import app.util.navigateSafely
import app.util.observeOnMainObservable

class AskLoyaltyCardFragment : BaseFragment() {

    override val viewModel: AskLoyaltyCardViewModel by viewModels()

    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

    /**
     * Backed by ViewBindingDelegate below, so every read during one view lifecycle returns the
     * same binding instance.
     */
    override val viewBinding: FragmentAskLoyaltyCardBinding by ViewBindingDelegate(this)

    /**
     * Injected as a dagger Lazy, so the navigator is only built on the first get(), which happens
     * in onCreate.
     */
    @Inject
    lateinit var _router: InjectedProvider<LoyaltyCardNavigator>

    /**
     * Each read calls get() on the Lazy, which hands back the same navigator instance every time.
     */
    val routerInstance: LoyaltyCardNavigator
        get() = _router.get()

    /**
     * Assigned in onCreate, which runs before onViewCreated wires the button that launches it;
     * launching it earlier would throw for an uninitialized lateinit.
     */
    private lateinit var linkLoyaltyCardRoute: LauncherNavigator

    private lateinit var createLoyaltyCardRoute: LauncherNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance in onCreate, so the callback is in place before
        // either button can be pressed.
        linkLoyaltyCardRoute = routerInstance.openCardLink(this) { result ->
            if (result == LinkLoyaltyCardResult.Pending) {
                // Pending shows a 7000 ms snackbar and then still navigates up below, because
                // Pending is not Error.
                showCustomSnackBar(TimeUnits.fromMillis(7000), TextResource.NoArgs(LoyaltyErrorCode.linkPendingMessage))
            }
            // Only Error keeps the user here: Pending shows the snackbar and goes back, any other
            // result just goes back.
            if (result != LinkLoyaltyCardResult.Error) {
                findNavController().navigateUp()
            }
        }
        // The result is a Boolean: true pops this screen, false leaves it showing.
        createLoyaltyCardRoute = routerInstance.openCardCreate(this) { result ->
            if (result) {
                findNavController().navigateUp()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both subscriptions live from resume to pause and are created again on each resume.
        viewModel.subscribeUserState().addTo(onPause)
        // The view model emits only RedirectToDetailLoyaltyCard, so the when has a single branch.
        viewModel.actionState
            .observeOnMainObservable()
            .subscribe { action ->
                when (action) {
                    LoyaltyCardAction.RedirectToDetailLoyaltyCard -> {
                        // navigateSafely is used rather than navigate for the move to the detail
                        // destination.
                        findNavController().navigateSafely(ViewIds.loyaltyCardDetail)
                    }
                }
            }
            .addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar view model is activity-scoped, so this title replaces whatever the previous
        // fragment showed there.
        toolbarViewModel.showToolbar(ToolbarUi.Title(TextResource.NoArgs(LoyaltyErrorCode.toolbarTitle)))
        viewBinding.primaryButton.setOnClickListener { linkLoyaltyCardRoute.launch() }
        viewBinding.secondaryButton.setOnClickListener { createLoyaltyCardRoute.launch() }

        // Each row takes an icon, its step number as the subtitle, a title, a description and a
        // percent value shown next to its unit.
        with(viewBinding.item1) {
            imageView.setImageResource(LoyaltyCardDrawables.stepOneIcon)
            subtitleView.text = "1"
            titleView.text = getString(LoyaltyErrorCode.stepOneTitle)
            totalView.text = getString(LoyaltyErrorCode.stepOneDescription)
            textviewPercentUnit.setVisible(true)
            with(textviewPercent) {
                text = "5"
                setVisible(true)
            }
        }
        with(viewBinding.item2) {
            imageView.setImageResource(LoyaltyCardDrawables.stepTwoIcon)
            subtitleView.text = "2"
            titleView.text = getString(LoyaltyErrorCode.stepTwoTitle)
            totalView.text = getString(LoyaltyErrorCode.stepTwoDescription)
            textviewPercentUnit.setVisible(true)
            with(textviewPercent) {
                text = "10"
                setVisible(true)
            }
        }
        with(viewBinding.item3) {
            imageView.setImageResource(LoyaltyCardDrawables.stepThreeIcon)
            subtitleView.text = "3"
            titleView.text = getString(LoyaltyErrorCode.stepThreeTitle)
            totalView.text = getString(LoyaltyErrorCode.stepThreeDescription)
            textviewPercentUnit.setVisible(true)
            with(textviewPercent) {
                text = "5"
                setVisible(true)
            }
        }
        with(viewBinding.item4) {
            imageView.setImageResource(LoyaltyCardDrawables.stepFourIcon)
            subtitleView.text = "4"
            titleView.text = getString(LoyaltyErrorCode.stepFourTitle)
            totalView.text = getString(LoyaltyErrorCode.stepFourDescription)
            textviewPercentUnit.setVisible(true)
            with(textviewPercent) {
                text = "50"
                setVisible(true)
            }
        }
        with(viewBinding.item5) {
            // The fifth row reuses the step one icon.
            imageView.setImageResource(LoyaltyCardDrawables.stepOneIcon)
            subtitleView.text = "5"
            titleView.text = getString(LoyaltyErrorCode.stepFiveTitle)
            totalView.text = getString(LoyaltyErrorCode.stepFiveDescription)
            // The fifth row has no percent, so both the value and its unit are hidden.
            textviewPercentUnit.setVisible(false)
            textviewPercent.setVisible(false)
        }
    }

    // Inflates the binding on first access and drops it when the view lifecycle is destroyed.
    private class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentAskLoyaltyCardBinding> {

        /**
         * Null until the first read, and set back to null when the current view lifecycle is
         * destroyed.
         */
        private var _binding: FragmentAskLoyaltyCardBinding? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentAskLoyaltyCardBinding {
            var binding = _binding
            if (binding == null) {
                val inflater = fragment.layoutInflater
                // Inflated without a parent container.
                binding = FragmentAskLoyaltyCardBinding.inflate(inflater)
                _binding = binding
            }
            return binding
        }

        init {
            // Observing with the fragment as owner means each new view lifecycle, such as after a
            // return from the back stack, gets its own observer that clears the cached binding, so
            // the next read inflates a fresh one.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        _binding = null
                    }
                })
            }
        }
    }

}
