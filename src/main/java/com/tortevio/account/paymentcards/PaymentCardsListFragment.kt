/*
 * Hosts the payment cards screen as Compose content inside a FrameLayout that also serves as the
 * fragment's view binding root. The view model's viewState stream feeds two subscribers: the
 * Compose body, which picks shimmer, empty text or card list, and the onStart one, which shows or
 * clears the error message. The actionState stream launches the sign-in route built in onCreate,
 * whose result either reloads the cards or pops the screen. onStart's subscriptions are added to
 * onStop, and the Compose one is disposed when it leaves composition.
 */
package com.tortevio.account.paymentcards

import account.R as AccountR
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.auth.nav.SignInNavigation
import app.disposables.addTo
import app.disposables.onStop
import app.navigation.LauncherNavigator
import app.paymentcards.compose.PaymentCardsMainContainer
import app.paymentcards.compose.PaymentCardsShimmer
import app.paymentcards.compose.SuppressPaymentCardDialog
import app.paymentcards.di.PaymentCardsListFragmentBase
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import com.tortevio.account_repository.model.PaymentCardUi
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import com.tortevio.core.showSnackBar
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import dagger.Lazy
import javax.inject.Inject
import theme.AppText
import theme.AppTextType

/**
 * The account's payment cards: the saved bank cards of PaymentCardsListViewModel in the Compose list, a shimmer
 * while they load, a message when there is none; deleting one asks for confirmation first. A signed-out user is
 * asked to sign in.
 */
class PaymentCardsListFragment : PaymentCardsListFragmentBase() {

    @Inject
    lateinit var tabsLauncher: BrowserTabs

    /** The sign-in route's provider (the name is the injector's). */
    @Inject
    lateinit var viewModelFactory: Lazy<SignInNavigation>

    override val viewModel: PaymentCardsListViewModel by viewModels()
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * Lazy, so the FrameLayout and its ComposeView are built once per fragment instance on first
     * access and onCreateView returns that same view each time; requireContext means it cannot be
     * touched before attachment.
     */
    private val root by lazy { FrameLayout(requireContext()).apply { addView(ComposeView(context).apply { setContent { PaymentCards() } }) } }
    /**
     * Exposes the same root through a ViewBinding lambda so the base class's getRoot returns it.
     */
    override val viewBinding: ViewBinding by lazy { ViewBinding { root } }

    private lateinit var signInRoute: LauncherNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result callback reloads the cards for a non-null user and pops back for a null one.
        signInRoute = viewModelFactory.get().constructSignInRoute(this) { user ->
            if (user != null) viewModel.loadCards() else findNavController().popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar view model is activity-scoped, so this title and back action are set again
        // each time the view is created.
        toolbarViewModel.showToolbar(ToolbarUi.Title(TextResource.NoArgs(AccountR.string.payment_cards_title),
            ToolbarAction.BackAction { findNavController().popBackStack() }))
    }

    override fun onStart() {
        super.onStart()
        viewModel.actionState.observeOnMainObservable().subscribe {
            when (it) {
                // Only AskSignIn is handled; it launches the route built in onCreate.
                ActionState.AskSignIn -> signInRoute.launch()
            }
        }.addTo(onStop)
        // errors are shown over the list, as the other account screens show them
        viewModel.viewState.observeOnMainObservable().subscribe { state ->
            if (state !is ViewState.Error) return@subscribe detachViewHostView()
            // Any non-error state detaches the host view, so a message left by an earlier error
            // goes away once loading, empty or list arrives; other strategy kinds show nothing.
            when (val strategy = state.strategy) {
                is DetailedMessageState -> showInViewHost(strategy.toSnackbarConfig())
                is IconMessageState -> strategy.showSnackBar(root)
            }
        }.addTo(onStop)
    }

    @Composable
    private fun PaymentCards() {
        // Starts at Loading so the shimmer shows until the first emission.
        var state by remember { mutableStateOf<ViewState>(ViewState.Loading) }
        DisposableEffect(Unit) {
            // Writing each emission into state recomposes the body; the Unit key subscribes once
            // while this stays in composition.
            val subscription = viewModel.viewState.observeOnMainObservable().subscribe { state = it }
            onDispose { subscription.dispose() }
        }
        // The card whose delete was tapped; a non-null value shows the confirmation dialog below.
        var deleting by remember { mutableStateOf<PaymentCardUi?>(null) }
        // Error draws nothing here; onStart's subscription shows the message.
        when (val current = state) {
            ViewState.Loading -> PaymentCardsShimmer()
            ViewState.OpenEmptyState -> AppText(text = stringResource(AccountR.string.payment_cards_empty), type = AppTextType.Subtitle1,
                modifier = Modifier.fillMaxSize().wrapContentSize())
            is ViewState.OpenList -> PaymentCardsMainContainer(data = current.data, onDeleteCardClick = { deleting = it })
            is ViewState.Error -> Unit
        }
        // Dismiss and confirm both clear deleting first, closing the dialog; only confirm passes
        // the captured card to deleteCard.
        deleting?.let { card ->
            SuppressPaymentCardDialog(onDismissRequest = { deleting = null }, onConfirmation = {
                deleting = null
                viewModel.deleteCard(card)
            })
        }
    }
}
