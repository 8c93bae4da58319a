/*
 * Shows a session dialog whose content and outcome come from SessionDialogViewModel. While the
 * fragment is resumed, it subscribes to the view model's action and view state streams. View
 * states fill in the title, description, buttons and an image strip, and button clicks go back to
 * the view model. Cancel or confirm actions become a fragment result under "outputResultKey"
 * before the dialog is dismissed. Both subscriptions are disposed on pause and created again on
 * the next resume.
 */
package com.tortevio.session.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util.dpToPx
import com.tortevio.core.extension.toObservable
import com.tortevio.session.dialog.databinding.DialogSessionBinding
import com.tortevio.session.dialog.route.SessionBottomSheetRoute.Companion.Result
import com.tortevio.ui.bindings.bindImage
import app.ui.extensions.setUnderline
import app.ui.extensions.setVisible
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SessionBottomSheetDialog : BaseSessionDialog() {

    // Binding is inflated lazily and cleared when the view lifecycle is destroyed.
    override val viewBinding: DialogSessionBinding by object : ReadOnlyProperty<Fragment, DialogSessionBinding> {
        // Holds the binding from inflation until the view is destroyed; null means the next read
        // inflates a fresh one.
        private var binding: DialogSessionBinding? = null

        init {
            // Runs once, when the delegate is built, and adds a destroy observer to each new view
            // lifecycle owner, so a recreated view also clears its binding.
            viewLifecycleOwnerLiveData.observe(this@SessionBottomSheetDialog) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Returns the cached binding, or inflates one from the fragment's layoutInflater and
        // caches it. This happens on the first read and on the first read after the view is
        // destroyed.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogSessionBinding =
            binding ?: DialogSessionBinding.inflate(layoutInflater).also { binding = it }
    }
    override val viewModel by viewModels<SessionDialogViewModel>()

    override fun onResume() {
        super.onResume()

        // IgnoredAction and the two result branches all reach dismissDialog, so IgnoredAction
        // dismisses without setting any result. Any other state returns early and leaves the
        // dialog open.
        viewModel.actionState.toObservable()
            .subscribe { actionState ->
                when (actionState) {
                    SessionActionState.IgnoredAction -> {}
                    SessionActionState.CancelledAction -> {
                        // Cancellation carries no payload; the caller tells the outcomes apart by
                        // the Result subtype stored under "outputArgKey".
                        setFragmentResult(
                                "outputResultKey",
                                bundleOf("outputArgKey" to Result.CancelledResult)
                        )
                    }
                    is SessionActionState.ConfirmedAction -> {
                        setFragmentResult(
                                "outputResultKey",
                                bundleOf("outputArgKey" to Result.ConfirmedResult(actionState.result))
                        )
                    }
                    else -> return@subscribe
                }

                dismissDialog()

            }
            .disposeBy(onPause)

        viewModel.viewState.toObservable()
                .subscribe { viewState ->
                    when (viewState) {
                        is SessionViewState.LoadingState -> {
                            renderLoading(viewState.loadingUi)
                        }
                        is SessionViewState.ReadyState -> {
                            renderDialog(viewState.dialogUi)
                        }
                        is SessionViewState.ImagesLoadedState -> {
                            // Clears earlier images first, so a repeated ImagesLoadedState
                            // replaces the strip instead of adding to it. For example, two
                            // emissions of three URLs leave three views, not six.
                            viewBinding.llImageList.removeAllViews()
                            viewState.imageUrls.forEach {
                                viewBinding.llImageList.addView(
                                        ImageView(requireContext()).also { imageView ->

                                            imageView.layoutParams =
                                                    ViewGroup.LayoutParams(62.dpToPx, 62.dpToPx)
                                            // Each image view is a 62-by-62 square sized through
                                            // dpToPx, with the design-system background and 4dp of
                                            // padding on every side.
                                            imageView.background =
                                                    AppCompatResources.getDrawable(
                                                            imageView.context,
                                                            com.tortevio.design_system.R.drawable.imageBackground
                                                    )
                                            val p = 4.dpToPx
                                            imageView.setPadding(p, p, p, p)

                                            imageView.bindImage(url = it)
                                        })
                            }

                            // Once the image views are added, the list is shown and the shimmer
                            // placeholder is hidden.
                            viewBinding.llImageList.setVisible(true)
                            viewBinding.shimmerLayout.setVisible(false)
                        }
                    }
                }
                .disposeBy(onPause)
    }

    private fun renderLoading(loadingUi: SessionLoadingUi?) {
    }

    /**
     * The title is always set. Description, confirm text and secondary text are optional, and a
     * null value hides its view. Click listeners are replaced on each ReadyState, so a click sends
     * the dialogUi from the latest render.
     */
    private fun renderDialog(dialogUi: SessionDialogUi) = with(viewBinding) {
        titleView.text = dialogUi.title.resolve(requireContext())

        tvDescription.text = dialogUi.description?.resolve(requireContext())
        tvDescription.setVisible(dialogUi.description != null)

        confirmButton.text = dialogUi.confirmText?.resolve(requireContext())
        confirmButton.setVisible(dialogUi.confirmText != null)
        confirmButton.setOnClickListener { view -> onConfirmClicked(dialogUi, view) }

        secondaryButton.text = dialogUi.secondaryText?.resolve(requireContext())
        secondaryButton.setVisible(dialogUi.secondaryText != null)
        secondaryButton.setUnderline(true)
        secondaryButton.setOnClickListener { onSecondaryClicked(dialogUi, it) }

    }

    private fun onConfirmClicked(dialogUi: SessionDialogUi, view: View) {

        // Passes the dialogUi captured when renderDialog last ran, not a fresh read from the view
        // model.
        viewModel.onConfirm(dialogUi)
    }

    private fun onSecondaryClicked(dialogUi: SessionDialogUi, view: View) {

        viewModel.onSecondary(dialogUi)
    }

    companion object
}
