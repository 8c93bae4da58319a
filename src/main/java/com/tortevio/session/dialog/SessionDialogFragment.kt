/*
 * Shows the session dialog and turns view-model output into UI and fragment results. On every
 * resume it subscribes to two streams. The action stream either posts a result under
 * "outputResultKey" and then dismisses, or just dismisses. The state stream either renders the
 * dialog's texts and buttons or replaces the product image row. Button clicks go back to the view
 * model, which closes the loop by emitting actions. The view binding comes from a private delegate
 * that inflates lazily and drops its cached binding when the view lifecycle is destroyed.
 */
package com.tortevio.session.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.session.dialog.databinding.DialogSessionBinding
import com.tortevio.session.dialog.route.SessionBottomSheetRoute
import designsystem.AppDrawables
import app.disposables.addTo
import app.disposables.pauseDisposables
import app.ui.extensions.loadGlideImage
import app.ui.extensions.setUnderline
import app.ui.extensions.setVisible
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import session.hilt.HiltSessionDialogFragmentBase
import session.LoadingUi
import app.util.dpToPx
import app.util.observeOnMainObservable

class SessionDialogFragment : HiltSessionDialogFragmentBase() {
    override val viewModel: SessionDialogViewModel by viewModels()

    override val viewBinding: DialogSessionBinding by ViewBindingDelegate(this)

    override fun onResume() {
        super.onResume()
        // Both subscriptions are created anew each time the fragment resumes. They are handed to
        // the container returned by pauseDisposables(), which owns their lifetime.
        viewModel.actionState
            .observeOnMainObservable()
            .subscribe { action ->
                when (action) {
                    is SessionDialogAction.ConfirmAction -> sendCloseResult()
                    is SessionDialogAction.DismissAction -> dismiss()
                    is SessionDialogAction.OpenDeeplink -> sendDeeplink(action.deeplink)
                }
            }
            .addTo(
                this.pauseDisposables(),
            )
        viewModel.viewState
            .observeOnMainObservable()
            .subscribe { viewState ->
                when (viewState) {
                    is SessionDialogViewState.Loading -> renderLoadingUi(viewState.loadingUi)
                    is SessionDialogViewState.Content -> renderDialogUi(viewState.dialogUi)
                    is SessionDialogViewState.RefreshProductImages -> {
                        // Old images are cleared first, so a repeated emission replaces the row
                        // instead of appending to it. For example, two emissions of three URLs
                        // each leave three views, not six.
                        viewBinding.llImageList.removeAllViews()
                        // Each URL gets its own 62dp square placeholder view, filled by Glide from
                        // that URL.
                        viewState.productImageUrls.forEach { url ->
                            val imageView =
                                createProductImageView(requireContext()).apply {
                                    loadGlideImage(glideSrc = url)
                                }

                            viewBinding.llImageList.addView(imageView)
                        }
                        // The image row is shown and the shimmer hidden only after all views are
                        // added, including when the list is empty.
                        viewBinding.llImageList.setVisible(true)
                        viewBinding.shimmerLayout.setVisible(false)
                    }
                }
            }
            .addTo(
                this.pauseDisposables(),
            )
    }

    /**
     * The result is set before dismiss(), and EmptyResult carries no data beyond the fact that the
     * user confirmed.
     */
    private fun sendCloseResult() {
        setFragmentResult(
            requestKey = "outputResultKey",
            result =
                bundleOf(
                    "outputArgKey" to SessionBottomSheetRoute.Companion.Result.EmptyResult,
                ),
        )

        dismiss()
    }

    /**
     * Uses the same request and argument keys as the close result, so a single listener can tell
     * the two apart by result type.
     */
    private fun sendDeeplink(deeplink: String) {
        setFragmentResult(
            requestKey = "outputResultKey",
            result =
                bundleOf(
                    "outputArgKey" to SessionBottomSheetRoute.Companion.Result.Deeplink(deeplink),
                ),
        )

        dismiss()
    }

    private fun renderLoadingUi(
        @Suppress("UNUSED_PARAMETER") loadingUi: LoadingUi,
    ) {
        // no content
    }

    private fun renderDialogUi(dialogUi: SessionDialogUi) {
        with(viewBinding) {
            // TextResource values are resolved against the current context, so formatted titles
            // are built here.
            tvTitle.text = dialogUi.title.resolve(requireContext())

            tvDescription.run {
                text =
                    dialogUi.description?.resolve(
                        requireContext(),
                    )
                // A null description both clears the text and hides the view. The two button
                // blocks below follow the same rule.
                setVisible(dialogUi.description != null)
            }

            btnDeeplink.run {
                text =
                    dialogUi.deeplinkButton?.resolve(
                        requireContext(),
                    )
                setVisible(dialogUi.deeplinkButton != null)
                // Listeners are replaced on each Content render, so a click always forwards the
                // most recently rendered dialogUi.
                setOnClickListener {
                    viewModel.onDialogUi(dialogUi)
                }
            }

            secondaryButton.run {
                text =
                    dialogUi.dismissButton?.resolve(
                        requireContext(),
                    )
                setVisible(dialogUi.dismissButton != null)
                setUnderline(true)
                // The dismiss-style button reports to onDialogAction, while the primary button
                // reports to onDialogUi.
                setOnClickListener { viewModel.onDialogAction(dialogUi) }
            }
        }
    }

    /**
     * 62dp outer size with 4dp padding on every side leaves a 54dp image area over the placeholder
     * background.
     */
    private fun createProductImageView(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    62.dpToPx,
                    62.dpToPx,
                )
            background =
                AppCompatResources.getDrawable(context, AppDrawables.placeholderBackground)
            setPadding(
                4.dpToPx,
                4.dpToPx,
                4.dpToPx,
                4.dpToPx,
            )
        }
    }

    companion object

    /**
     * The binding is created on first read rather than in a lifecycle callback, and it is cached
     * until the view lifecycle ends.
     */
    private class ViewBindingDelegate(
        private val fragment: Fragment,
    ) : ReadOnlyProperty<Fragment, DialogSessionBinding> {
        private var binding: DialogSessionBinding? = null

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>,
        ): DialogSessionBinding {
            // Inflates from the fragment's layoutInflater only when no binding is cached, then
            // stores it for later reads.
            return binding ?: DialogSessionBinding.inflate(fragment.layoutInflater).also { binding = it }
        }

        private fun setBinding(binding: DialogSessionBinding?) {
            this.binding = binding
        }

        init {
            // Observes each new view lifecycle owner, so every view instance of the fragment
            // registers its own destroy hook.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
                owner.lifecycle.addObserver(
                    object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Clearing the cache makes the next read after a view is destroyed
                            // inflate a fresh binding instead of reusing the old views.
                            setBinding(null)
                        }
                    },
                )
            }
        }
    }
}
