/*
 * Shows a form where the user enters the last name that is sent, together with the card number
 * from the navigation arguments, to a view model built for that card type. After the view is
 * created, the input field is focused and the keyboard opened 200 ms later. While the fragment is
 * started, it listens to the view model's states. It shows a loader during the request and a
 * snackbar on error. On success it returns RESULT_OK to the activity with a Success or Pending
 * extra and finishes it. A private delegate supplies the binding: it inflates the binding on first
 * use and drops it when the view is destroyed.
 */
package com.tortevio.loyalty.link.step.two

import app.disposables.onStop
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs

import app.ui.binding3.FormBinding
import app.disposables.addTo
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.showKeyboard
import linksteptwo.LoyaltyLinkStepArgs
import app.loyalty.link.LoyaltyLinkStepFactory
import linksteptwo.LoyaltyLinkStepFragment
import app.util.observeOnMainObservable
import app.util.showSnackbar

import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.LottieDialog

import javax.inject.Inject

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment d'entrée du nom de la carte
 */
class SaveCardStepTwoFragment : LoyaltyLinkStepFragment() {

    private val args by navArgs<LoyaltyLinkStepArgs>()

    /**
     * Read from the navigation arguments on first access and reused afterwards, as is the card
     * number below.
     */
    private val typeCardLoyalty: TypeCardLoyalty by lazy { args.loyaltyCardType }

    private val cardNumber: String by lazy { args.cardNumber }

    @Inject
    lateinit var serviceFactory: LoyaltyLinkStepFactory

    override val viewBinding: FormBinding by ViewBindingDelegate(this)

    /**
     * Built on first access, so serviceFactory must already be injected before the view model is
     * touched; the same instance is then reused for this fragment.
     */
    override val viewModel: SaveCardStepTwoViewModel by lazy { serviceFactory.createLinkStep(typeCardLoyalty, cardNumber) }

    private val focusRunnable = Runnable {
        viewBinding.inputField.requestFocus()
        activity?.showKeyboard(viewBinding.inputField)
    }

    override fun onDestroyView() {
        // Cancels a focus request still pending from onViewCreated, so it cannot run against a
        // view that is being torn down.
        view?.removeCallbacks(focusRunnable)
        super.onDestroyView()
    }

    private fun submit() {
        activity?.hideKeyboard()
        // The raw field text is sent without trimming; the result comes back through viewState,
        // not as a return value.
        viewModel.submitLastName(viewBinding.inputField.text.toString())
    }

    override fun onStart() {
        super.onStart()
        // Subscribed on every start and disposed on stop, so states emitted while the fragment is
        // stopped are not received here.
        viewModel.viewState.observeOnMainObservable()
                .subscribe { state ->
                    when (state) {
                        is SaveCardStepTwoViewState.Success -> {
                            this.loadingStrategy.dismiss()
                            // The Success extra tells the caller the card was linked;
                            // SuccessWaiting below sends Pending instead, and both finish the
                            // activity.
                            activity?.apply { setResult(Activity.RESULT_OK, Intent().apply { putExtra("LINK_LOYALTY_CARD_SUCCESS", "Success") }) }
                            activity?.finish()
                        }
                        is SaveCardStepTwoViewState.SuccessWaiting -> {
                            this.loadingStrategy.dismiss()
                            activity?.apply { setResult(Activity.RESULT_OK, Intent().apply { putExtra("LINK_LOYALTY_CARD_SUCCESS", "Pending") }) }
                            activity?.finish()
                        }
                        is SaveCardStepTwoViewState.Loading -> {
                            val type = state.type
                            // A Lottie loader replaces the current loading strategy with a new
                            // dialog for that type; other loader types keep the existing strategy,
                            // which is shown in both cases.
                            if (type is LoaderType.LottieLoader) {
                                this.loadingStrategy.dismiss()
                                context?.apply { this@SaveCardStepTwoFragment.loadingStrategy = LottieDialog(this, type) }
                            }
                            this.loadingStrategy.show()
                        }
                        is SaveCardStepTwoViewState.Error -> {
                            val strategy = state.strategy
                            // Only IconMessageState errors dismiss the loader and show a snackbar;
                            // any other TextProvider leaves the screen unchanged.
                            if (strategy is IconMessageState) {
                                this.loadingStrategy.dismiss()
                                strategy.showSnackbar(requireView())
                            }
                        }
                    }
                }
                .addTo(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.submitButton.setOnClickListener { submit() }
        view.postDelayed(focusRunnable, 200)
    }

    /**
     * Delegate util pour récupérer un binding depuis un fragment.
     */
    private class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, FormBinding> {

        /**
         * Holds the binding for the current view only; it is null before first access and again
         * after the view is destroyed.
         */
        private var cachedBinding: FormBinding? = null

        init {
            // Releases the binding when the fragment's view is destroyed
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        cachedBinding = null
                    }
                })
            }
        }

        /**
         * Inflates with the fragment's layoutInflater when nothing is cached, otherwise returns
         * the cached binding.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FormBinding {
            var result = cachedBinding
            if (result == null) {
                val layoutInflater = fragment.layoutInflater
                result = FormBinding.inflate(layoutInflater)
                cachedBinding = result
            }
            return result
        }

    }
}
