/*
 * Shows a view-model-driven interstitial popup as a full-screen dialog. Each onResume subscribes
 * to the view state, which renderState turns into title, media, close and action-button bindings.
 * It also subscribes to deeplink results, which are forwarded to the activity-shared
 * DeepLinkViewModel. The blocking flag that renderState records decides whether a result closes
 * the dialog. A custom delegate inflates the binding lazily and clears it when each view lifecycle
 * is destroyed.
 */
package com.tortevio.online.popup

import app.disposables.onPause
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.popup2.HiltPopupFullDialogFragment
import com.tortevio.core.route.dialog.InterstitialUI
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.online.databinding.FragmentPopupComponentDialogFullBinding
import app.disposables.addTo
import dagger.Lazy as InjectedProvider
import resources.Strings
import app.util.observeOnMainObservable
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PopupComponentFullDialogFragment :
    HiltPopupFullDialogFragment() {

    lateinit var injectedProvider: InjectedProvider<Any>

    /**
     * Scoped to the host activity, so dispatched results reach anything else that obtains it from
     * the same activity.
     */
    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()

    override val viewModel: PopupComponentViewModel by viewModels()

    override val viewBinding: FragmentPopupComponentDialogFullBinding by ViewBindingDelegate(this)

    // Blocking popups stay open after a deeplink result
    private var nonCancelable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Combined with the MATCH_PARENT window size set in onStart, this makes the dialog cover
        // the screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
    }

    override fun onResume() {
        // Both subscriptions are created on every resume and added to onPause.
        super.onResume()
        viewModel
            .viewState
            .observeOnMainObservable()
            .subscribe {
                // Other PopupState values are ignored here.
                if (it is PopupState.InterstitialState) {
                    renderState(it.data)
                }
            }.addTo(onPause)
        viewModel
            .deeplinkResults
            .observeOnMainObservable()
            .subscribe { result ->
                deepLinkViewModel.dispatchResult(result)
                // Before any state is rendered the flag is still true, so a result arriving that
                // early leaves the dialog open.
                if (!nonCancelable) {
                    dismiss()
                }
            }.addTo(onPause)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog exists, so its window can be sized.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun renderState(data: InterstitialUI.PopupComponent) {
        // This fires on every emitted state, including re-emissions after a resume.
        viewModel.trackDeeplinkTap(data.deeplink)
        nonCancelable = data.isBlocking
        // A blocking popup cannot be dismissed by back or an outside tap. Because the close icon
        // is also hidden, it closes only through the retry path.
        isCancelable = !data.isBlocking

        with(viewBinding) {
            title.text = data.title
            description.setTextOrHide(data.subTitle)

            mediaImage.isVisible = false

            imageClose.isVisible = !data.isBlocking
            imageClose.setOnClickListener { onCloseClicked(data) }

            val lottie = data.lottie
            // Lottie wins when both are present: data with a lottie URL and a picture shows only
            // the animation.
            if (lottie != null) {
                mediaLottie.isVisible = true
                mediaLottie.setAnimationFromUrl(lottie)
            } else {
                mediaLottie.isVisible = false
                val picture = data.picture
                if (picture != null) {
                    mediaImage.isVisible = true
                    mediaImage.loadRoundedImage(picture)
                } else {
                    mediaImage.isVisible = false
                }
            }

            // Shared fallback for a missing or blank deeplink and for a deeplink without a button
            // title.
            fun onRetryState() {
                button.apply {
                    setTextOrHide(context.getString(Strings.retry_button_text))
                    setOnClickListener(this@PopupComponentFullDialogFragment::onRetryClicked)
                }
            }

            // For example, a deeplink of "   " or null still produces the retry button.
            data.deeplink?.takeIf { it.isNotBlank() }?.let { deeplink ->
                val buttonTitle = data.buttonTitle
                if (buttonTitle == null) {
                    onRetryState()
                } else {
                    button.setTextOrHide(buttonTitle)
                    button.setOnClickListener {
                        onActionClicked(deeplink)
                    }
                }
            } ?: onRetryState()
        }
    }

    // Inflates the binding on first access and drops it when the view is destroyed
    class ViewBindingDelegate(
        private val fragment: Fragment,
    ) : ReadOnlyProperty<Fragment, FragmentPopupComponentDialogFullBinding> {

        /**
         * Null until the first access and again after the view is destroyed.
         */
        private var binding: FragmentPopupComponentDialogFullBinding? = null

        init {
            // Each new view lifecycle gets its own observer, so every view's binding is cleared
            // when that view goes away.
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                it.lifecycle.addObserver(ViewBindingLifecycleObserver(this))
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPopupComponentDialogFullBinding =
            (binding ?: FragmentPopupComponentDialogFullBinding.inflate(fragment.layoutInflater)).also { binding = it }

        private class ViewBindingLifecycleObserver(
            private val delegate: ViewBindingDelegate,
        ) : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                // The next access after this inflates a fresh binding for the next view.
                delegate.binding = null
            }
        }
    }

    private fun onCloseClicked(data: InterstitialUI.PopupComponent) {
        viewModel.trackDeeplinkClose(data.deeplink)
        dismiss()
    }

    private fun onActionClicked(deeplink: String) {
        viewModel.openDeeplink(deeplink)
    }

    private fun onRetryClicked(view: View?) {
        // Retry closes the dialog and recreates the host activity, so everything reloads from
        // scratch.
        dialog?.dismiss()
        activity?.recreate()
    }

    companion object
}
