/*
 * Shows a loyalty card as a scannable barcode on a kept-on, full-brightness screen, or a sign-in
 * prompt when the user is not logged in. onCreate registers a sign-in launcher whose successful
 * result calls viewModel.load() again. onResume subscribes to the view model's state stream. Each
 * state then either shows the prompt and hides the card, or removes the prompt and draws the card
 * number as a barcode after the next layout pass. Because onResume runs on every return to the
 * foreground, the subscription, the outline provider and the close listener are set up again each
 * time.
 */
package com.tortevio.loyalty

import app.disposables.onPause
import android.os.Bundle
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.extensions3.setBarcode
import com.tortevio.android.loyalty.model.LoyaltyCard
import com.tortevio.android.loyalty.model.TypeCardLoyalty
import com.tortevio.authentication.model.User
import com.tortevio.core.GenericData
import com.tortevio.core.detachActivityView
import com.tortevio.core.showInActivity
import com.tortevio.loyalty.databinding.ActivityLoyaltyScanCardBinding
import app.disposables.addTo
import dagger.Lazy as InjectedProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.navigation.LauncherNavigator
import app.ui.outline.RoundedOutlineProvider
import app.loyalty.card.LoyaltyCardNavigator
import app.util.detectBarcodeFormat
import app.util.observeOnMainObservable
import app.util.runWhenResumed

internal class LoyaltyScanCardActivity : LoyaltyScanCardActivityBase() {

    @Inject
    lateinit var _router: InjectedProvider<LoyaltyCardNavigator>
    /**
     * Resolves the injected navigator only on first use, after injection has filled _router.
     */
    private val routerLazy by lazy { _router.get() }
    /**
     * Set in onCreate; the sign-in prompt's click action launches it, so it must be assigned
     * before any state is observed.
     */
    private lateinit var signInRoute: LauncherNavigator

    override val viewModel: LoyaltyScanCardViewModel by viewModels()

    // Binding gonflé à la demande et libéré à la destruction de l'activité
    override val viewBinding: ActivityLoyaltyScanCardBinding by object :
        ReadOnlyProperty<AppCompatActivity, ActivityLoyaltyScanCardBinding> {
        private var cachedBinding: ActivityLoyaltyScanCardBinding? = null

        // Registered when the delegate is created with the activity, so it sees the activity's
        // later onDestroy.
        init {
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    cachedBinding = null
                }
            })
        }

        // Inflates on the first read and returns the cached instance afterwards; a read after
        // onDestroy would inflate a new binding.
        override fun getValue(
            thisRef: AppCompatActivity,
            property: KProperty<*>
        ): ActivityLoyaltyScanCardBinding =
            cachedBinding ?: ActivityLoyaltyScanCardBinding.inflate(layoutInflater).also {
                cachedBinding = it
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null result does nothing; a signed-in User reloads, deferred until the activity is
        // resumed.
        signInRoute = routerLazy.openSignIn(this) { resultData: User? ->
            if (resultData != null) {
                runWhenResumed { viewModel.load() }
            }
        }

        // Keeps the display on and sets this window's brightness to its maximum, 1f, while the
        // activity is shown.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val layoutParams = window.attributes
        layoutParams.screenBrightness = 1f
        // Reassigning the attributes is what applies the changed brightness to the window.
        window.attributes = layoutParams
    }

    override fun onResume() {
        super.onResume()
        viewBinding.appBarLayout.outlineProvider = RoundedOutlineProvider()

        // Each state undoes what the other one shows, so switching from one state to the other in
        // either direction leaves a consistent screen.
        viewModel.viewState
            .observeOnMainObservable()
            .subscribe { newState: LoyaltyScanCardViewState ->
                if (newState is LoyaltyScanCardViewState.SignInRequiredState) {
                    showInActivity(
                        GenericData.ConnectData(descriptionId = LoyaltyErrorCode.signInRequired) {
                            signInRoute.launch()
                        },
                        parent = viewBinding.content
                    )
                    viewBinding.cardWrapper.isVisible = false

                } else if (newState is LoyaltyScanCardViewState.ShowCard) {
                    // Removes the sign-in prompt that the other state added to content.
                    detachActivityView(viewBinding.content)
                    viewBinding.cardWrapper.isVisible = true

                    val cardNumber: String? = newState.cardNumber
                    // The caption is set even when no barcode gets drawn below.
                    viewBinding.captionView.text = cardNumber

                    // Afficher le code barre en attendant la mise à jour du rendu
                    viewBinding.ivBarcode.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        // Removing the listener first makes it run once per ShowCard state instead
                        // of on every layout pass.
                        override fun onGlobalLayout() {
                            viewBinding.ivBarcode.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )

                            // A null number, or one that LoyaltyCard reports as obscured, gets no
                            // barcode.
                            if (cardNumber != null && !LoyaltyCard(cardNumber = cardNumber).isObscured) {

                                // When no barcode format is detected, the image is left unset.
                                val format = cardNumber.detectBarcodeFormat() ?: return
                                // Les cartes d'un autre type sont affichées précédées d'un zéro
                                val formattedCard =
                                    when {
                                        // Numbers containing any of the three type codes are
                                        // encoded unchanged; any other number gets a leading zero,
                                        // so "123" is encoded as "0123".
                                        cardNumber.contains(
                                            TypeCardLoyalty.BELTALIX.code,
                                        ) -> cardNumber

                                        cardNumber.contains(
                                            TypeCardLoyalty.AUCHAN.code
                                        ) -> cardNumber

                                        cardNumber.contains(
                                            TypeCardLoyalty.FINANCE.code
                                        ) -> cardNumber

                                        else -> "0$cardNumber"
                                    }
                                viewBinding.ivBarcode.setBarcode(formattedCard, type = format)
                            }
                        }
                    })
                }

            } addTo onPause

        // The floating button closes the screen.
        viewBinding.fab.setOnClickListener { finish() }
    }
}
