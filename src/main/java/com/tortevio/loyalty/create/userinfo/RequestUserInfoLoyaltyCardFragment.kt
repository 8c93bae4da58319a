/*
 * Collects a first and last name and hands them on to PIN creation. Submit passes the two text
 * fields to the view model, which emits a Success action; the fragment's subscription to
 * actionState turns that action into navigation carrying the names. The subscription and the
 * submit listener are set up in onResume, and the subscription is tied to onPause. The binding
 * comes from a delegate that inflates lazily and forgets the binding when the view lifecycle is
 * destroyed. Cancel finishes the whole activity.
 */
package com.tortevio.loyalty.create.userinfo

import app.disposables.onPause
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.disposables.addTo
import app.ui.extensions3.showKeyboard
import app.util.navigateSafely
import app.util.observeOnMainObservable
import com.tortevio.loyalty.create.pin.PinUserParameter
import com.tortevio.loyalty.databinding.FragmentRequestUserInfoLoyaltyCardBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import com.tortevio.core.BaseBindingFragment as BaseFragment

class RequestUserInfoLoyaltyCardFragment : BaseFragment() {
    override val viewModel: UserInfoLoyaltyCardViewModel by viewModels()

    override val viewBinding: FragmentRequestUserInfoLoyaltyCardBinding
            by ViewBindingProperty(this, FragmentRequestUserInfoLoyaltyCardBinding::inflate)


    // Inflates the binding on first access and drops it when the view lifecycle is destroyed.
    class ViewBindingProperty<T : ViewBinding>(
        private val fragment: Fragment,
        private val lazyFactory: (LayoutInflater) -> T,
    ) : ReadOnlyProperty<Fragment, T> {
        // Null before first access and after the view lifecycle's onDestroy, so the next read
        // inflates a fresh binding instead of reusing one from a dead view.
        private var binding: T? = null

        init {
            // Each new view lifecycle owner gets its own destroy observer, so the binding is
            // cleared on every view re-creation, not just the first.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                onViewLifecycleOwnerLiveDataChanged(viewLifecycleOwner)
            }
        }

        private fun onViewLifecycleOwnerLiveDataChanged(viewLifecycleOwner: LifecycleOwner) {
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            var current = binding
            if (current == null) {
                // Inflation uses the fragment's layoutInflater; the result is cached until the
                // next view destruction.
                current = lazyFactory(fragment.layoutInflater)
                binding = current
            }
            return current
        }

    }

    private fun onSubmitClick(
        view: View,
    ) {
        // Text is read at click time; the resulting Success action reaches the actionState
        // subscription, which navigates.
        viewModel.submitParameter(
            PinUserParameter(
                firstName = viewBinding.editTextFirstname.text.toString(),
                lastName = viewBinding.textInput2.text.toString()
            )
        )
    }

    private fun onCancelClick(
        view: View,
    ) {
        activity?.finish()
    }

    private fun setupControls() {

        // Cancel ends the hosting activity rather than stepping back within navigation.
        viewBinding.floatingButton.setOnClickListener(::onCancelClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        setupControls()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Focus and keyboard return to the first-name field on every resume.
        viewBinding.editTextFirstname.requestFocus()
        showKeyboard(viewBinding.editTextFirstname)


        viewBinding.materialButton.setOnClickListener(::onSubmitClick)

        // The view model's subject keeps no past value, so only actions emitted between this
        // resume and the next pause are handled here.
        viewModel.actionState
            .observeOnMainObservable()
            .subscribe { action ->
                when (action) {
                    is UserInfoLoyaltyCardAction.Success -> {
                        // The names are copied into a new PinUserParameter as the argument to the
                        // PIN creation destination.
                        findNavController().navigateSafely(UserInfoFragmentDirections.actionToPinCreateLoyaltyCard(
                            PinUserParameter(
                                action.pinUserParameter.firstName,
                                action.pinUserParameter.lastName
                            )
                        ))
                    }
                }
            }
            .addTo(onPause)

    }

}
