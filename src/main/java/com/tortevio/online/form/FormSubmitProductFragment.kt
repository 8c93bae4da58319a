/*
 * Shows a form built from the view model's loaded state and submits what the user entered. Each
 * resume re-titles the activity-wide toolbar and subscribes to the view model's state stream until
 * pause, switching the screen between loading, form, error and success layouts. The submit button,
 * wired once per view in onViewCreated, sends the form id of the last built Loaded state together
 * with the container's FormField children. A private delegate inflates the binding on first access
 * and drops it when the view is destroyed, so a recreated view starts with an empty container and
 * its form is rebuilt.
 */
package com.tortevio.online.form

import app.disposables.onPause
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.DialogAction
import com.tortevio.core.IconMessageState
import com.tortevio.core.TimeUnits
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.online.databinding.FragmentFormSubmitProductBinding
import com.tortevio.online.views.dynamic.FormField
import labels.ActionLabel
import designsystem.AppAnimations
import designsystem.AppDrawables
import app.disposables.addTo
import app.ui.extensions3.setTextOrHide
import app.form.element.FormSubmitProductFragmentBase as BaseFormFragment
import app.form.element.createElementView
import app.ui.extensions3.hideKeyboard
import androidx.navigation.fragment.findNavController
import res.messageRes
import res.titleRes
import app.util.observeOnMainObservable
import app.util.showSnackbar
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FormSubmitProductFragment : BaseFormFragment() {
    /**
     * Scoped to this fragment's own store, so form state outlives configuration changes but not
     * the fragment.
     */
    private val viewModelDelegate = createViewModelLazy(
        FormSubmitProductViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )

    /**
     * Scoped to the activity's store, so every fragment of the activity shares one toolbar model.
     */
    private val toolbarViewModelDelegate = createViewModelLazy(
        ToolbarViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Set only when the form views are built, so it always describes the form currently shown in
     * the container.
     */
    private lateinit var formState: FormState.Loaded

    /**
     * The delegate is created when the fragment is constructed, before any view exists.
     */
    override val viewBinding: FragmentFormSubmitProductBinding by ViewBindingDelegate(this)

    override val viewModel: FormSubmitProductViewModel by viewModelDelegate

    private val toolbarViewModel by toolbarViewModelDelegate

    /**
     * Lazy because context is null until the fragment is attached; it is first read in an Error or
     * Submitted state, and that one Animation is reused for both.
     */
    private val loadAnimation: Animation by lazy { AnimationUtils.loadAnimation(context, AppAnimations.loading) }

    override fun onResume() {
        super.onResume()
        // Set on every resume because the activity-wide toolbar may have been changed by another
        // screen; navigateUp returns false when there is nothing to pop, and the activity's back
        // handling then takes over.
        toolbarViewModel.showToolbar(
            ToolbarUi.Title(
                title = TextResource.NoArgs(titleRes),
                startButton = ToolbarAction.BackAction { if (!findNavController().navigateUp()) activity?.onBackPressed() }
            )
        )
        // Subscribed on every resume and disposed on pause; since the container keeps its children
        // across resumes, returning to the same view never rebuilds the form.
        observeOnMainObservable(viewModel.state)
            .subscribe { state ->
                when (state) {
                    is FormState.Loading -> {
                        // Only the spinner part of the state panel is shown; the form and any icon
                        // or message are hidden.
                        viewBinding.formState.visibility = View.VISIBLE
                        viewBinding.formSuggest.visibility = View.GONE
                        viewBinding.animationView.visibility = View.VISIBLE
                        viewBinding.image.visibility = View.GONE
                        viewBinding.textMessageState.visibility = View.GONE
                    }
                    is FormState.Loaded -> {
                        viewBinding.formState.visibility = View.GONE
                        viewBinding.formSuggest.visibility = View.VISIBLE
                        // The form is built for the first loaded state and again whenever the
                        // current view's container is still empty
                        if (!this::formState.isInitialized || viewBinding.container.childCount == 0) {
                            // Example: first Loaded state with three items builds three views; a
                            // later Loaded while those three remain is ignored, and formState
                            // keeps the earlier state.
                            viewBinding.container.removeAllViews()
                            formState = state
                            val context = viewBinding.container.context
                            state.data.items.forEach {
                                val view = it.createElementView(context)
                                // Only FormField views feed saved state; other elements are
                                // display-only.
                                if (view is FormField) {
                                    viewModel.bindSavedState(view.changed)
                                }
                                // Views are added in item order, which is also the order
                                // submitForm later receives the fields in.
                                viewBinding.container.addView(view)
                            }
                            viewBinding.button.setTextOrHide(state.data.submitText)
                        }
                    }
                    is FormState.Error -> {
                        // Icon and text are set before the panel becomes visible, so stale content
                        // is never shown.
                        viewBinding.image.setImageResource(AppDrawables.errorIcon)
                        viewBinding.textMessageState.text = getString(CoreResourceIds.errorMessage)
                        viewBinding.formSuggest.visibility = View.GONE
                        viewBinding.animationView.visibility = View.GONE
                        viewBinding.image.visibility = View.VISIBLE
                        viewBinding.textMessageState.visibility = View.VISIBLE
                        viewBinding.formState.visibility = View.VISIBLE
                        viewBinding.formState.animation = loadAnimation
                        viewBinding.formState.animation?.start()
                        IconMessageState(
                            message = TextResource.NoArgs(state.messageId),
                            duration = TimeUnits.fromMillis(-2),
                            action = DialogAction(
                                actionId = ActionLabel.retry,
                                onClick = { }
                            ),
                        ).showSnackbar(requireView())
                    }
                    // Submitted has no payload, so it is matched by equality rather than a type
                    // check.
                    FormState.Submitted -> {
                        viewBinding.image.setImageResource(AppDrawables.successIcon)
                        viewBinding.textMessageState.text = getString(messageRes)
                        viewBinding.formSuggest.visibility = View.GONE
                        viewBinding.formState.visibility = View.VISIBLE
                        viewBinding.animationView.visibility = View.GONE
                        viewBinding.image.visibility = View.VISIBLE
                        viewBinding.textMessageState.visibility = View.VISIBLE
                        viewBinding.formState.animation = loadAnimation
                        viewBinding.formState.animation?.start()
                    }
                }
            }
            .addTo(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click reads the current container children, so the submission reflects whatever
        // field views are on screen.
        viewBinding.button.setOnClickListener {
            viewModel.submitForm(
                formId = formState.data.formId,
                form = viewBinding.container
                    .children
                    .toList()
                    .filterIsInstance<FormField>()
            )
        }
        // Any scroll movement closes the soft keyboard.
        viewBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ -> activity?.hideKeyboard() })
    }

    // Inflates the binding on first access and drops it when the view lifecycle is destroyed
    private class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentFormSubmitProductBinding> {
        /**
         * Null before the first access and again after each view destruction.
         */
        private var binding: FragmentFormSubmitProductBinding? = null

        init {
            // Observed with the fragment as owner, so each new view lifecycle gets its own
            // releaser for as long as the fragment lives.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                it.lifecycle.addObserver(LifecycleBindingReleaser())
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentFormSubmitProductBinding {
            var current = binding
            if (current == null) {
                // Inflated with the fragment's inflater and no parent.
                current = FragmentFormSubmitProductBinding.inflate(fragment.layoutInflater)
                binding = current
            }
            return current
        }

        private inner class LifecycleBindingReleaser : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                // Dropping the old view here means the next access inflates a fresh binding whose
                // empty container makes the Loaded branch rebuild the form.
                binding = null
            }
        }
    }
}
