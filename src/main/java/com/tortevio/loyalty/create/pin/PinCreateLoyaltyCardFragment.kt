/*
 * Collects a secret code from the user, submits it to the view model, and turns the view model's
 * state stream into a loader, an error dialog or a success dialog. A success ends the host
 * activity with a result. The binding comes from a custom delegate that inflates it on first
 * access and drops it when the view lifecycle is destroyed. The state subscription is made in
 * onStart and handed to onStop, so it is renewed on each start.
 */
package com.tortevio.loyalty.create.pin

import app.disposables.onStop
import app.analytics2.AnalyticsManager
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ui.lifecycle.HiltPinCreateLoyaltyCardFragment
import com.tortevio.core.DialogConfig
import com.tortevio.core.LoaderType
import com.tortevio.core.LottieDialog
import com.tortevio.loyalty.R
import com.tortevio.loyalty.databinding.FragmentPinCreateLoyaltyCardBinding
import app.disposables.addTo
import app.ui.extensions3.hideKeyboard
import app.ui.extensions3.showKeyboard
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.util.logTag
import app.util.observeOnMainObservable

class PinCreateLoyaltyCardFragment : HiltPinCreateLoyaltyCardFragment() {

    /**
     * Caches one binding per view. getValue inflates with layoutInflater only when the cache is
     * empty, so every access while a view exists returns the same views.
     */
    override val viewBinding: FragmentPinCreateLoyaltyCardBinding by object :
        ReadOnlyProperty<Fragment, FragmentPinCreateLoyaltyCardBinding> {
        private var binding: FragmentPinCreateLoyaltyCardBinding? = null

        init {
            // Release the binding when the view lifecycle is destroyed
            viewLifecycleOwnerLiveData.observe(this@PinCreateLoyaltyCardFragment) { lifecycleOwner ->
                lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // Clearing the cache makes the next access after the view is recreated
                        // inflate fresh views, instead of touching views from a destroyed layout.
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPinCreateLoyaltyCardBinding =
            binding ?: FragmentPinCreateLoyaltyCardBinding.inflate(layoutInflater).also { binding = it }
    }
    override val viewModel: PinCreateLoyaltyCardViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        activity?.run {
            // Runs only while an activity is attached, so the keyboard opens on the code field
            // each time the fragment resumes.
            showKeyboard(viewBinding.editTextSecretCode)
        }
    }

    override fun onStart() {
        super.onStart()

        viewModel.viewState.observeOnMainObservable().subscribe {
            when (it) {
                is PinCreateState.Success -> {
                    // The dialog cannot be cancelled, so its button is the only way out. Pressing
                    // it dismisses the loader, sets RESULT_OK with a true success extra, and
                    // finishes the activity.
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.create_loyalty_card_success_title))
                        .setMessage(getString(R.string.create_loyalty_card_success_message))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.create_loyalty_card_success_button)) { dialog, _ ->
                            loadingStrategy.dismiss()
                            dialog.dismiss()
                            activity?.run {
                                setResult(AppCompatActivity.RESULT_OK, Intent().apply {
                                    putExtra("CREATE_LOYALTY_CARD_SUCCESS", true)
                                })
                            }
                            activity?.finish()
                        }.show()

                    // The screen is tracked when the success dialog is shown, not when its button
                    // is pressed.
                    AnalyticsManager.ScreenTracker.trackScreen("LOYALTY/LOYALTY_CREATION_VALIDATION")

                }
                is PinCreateState.Loading -> {
                    // Only a Lottie loader type replaces loadingStrategy. Any other loader type
                    // calls show on the current strategy.
                    if (it.type is LoaderType.LottieLoader) {
                        // The old loader is dismissed before its reference is overwritten, so it
                        // cannot stay on screen with no way to close it.
                        loadingStrategy.dismiss() // dismiss the previous loader
                        context?.run {
                            // If there is no context, the previous strategy is kept and is still
                            // shown below.
                            loadingStrategy = LottieDialog(this, it.type)
                        }
                    }
                    loadingStrategy.show()
                }
                is PinCreateState.Error -> {
                    // Builds the dialog only from the parts of the DialogConfig that are not null.
                    // The title is always set, even when it resolves to null.
                    when (val strategy = it.strategy) {
                        is DialogConfig -> {
                            with(AlertDialog.Builder(requireContext())) {
                                setTitle(strategy.titleId?.resolve(requireContext()))

                                // Both buttons close the loader first, then the dialog, and then
                                // run the config's own callback.
                                strategy.positiveButton?.let { btn ->
                                    setPositiveButton(btn.actionId) { dialog, _ ->
                                        loadingStrategy.dismiss()
                                        dialog.dismiss()
                                        btn.onClick()
                                    }
                                }

                                strategy.messageId?.let { msg ->
                                    setMessage(msg.resolve(requireContext()))
                                }

                                strategy.negativeButton?.let { btn ->
                                    setNegativeButton(btn.actionId) { dialog, _ ->
                                        loadingStrategy.dismiss()
                                        dialog.dismiss()
                                        btn.onClick()
                                    }
                                }
                                show()
                            }
                        }
                        else -> {
                            // Any strategy that is not a DialogConfig only logs the error and
                            // closes the loader, without showing anything.
                            Log.e(logTag, "An error occured $it")
                            loadingStrategy.dismiss()
                        }
                    }
                }
            }
        }.addTo(onStop)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finishes without setting a result.
        viewBinding.floatingButton.setOnClickListener { activity?.finish() }
        viewBinding.materialButton.setOnClickListener {
            activity?.run {
                hideKeyboard()
            }
            // Sends the field's raw text with no trimming, so an empty string can reach the view
            // model.
            viewModel.submitSecretCode(viewBinding.editTextSecretCode.text.toString())
        }
    }
}
