/*
 * Shows the signed-in user's loyalty cards in a swipeable pager, with a detail panel and a list of
 * card actions for whichever page is selected. The view model drives the screen through two
 * streams. viewState chooses what to render: login prompt, error, loading, cards, voucher count,
 * or a redirect to card declaration. actionState asks the fragment to navigate or to start a
 * wallet save. The activity's intent action picks which screen the view model serves, and it is
 * cleared once that request has been consumed. The cards list, the pager's current index and the
 * page-change callback together decide which card every click handler acts on.
 */
package com.tortevio.loyalty.detail

import app.disposables.onPause
import app.disposables.onStop
import app.analytics2.AnalyticsManager
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.tortevio.authentication.activity.SignInContracts.createSignInIntent
import com.tortevio.authentication.activity.SignInContracts.signInContract
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.DialogAction
import com.tortevio.core.GenericData
import com.tortevio.core.IconMessageState
import com.tortevio.core.LoaderType
import com.tortevio.core.LottieDialog
import com.tortevio.core.NoOpDialog
import com.tortevio.core.ShimmerLoadingStrategy
import com.tortevio.core.TextProvider
import com.tortevio.core.TextResource
import com.tortevio.core.TimeUnits
import com.tortevio.core.detachViewHostView
import com.tortevio.core.showInViewHost
import com.tortevio.core.route.activity.DefiBeltalixRouteParameter
import com.tortevio.core.route.activity.OrderInStoreRouteParameter
import com.tortevio.core.route.activity.ShowLoyaltyCardRouteParameter
import com.tortevio.core.route.activity.VoucherRouteParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.viewmodel.BottomBarViewModel
import com.tortevio.core.viewmodel.BottomTab
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.loyalty.R
import com.tortevio.loyalty.databinding.FragmentDetailLoyaltyCardBinding
import com.tortevio.loyalty.link.LinkLoyaltyCardResult
import com.tortevio.loyalty.router.LoyaltyParameter
import com.tortevio.loyalty.router.LoyaltyPreferenceParameter
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import dagger.hilt.android.AndroidEntryPoint
import app.disposables.addTo
import app.util.dpToPx
import app.util.logTag
import app.util.observeOnMainObservable
import app.util.navigateSafely
import app.util.showSnackbar
import app.util.checkGoogleWalletAvailability
import app.util.toSnackbarConfig
import app.util.runWhenResumed
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.math.abs
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.loyalty.card.CardScreen
import app.loyalty.card.LoyaltyCardNavigator
import com.tortevio.core.BaseBindingFragment as BaseFragment
import loyalty.ui.LoyaltyCardAdapter
import loyalty.ui.LoyaltyCardUi
import loyalty.ui.isBeltalixEligible
import app.navigation.LauncherNavigator
import snackbar.CustomSnackbar
import app.ui.extensions3.setTextOrHide
import app.ui.extensions.setTint
import app.ui.extensions.setVisible
import app.route.VoucherSource
import com.tortevio.core.R as CoreR
import design.R as DesignR
import theme.R as ThemeR
import dagger.Lazy

/**
 * Hilt injects the router and browser tabs before onCreate runs, so both are ready by the time
 * onCreate uses the router.
 */
@AndroidEntryPoint
class DetailLoyaltyCardFragment : DetailLoyaltyCardFragmentBase() {

    /**
     * The first enum constant whose name equals the activity intent's action is passed as default
     * arguments under "PARAMETER", so the view model can read it from its saved state. For
     * example, an action of "PREFERENCE" selects CardScreen.PREFERENCE, while a null or unknown
     * action falls back to DETAILS.
     */
    override val viewModel: DetailLoyaltyCardViewModel by viewModels(extrasProducer = {
        MutableCreationExtras(defaultViewModelCreationExtras).apply {
            val cardScreen = CardScreen.values().firstOrNull { it.name == requireActivity().intent.action } ?: CardScreen.DETAILS
            this[DEFAULT_ARGS_KEY] = bundleOf("PARAMETER" to LoyaltyParameter(type = cardScreen))
        }
    })
    /**
     * The navigator is resolved only when the router getter is first read, and dagger's Lazy hands
     * back the same instance on every later read.
     */
    @Inject
    lateinit var _router: Lazy<LoyaltyCardNavigator>
    @Inject
    lateinit var browserTabs: BrowserTabs

    /**
     * Every router call goes through this getter, so the fields above must already be injected,
     * which holds from onCreate onward.
     */
    val router: LoyaltyCardNavigator
        get() = _router.get()

    private val bottomBarViewModel by activityViewModels<BottomBarViewModel>()
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()

    /**
     * Assigned in onCreate, and launched from the toolbar's add button, from the LinkCard state
     * and from the add action, all of which happen after onCreate.
     */
    private lateinit var linkLoyaltyCardRoute: LauncherNavigator
    /**
     * Created in onCreate and used only through a safe call, so a wallet save requested while it
     * is still null is silently skipped.
     */
    private var payClient: PayClient? = null
    /**
     * Passed to savePassesJwt and compared again in onActivityResult, so the two calls stay tied
     * to the same request.
     */
    private val requestCode = 1000

    // Inflated on first access and released when the view lifecycle is destroyed.
    override val viewBinding: FragmentDetailLoyaltyCardBinding by object :
        ReadOnlyProperty<Fragment, FragmentDetailLoyaltyCardBinding> {
        // Holds one binding per view lifecycle, so a recreated view gets a fresh inflation instead
        // of a stale view tree.
        private var binding: FragmentDetailLoyaltyCardBinding? = null

        // Each time a new view lifecycle owner appears, an observer is attached that clears the
        // cache when that view is destroyed.
        init {
            viewLifecycleOwnerLiveData.observe(this@DetailLoyaltyCardFragment) { viewOwner ->
                viewOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // Inflates lazily on first read and caches the result until the view lifecycle's
        // onDestroy.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentDetailLoyaltyCardBinding =
            binding ?: FragmentDetailLoyaltyCardBinding.inflate(layoutInflater).also { binding = it }
    }
    /**
     * Replaced on each Cards state and indexed by the pager position. While it is empty, every
     * click handler and the page callback do nothing.
     */
    private var cards: List<LoyaltyCardUi> = emptyList()

    /**
     * After a sign-in started from the login prompt succeeds, the data is reloaded; a cancelled
     * sign-in leaves the prompt on screen.
     */
    private val authLauncher = registerForActivityResult(signInContract) { user ->
        if (user != null) viewModel.refreshIfConnected()
    }
    /**
     * Used for the view model's SignIn action. If the user backs out, the fragment is popped
     * instead of being left without data.
     */
    private val authRetryLauncher = registerForActivityResult(signInContract) { user ->
        if (user != null) viewModel.refreshIfConnected()
        else findNavController().popBackStack()
    }

    /**
     * Stops the loader and the pull-to-refresh spinner first, so an error never leaves a spinner
     * running.
     */
    private fun handleError(error: TextProvider) {
        loadingStrategy.dismiss()
        viewBinding.root.isRefreshing = false

        when (error) {
            is IconMessageState -> error.showSnackbar(requireView())
            is DetailedMessageState -> {
                // A detailed error replaces the main content with a full message view in the swipe
                // host. Loading a card later detaches that view again.
                showInViewHost(error.toSnackbarConfig(), viewBinding.rootSwipe)
                viewBinding.mainContent.setVisible(false)
            }

            else -> { }
        }
    }

    /**
     * Handles the result of savePassesJwt. Only a resultCode of 2 that comes with data is
     * reported, logging the extra error message. A snackbar then offers to retry loadPasskit for
     * the card currently shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode
            && resultCode == 2
            && data != null
        ) {
            val errorMessage = data.getStringExtra("extra_api_error_message")
            Log.e(logTag(), "An error occured -> $errorMessage")
            // If no card sits at the current pager index, the error is logged but no snackbar is
            // shown.
            cards.getOrNull(viewBinding.cardsPager.currentItem)?.cardNumber?.let { cardId ->
                handleError(
                    IconMessageState(
                        TextResource.NoArgs(R.string.google_wallet_error),
                        TimeUnits.fromSeconds(2),
                        DialogAction(DesignR.string.retry) { viewModel.loadPasskit(cardId) }
                    )
                )
            }
        }
    }

    /**
     * The link-card launcher is created in onCreate, before the fragment reaches STARTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is deferred until the fragment is resumed, so requireView and the snackbar
        // run against a live view. Success and Pending both reload the data; any other result is
        // ignored.
        linkLoyaltyCardRoute = router.openCardLink(this) { result ->
            runWhenResumed {
                when (result) {
                    LinkLoyaltyCardResult.Success -> viewModel.refreshIfConnected()
                    LinkLoyaltyCardResult.Pending -> {
                        IconMessageState(
                            TextResource.NoArgs(R.string.link_card_pending),
                            TimeUnits.fromMillis(7000)
                        ).showSnackbar(requireView())
                        viewModel.refreshIfConnected()
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
        // Needs a context, which is available from onCreate onward.
        payClient = Pay.getClient(requireContext())
    }

    /**
     * Unlike the view model's default, a missing or unknown intent action here passes null to
     * setType.
     */
    override fun onResume() {
        super.onResume()

        val cardScreen = CardScreen.values().firstOrNull { it.name == requireActivity().intent.action }
        viewModel.setType(cardScreen)

        // The add button only appears once cards have been loaded. On a first visit, the toolbar
        // set in onViewCreated and renderLoaded decide it instead.
        if (cards.isNotEmpty()) {
            toolbarViewModel.showToolbar(ToolbarUi.Title(
                TextResource.NoArgs(R.string.loyalty_card_title),
                endButton = ToolbarAction.IconAction(DesignR.drawable.ic_add) {
                    linkLoyaltyCardRoute.launch()
                }
            ))
        }

        // Subscribed anew on every resume and disposed on pause. Each time the user selects
        // CategoryTab, the data is reloaded.
        bottomBarViewModel.tabs.filter { it == BottomTab.CategoryTab }
            .observeOnMainObservable().subscribe { viewModel.refreshIfConnected() }.addTo(onPause)

        // States are ignored once the fragment is no longer added. ActionConsumed clears the
        // intent action, so the next onResume passes null to setType and the same deep link is not
        // replayed.
        viewModel.viewState
            .observeOnMainObservable()
            .filter { isAdded }
            .subscribe { model ->
                when (model) {
                    is DetailState.NotConnected -> showLoginPrompt()
                    is DetailState.NoCard -> launchParameter(model.request)
                    is DetailState.Error -> handleError(model.strategy)
                    is DetailState.Cards -> renderLoaded(model)
                    is DetailState.Loading -> applyLoadingState(model.type)
                    is DetailState.Vouchers -> updateVoucherCount(model.numberOfVouchers)
                    is DetailState.LinkCard -> linkLoyaltyCardRoute.launch()
                    is DetailState.ActionConsumed -> requireActivity().intent.action = null
                }
            }.addTo(onPause)
    }

    /**
     * Actions are collected from start to stop, so they are still handled while the fragment is
     * started but paused.
     */
    override fun onStart() {
        super.onStart()

        // Most of the navigation branches null out the intent action before leaving. That stops
        // the screen request from firing again when the user comes back.
        viewModel.actionState
            .observeOnMainObservable()
            .filter { isAdded }
            .subscribe { action ->
                when (action) {
                    is DetailAction.SignIn -> {
                        requireActivity().intent.action = null
                        authRetryLauncher.launch(createSignInIntent(requireContext()))
                    }
                    is DetailAction.OpenUrl -> {
                        Log.d(logTag(), "Open Url (${action.url})")
                        requireActivity().intent.action = null
                        findNavController()
                            .navigateSafely(
                                R.id.webviewFragment,
                                bundleOf(
                                    "PARAMETER" to WebviewRouteParameter.Url(action.url, true)
                                ),
                                action.navOptions
                            )
                    }
                    is DetailAction.OpenPreference -> {
                        requireActivity().intent.action = null
                        findNavController()
                            .navigateSafely(
                                R.id.storeCardPreferenceFragment,
                                bundleOf("PARAMETER" to LoyaltyPreferenceParameter.forAccountId(action.accountId))
                            )
                    }
                    is DetailAction.OpenDefiBeltalix -> {
                        router.openCardDetails(this)
                            .launch(DefiBeltalixRouteParameter.WithCard(loyaltyCardId = action.loyaltyCardNumber))
                    }
                    is DetailAction.OpenVoucher -> {
                        router.openAccount(this)
                            .launch(VoucherRouteParameter(action.cardNumber, VoucherSource.ACCOUNT))
                    }
                    is DetailAction.OpenShowCard -> {
                        router.openCardList(this)
                            .launch(ShowLoyaltyCardRouteParameter(action.cardNumber))
                    }
                    is DetailAction.OpenOrderInStore -> {
                        router.constructSignInScreen(this)
                            .launch(OrderInStoreRouteParameter(action.cardNumber, action.rcwId))
                    }
                    is DetailAction.AddToGoogleWallet -> {
                        // The wallet's answer arrives through onActivityResult with this
                        // fragment's requestCode.
                        payClient?.savePassesJwt(action.passkit.jwt, requireActivity(), requestCode)
                    }
                    // This is an object case with no fields, so it is matched by equality rather
                    // than with is.
                    DetailAction.OpenDefiBeltalixWithDefaultLoyaltyCard -> {
                        router.openCardDetails(this).start()
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }.addTo(onStop)
    }

    /**
     * Wires the listeners and builds the static rows once per view. Each row looks up its card
     * from the pager's current page at click time.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.root.setOnRefreshListener { viewModel.refreshIfConnected() }
        // Shows the add action before any data arrives, and renderLoaded and onResume may later
        // replace it.
        toolbarViewModel.showToolbar(ToolbarUi.Title(
            TextResource.NoArgs(R.string.loyalty_card_title),
            endButton = ToolbarAction.IconAction(DesignR.drawable.ic_add) {
                linkLoyaltyCardRoute.launch()
            }
        ))
        // Starts with the shimmer strategy only if the layout already shows the shimmer; otherwise
        // the initial loader does nothing visible.
        loadingStrategy = if (viewBinding.shimmer.isShimmerVisible) {
            ShimmerLoadingStrategy(viewBinding.shimmer)
        } else {
            NoOpDialog
        }

        viewBinding.mainContent.overScrollMode = View.OVER_SCROLL_NEVER

        (viewBinding.cardsPager.getChildAt(0) as? RecyclerView)?.apply {
            // ViewPager2 holds an internal RecyclerView as its first child, and turning off its
            // overscroll removes the edge glow while swiping.
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        viewBinding.cardsPager.apply {
            // Keeping one page laid out on each side lets the neighbouring cards peek in beside
            // the current one.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(pageChangeCallback)
            addItemDecoration(CardSpacingDecoration(this))
            // The transform pulls neighbours toward the centre and shrinks them. At position 1 a
            // page moves left by pageOffset, the pixel value of 73dp, and scales to 0.9. At
            // position 0.5 it scales to 0.95, and the current page at 0 stays untouched.
            val pageOffset = 24.dpToPx + 49.dpToPx
            setPageTransformer { page, position ->
                page.translationX = -pageOffset * position
                page.scaleY = 1 - 0.1f * abs(position)
            }
        }
        // Asks for confirmation before deleting the card on the current page.
        viewBinding.itemDeleteCard.apply {
            root.setOnClickListener { showOptionsDialog(it) }
            itemEntryTitle.text = getString(R.string.delete_card)
            itemEntryTitle.setTextColor(requireContext().getColor(ThemeR.color.error))
            icon.setImageResource(DesignR.drawable.ic_delete)
            icon.setTint(requireContext().getColor(ThemeR.color.error))
        }
        // The wallet button goes through onSetPreferenceClick, which loads the passkit. The view
        // model then answers with AddToGoogleWallet.
        viewBinding.buttonAddToGoogleWallet.setOnClickListener { onSetPreferenceClick(it) }
        viewBinding.buttonCardDetail.setOnClickListener { onHistoryClick(it) }
        viewBinding.itemBarcode.apply {
            itemEntryTitle.text = getString(R.string.barcode)
            icon.setImageResource(DesignR.drawable.ic_barcode)
            root.setOnClickListener { onTransactionsClick(it) }
        }
        viewBinding.itemVouchers.apply {
            itemEntryTitle.text = getString(R.string.vouchers)
            icon.setImageResource(R.drawable.icon_wallet)
            root.setOnClickListener { onRenewClick(it) }
        }
        viewBinding.itemRotation.apply {
            itemEntryTitle.text = getString(R.string.rotation)
            icon.setImageResource(R.drawable.ico_rotation)
        }
        viewBinding.itemLostCard.apply {
            itemEntryTitle.text = getString(R.string.lost_card)
            icon.setImageResource(DesignR.drawable.ic_lock)
            root.setOnClickListener { onBlockClick(it) }
        }
        viewBinding.itemReplaceCard.apply {
            itemEntryTitle.text = getString(R.string.replace_card)
            icon.setImageResource(DesignR.drawable.ic_refresh)
            root.setOnClickListener { onReplaceClick(it) }
        }
        viewBinding.itemRemoveCard.apply {
            itemEntryTitle.text = getString(R.string.remove_card)
            icon.setImageResource(DesignR.drawable.ic_remove)
            root.setOnClickListener { onRemoveClick(it) }
        }
    }

    /**
     * The cards are stored before the new adapter is set, so page callbacks triggered by the
     * adapter read the new list.
     */
    private fun renderLoaded(model: DetailState.Cards) {
        cards = model.cards
        viewBinding.cardsPager.adapter = LoyaltyCardAdapter(cards)

        // With no cards, the toolbar shows only the title and drops the add action.
        toolbarViewModel.showToolbar(if (cards.isNotEmpty()) {
            ToolbarUi.Title(
                TextResource.NoArgs(R.string.loyalty_card_title),
                endButton = ToolbarAction.IconAction(DesignR.drawable.ic_add) {
                    linkLoyaltyCardRoute.launch()
                }
            )
        } else {
            ToolbarUi.Title(
                TextResource.NoArgs(R.string.loyalty_card_title)
            )
        })

        viewBinding.root.isRefreshing = false
        loadingStrategy.dismiss()
        // Removes any error or login view that was hosted earlier, then shows the main content.
        detachViewHostView(viewBinding.rootSwipe)
        viewBinding.mainContent.setVisible(true)
    }

    /**
     * Hidden switches back to a fresh shimmer strategy and hides the content. LottieLoader swaps
     * in a dialog when a context is available. Other types keep the current strategy. Whatever
     * strategy ends up current is shown at the end.
     */
    private fun applyLoadingState(progress: LoaderType) {
        when (progress) {
            is LoaderType.Hidden -> {
                loadingStrategy.dismiss()
                loadingStrategy = ShimmerLoadingStrategy(viewBinding.shimmer)
                detachViewHostView(viewBinding.rootSwipe)
                viewBinding.mainContent.setVisible(false)
            }

            is LoaderType.LottieLoader -> {
                loadingStrategy.dismiss()
                context?.let {
                    loadingStrategy = LottieDialog(it, progress)
                }
            }

            else -> { }
        }

        loadingStrategy.show()
    }

    /**
     * For the PREFERENCE screen, a seven-second snackbar explains the redirect. In every case the
     * fragment then navigates to card declaration, passing the same parameter along.
     */
    private fun launchParameter(arg: LoyaltyParameter) {
        if (arg.type == CardScreen.PREFERENCE) {
            CustomSnackbar.Builder(viewBinding.root, message = getString(R.string.loyalty_preference_message))
                .setDuration(7000)
                .build()
                .show()
        }

        NavOptions.Builder().setPopUpTo(R.id.detailLoyaltyCardFragment, true, false).build()
        findNavController().navigateSafely(
            R.id.declareLoyaltyCardFragment,
            bundleOf("PARAMETER" to arg)
        )
    }

    /**
     * Hides the content and the loader, then puts a connect prompt in the swipe host. Tapping it
     * starts sign-in through authLauncher.
     */
    private fun showLoginPrompt() {
        viewBinding.mainContent.setVisible(false)
        loadingStrategy.dismiss()
        val state = GenericData.ConnectData(R.string.loyalty_login_message) {
            context?.let {
                authLauncher.launch(createSignInIntent(it))
            }
        }
        showInViewHost(state, viewBinding.rootSwipe)
    }

    /**
     * The count is always turned into text before setTextOrHide is called, including when it is
     * zero.
     */
    private fun updateVoucherCount(numberOfVouchers: Int) {
        viewBinding.itemVouchers.itemEntryEndText.setTextOrHide(numberOfVouchers.toString())
    }

    /**
     * The positive button is labelled cancel and only closes the dialog. The negative button
     * confirms, and then deletes the card on the current page, if there is one.
     */
    private fun showOptionsDialog(view: View) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.delete_card_title)
            .setMessage(R.string.delete_card_message)
            .setPositiveButton(CoreR.string.cancel, null)
            .setNegativeButton(CoreR.string.confirm) { dialog, _ ->
                dialog.dismiss()
                cards.getOrNull(viewBinding.cardsPager.currentItem)?.let {
                    viewModel.deleteCard(it.cardNumber)
                }
            }.show()
    }

    /**
     * Each click handler below reads the card on the pager's current page and forwards its number
     * to one view model method. With no card there, the click does nothing.
     */
    private fun onSetPreferenceClick(view: View) {
        cards.getOrNull(viewBinding.cardsPager.currentItem)?.run {
            viewModel.loadPasskit(cardNumber = cardNumber)
        }
    }

    /**
     * The screen is tracked only when a card exists, because the call sits inside the run block.
     */
    private fun onHistoryClick(view: View) {
        cards.getOrNull(viewBinding.cardsPager.currentItem)?.run {
            viewModel.onCardDetailRequested(cardNumber = cardNumber)
            AnalyticsManager.ScreenTracker.trackScreen("ACCOUNT/ACCOUNT_MYCARDS_LOYALTY_DETAIL")
        }
    }

    private fun onTransactionsClick(view: View) {
        cards.getOrNull(viewBinding.cardsPager.currentItem)?.run {
            viewModel.onBarcodeRequested(cardNumber = cardNumber)
        }
    }

    private fun onRenewClick(view: View) {
        cards.getOrNull(viewBinding.cardsPager.currentItem)?.run {
            viewModel.onRcwRequested(cardNumber = cardNumber)
        }
    }

    private fun onBlockClick(view: View) {
        cards.getOrNull(viewBinding.cardsPager.currentItem)?.run {
            viewModel.onLostCardClicked(cardNumber = cardNumber)
        }
    }

    private fun onReplaceClick(view: View) {
        cards.getOrNull(viewBinding.cardsPager.currentItem)?.run {
            viewModel.onCardIdRequested(cardNumber = cardNumber)
        }
    }

    private fun onRemoveClick(view: View) {
        cards.getOrNull(viewBinding.cardsPager.currentItem)?.run {
            viewModel.onForgottenSecretCodeClicked(cardNumber = cardNumber)
        }
    }

    /**
     * Runs when a page is selected, including the first page after a new adapter is set. The card
     * panel is updated for that page, and a selection index outside cards is ignored.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val card = cards.getOrNull(position) ?: return
            Log.d(logTag(), "onCardSelected($card)")
            // For eligible cards the button is only made visible inside the availability callback;
            // this branch never hides it.
            if (card.isBeltalixEligible()) {
                context?.checkGoogleWalletAvailability({ viewBinding.buttonAddToGoogleWallet.setVisible(true) })
            } else {
                viewBinding.buttonAddToGoogleWallet.setVisible(false)
            }

            // With no expiration alert the text view is hidden. Otherwise it shows the formatted
            // amount and the expiry as day/month/four-digit year.
            viewBinding.textBalanceExpireAlert.setTextOrHide(
                card.balanceExpirationAlert?.let { alert ->
                    val price = alert.monetaryAmount.format()
                    val formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
                    getString(R.string.balance_expire_alert, price, alert.expireDateTime.format(formatter))
                }
            )

            // The card fields are bound 300 ms later, after the swipe has settled. bindCard checks
            // isAdded because the fragment may be gone by then.
            viewBinding.root.postDelayed({ bindCard(card) }, 300)
        }
    }

    /**
     * Adds equal left and right insets to every page, so a page of the card's width sits centred
     * in the pager.
     */
    private class CardSpacingDecoration(pager: ViewPager2) : RecyclerView.ItemDecoration() {

        private val spacing = pager.context.resources
            .getDimensionPixelSize(R.dimen.loyalty_card_width)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // For example, a pager measured at 1080px with a 800px card width gets 140px on each
            // side. If the card is wider than the pager, the inset becomes negative.
            outRect.left = (parent.measuredWidth - spacing) / 2
            outRect.right = outRect.left
        }
    }

    /**
     * Binds the balance, the banner, the button and the row visibility for the given card. It is
     * reached only through the delayed post in the page callback.
     */
    private fun bindCard(card: LoyaltyCardUi) {
        if (!isAdded) return

        // The balance date uses the same day/month/four-digit year pattern as the expiry alert.
        viewBinding.textBalanceDate.text = getString(R.string.balance_date, card.balanceDate.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
        viewBinding.textBalance.text = card.amount

        viewBinding.defiBeltalixBanner.apply {
            // Banner and button share showDefiBeltalix, and both forward the same card to
            // onLoyaltyCardClicked.
            visibility = when (card.showDefiBeltalix) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            setOnClickListener {
                viewModel.onLoyaltyCardClicked(card)
            }
        }

        viewBinding.defiBeltalixButton.apply {
            visibility = when (card.showDefiBeltalix) {
                true -> View.VISIBLE
                false -> View.GONE
            }
            setOnClickListener {
                viewModel.onLoyaltyCardClicked(card)
            }
        }

        // Additional Information
        val set = ConstraintSet()
        // The ConstraintSet is cloned from the current layout and edited, then the transition is
        // started before applyTo, so the changes animate.
        set.clone(viewBinding.cardInfoLayout)
        set.setVisibility(R.id.balanceTitle, if (card.amount != null) View.VISIBLE else View.GONE)
        set.setVisibility(R.id.balanceValue, if (card.amount != null) View.VISIBLE else View.GONE)
        set.setVisibility(R.id.showCardButton, if (card.showCardEnable) View.VISIBLE else View.GONE)
        TransitionManager.beginDelayedTransition(viewBinding.cardInfoLayout, AutoTransition())
        set.applyTo(viewBinding.cardInfoLayout)

        // Both the remove and replace rows are tied to the same card flag.
        viewBinding.itemRemoveCard.root.setVisible(card.forgotCardEnable)
        viewBinding.itemReplaceCard.root.setVisible(card.forgotCardEnable)
    }

}
