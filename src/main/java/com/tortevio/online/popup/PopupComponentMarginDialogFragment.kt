/*
 * Shows a popup dialog built from an interstitial popup component and hands any resolved deeplink
 * result to the activity. The dialog subscribes to the view model on every resume and drops both
 * subscriptions on pause. A state emission lays out the title, texts, media and buttons. A tap on
 * the action button asks the view model to resolve the deeplink, and the result that comes back is
 * passed to the activity-scoped DeepLinkViewModel before the dialog dismisses itself.
 */
package com.tortevio.online.popup

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.core.route.dialog.InterstitialUI
import com.tortevio.deeplink.repository.model.DeepLinkViewModel
import com.tortevio.online.databinding.FragmentPopupComponentDialogMarginBinding
import app.popup2.HiltPopupMarginDialogFragment
import app.disposables.addTo
import app.disposables.onPause
import app.ui.extensions3.loadImage
import app.ui.extensions3.setTextOrHide
import dagger.Lazy as InjectedProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import theme.R
import app.util.observeOnMain

class PopupComponentMarginDialogFragment : HiltPopupMarginDialogFragment() {
    @Inject
    lateinit var injector: InjectedProvider<Any>

    /**
     * Activity-scoped, so it outlives this dialog and can still deliver the deeplink result after
     * dismissal.
     */
    private val deepLinkViewModel: DeepLinkViewModel by activityViewModels()

    override val viewModel: PopupComponentViewModel by viewModels()

    // Inflated on first access and released when the view lifecycle is destroyed
    override val viewBinding: FragmentPopupComponentDialogMarginBinding by object :
        ReadOnlyProperty<Fragment, FragmentPopupComponentDialogMarginBinding> {
        // Cached binding; getValue returns it until the view lifecycle destroys it, and the next
        // access after that inflates a fresh one.
        private var binding: FragmentPopupComponentDialogMarginBinding? = null

        init {
            // Runs when the fragment is constructed, so each view lifecycle the fragment later
            // creates gets its own destroy observer.
            viewLifecycleOwnerLiveData.observe(this@PopupComponentMarginDialogFragment) { lifecycleOwner ->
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
        ): FragmentPopupComponentDialogMarginBinding =
            binding ?: FragmentPopupComponentDialogMarginBinding.inflate(layoutInflater).also { binding = it }
    }

    override fun onResume() {
        super.onResume()

        viewModel.viewState
            .observeOnMain()
            .subscribe(
                {
                    // Emissions other than InterstitialState are ignored here.
                    if (it is PopupState.InterstitialState) {
                        renderState(it.data)
                    }
                },
            )
            .addTo(onPause)

        viewModel.deeplinkResults
            .observeOnMain()
            .subscribe(
                { result ->
                    deepLinkViewModel.dispatchResult(result)
                    // Dismisses only after the result has been dispatched, so the activity-scoped
                    // model receives it first.
                    dismiss()
                },
            )
            .addTo(onPause)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created, so the full-width, wrap-height
        // layout and background are applied on each start.
        dialog?.apply {
            window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
            window?.decorView?.setBackgroundColor(requireContext().getColor(R.color.dialog_background))
        }
    }

    private fun renderState(data: InterstitialUI.PopupComponent) {
        // Sends the display analytics event, once for each time renderState runs.
        viewModel.trackDeeplinkTap(data.deeplink)

        // Back press and outside taps no longer dismiss. For a major popup with a usable deeplink
        // the close button is hidden too, so only a deeplink result closes it.
        isCancelable = false

        with(viewBinding) {
            titleText.text = data.title
            // The close button is hidden only when both conditions hold; for example, a major
            // popup with a blank deeplink still shows it.
            buttonClose.visibility = if (data.isMajorPopup && !data.deeplink.isNullOrBlank()) GONE else VISIBLE
            description.setTextOrHide(data.subTitle)
            button.setTextOrHide(data.buttonTitle)

            // Starts with the image hidden, so only the chosen media becomes visible.
            mediaImage.isVisible = false

            // A Lottie URL takes precedence over a picture; when both are null, neither media view
            // is shown.
            data.lottie?.let {
                mediaLottie.isVisible = true
                // -1 makes the animation repeat indefinitely.
                mediaLottie.repeatCount = INITIAL_LOTTIE_REPEAT_COUNT
                mediaLottie.setAnimationFromUrl(it)
            } ?: run {
                mediaLottie.isVisible = false
                data.picture?.let {
                    mediaImage.isVisible = true
                    mediaImage.loadImage(it)
                } ?: run {
                    mediaImage.isVisible = false
                }
            }

            buttonClose.setOnClickListener {
                // Records the close event with the possibly null deeplink before dismissing.
                viewModel.trackDeeplinkClose(data.deeplink)
                dismiss()
            }

            // A blank deeplink hides the action button
            data.deeplink?.ifBlank { null }?.let { deepLink ->
                button.setOnClickListener { viewModel.openDeeplink(deepLink) }
            } ?: run { button.visibility = GONE }
        }
    }

    companion object {
        private const val INITIAL_LOTTIE_REPEAT_COUNT = -1
    }
}
