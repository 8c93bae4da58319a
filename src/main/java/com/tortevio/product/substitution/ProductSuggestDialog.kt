/*
 * Shows a dialog that lists products suggested in place of an origin product, with
 * ProductSuggestViewModel driving it. Taps in the list cells go through ProductCallbacks to the
 * view model. The view model answers on two streams, both subscribed on the main thread in
 * onResume: actionState carries one-off effects such as navigation, fragment results and external
 * intents, and viewState carries the screen content and errors. A ProductSelected effect posts a
 * fragment result and closes the dialog. The binding comes from a nested delegate that inflates on
 * first read and forgets the binding when the view lifecycle is destroyed.
 */
package com.tortevio.product.substitution

import app.disposables.onPause
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyDenied
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import app.dialogs.ProductWishlistStatus
import app.error4.ErrorSnackbar
import app.error.state.RetryErrorState
import dagger.Lazy as InjectedProvider
import labels.ActionLabel
import app.mapper.ProductOrigin
import app.offer.ActionChip
import app.offer.ActionConfig
import app.offer.BffProductState
import app.offer.ProductCallbacks
import app.offer.selector.ProductPririVanFactory
import app.permission.RuntimePermissions
import app.ui.extensions.addSpacingDecoration
import app.ui.extensions.setVisible
import app.ui.extensions3.isTablet
import app.ui.extensions3.loadImage
import app.ui.extensions3.loadPlaceholder
import app.disposables.addTo
import app.util.buildSimpleDialog
import app.util.buildOkDialog
import app.util.buildPositiveDialog
import app.util.floatDpToPx
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import auth.AuthStrings
import com.tortevio.browsertabs.BrowserTabs
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.ErrorTypeState
import com.tortevio.core.SnackBarCustomType
import com.tortevio.core.showInFragment
import com.tortevio.core.route.activity.StoreLocatorMode
import com.tortevio.core.route.activity.StoreLocatorRouteParameter
import com.tortevio.core.route.dialog.AddProductToWishlistBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductOfferBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetDialogArgs
import com.tortevio.core.route.dialog.ProductSuggestResult
import com.tortevio.product.substitution.databinding.DialogSuggestProductBinding
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import labeltext.LabelKey.T2S_UNAVAILABLE
import snackbar.ActionSnackbar
import ui.product.HiltProductSuggestFragment
import ui.product.ProductAdapter

/**
 * Supplies the viewBinding and viewModel overrides that HiltProductSuggestFragment declares, and
 * uses the dialog and dismiss() that the base class provides.
 */
class ProductSuggestDialog : HiltProductSuggestFragment() {

  companion object

  @Inject
  lateinit var browserTabsLauncher: BrowserTabs

  @Inject
  lateinit var _router: InjectedProvider<ProductPririVanFactory>
  /**
   * Wraps the dagger Lazy in a Kotlin lazy, so the factory is obtained the first time a navigation
   * effect calls getRouterInstance and not when it is injected.
   */
  private val routerLazy = lazy { _router.get() }

  /**
   * Held as a field so that its init starts observing viewLifecycleOwnerLiveData when the fragment
   * is constructed, before any view exists.
   */
  private val viewBindingDelegate = ViewBindingDelegate(this)
  override val viewBinding: DialogSuggestProductBinding by viewBindingDelegate

  /**
   * Scoped to this fragment, so the view model outlives view recreation but not the fragment.
   */
  override val viewModel: ProductSuggestViewModel by viewModels()

  private fun getRouterInstance(): ProductPririVanFactory = routerLazy.value

  /**
   * Starts with an empty list, and bindContent fills it later. The lambdas are passed by position,
   * so their order must follow ProductCallbacks' parameters. The three empty lambdas ignore those
   * events.
   */
  private val suggestAdapter: ProductAdapter = ProductAdapter(
    emptyList(),
    ProductCallbacks(
      { viewModel.onProductClick(it) },
      { type, _ -> viewModel.onUpdateCartQuantity(type) },
      { state, _ -> viewModel.onProductAction(state.id, state.name) },
      { viewModel.onShowPriceClick(it) },
      { viewModel.onSeeOfferClick(it) },
      { },
      { viewModel.onAddPromoClick(it) },
      { type, state, _ -> viewModel.onTrackClick(type, state) },
      { viewModel.onOpenPririVan(it) },
      { },
      {
        // Asks for the permissions first and reports whether they were granted.
        viewModel.onHeaderFlapClicked(it) { isRecording ->
          val permissions = RuntimePermissions.StoragePermissions
          // A fresh request is built on every header click, from the primary storage permission
          // plus the spread additional ones.
          val permissionRequest = this@ProductSuggestDialog
                  .permissionsBuilder(
                          permissions.primaryPermission,
                          *permissions.additionalPermissions
                  )
                  .build()

          // Granted reports true, and any denial, permanent or not, reports false. If neither
          // holds, isRecording is not called at all.
          val listener = object : PermissionRequest.Listener {
            override fun onPermissionsResult(result: List<PermissionStatus>) {
              if (result.allGranted()) {
                isRecording(true)
              }
              else if (result.anyDenied() || result.anyPermanentlyDenied()) {
                isRecording(false)
              }

              // The listener removes itself once the first result arrives, so it runs at most once
              // for this request.
              permissionRequest.removeListener(this)
            }
          }
          // The listener is attached before send() so that a result delivered during send() is
          // not missed.
          permissionRequest.addListener(listener)

          permissionRequest.send()
        }
      },
      { },
    )
  )

  /**
   * Can run once per ResultListState emission. Each run replaces the adapter items and reloads the
   * images and text, so repeated calls show only the latest state.
   */
  private fun bindContent(originProduct: ProductOrigin, productsSuggested: List<BffProductState>) {
    viewBinding.ivAddedToCart.setVisible(true)
    viewBinding.tvAddedToCart.setVisible(true)
    viewBinding.tvRecommendProduct.setVisible(true)

    suggestAdapter.setItems(productsSuggested)

    viewBinding.productImage.loadImage(originProduct.imageUrl)

    // A non-blank brand is added in bold ahead of the name. For example, brand "Acme" and name
    // "Soap" give "Acme Soap" with "Acme" bold. A null or blank brand leaves just the name.
    viewBinding.headlineView.text = originProduct.brand?.takeIf { !it.isBlank() }?.let { brand ->
      SpannableStringBuilder()
        .apply { append(brand, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }
        .append(" ", originProduct.name)
    } ?: originProduct.name

    // The badge and logo views are shown only when their URL is non-null. Otherwise they keep the
    // visibility the layout gives them.
    originProduct.badgeUrl?.let { mediaUrl -> viewBinding.icon4.apply { loadPlaceholder(mediaUrl); setVisible(true) } }

    originProduct.logoUrl?.let { brandUrl -> viewBinding.icon2.apply { loadPlaceholder(brandUrl); setVisible(true) } }

    // The header becomes clickable only when a product URL exists. Its click first asks for
    // confirmation, and only the positive button opens the URL in an ACTION_VIEW activity.
    originProduct.productUrl?.let {
      viewBinding.ivEuropeanSheet.setVisible(true)
      viewBinding.tvEuropeanSheet.setVisible(true)
      viewBinding.headerLayout.setOnClickListener { context?.let {
        it.buildPositiveDialog(
          title = it.getString(AuthStrings.TITLE),
          message = it.getString(AuthStrings.MESSAGE),
          positiveButtonLabel = it.getString(ActionLabel.positive),
        ) {
          it.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(originProduct.productUrl)))
        }.show()
      }}
    }
  }

  /**
   * The subscriptions are made anew on each resume and handed to onPause through addTo, so the
   * effects are handled only while the fragment sits between resume and pause.
   */
  override fun onResume() {
    super.onResume()
    observeOnMainObservable(viewModel.actionState).subscribe { action ->
      when (action) {
        is SubstitutionEffect.ProductSelected -> {
          // The caller must listen under "ProductSuggestResultKey" and read
          // "ProductSuggestProductKey". The result is set before dismiss() so it is posted while
          // this fragment is still attached.
          setFragmentResult(
            "ProductSuggestResultKey",
            bundleOf("ProductSuggestProductKey" to ProductSuggestResult.ProductSelected(action.productId, action.offersIds))
          )
          dismiss()
        }
        is SubstitutionEffect.OpenStoreLocator -> {
          // Opens the store locator in Online mode.
          getRouterInstance().createHomeRoute(this).launch(StoreLocatorRouteParameter(StoreLocatorMode.Online))
        }
        is SubstitutionEffect.OpenPririVan -> {
          getRouterInstance().createPririVanRoute(this) {}.showDialog(
            ProductPririVanBottomSheetDialogArgs(action.productId, T2S_UNAVAILABLE)
          )
        }
        is SubstitutionEffect.RefreshCell -> { suggestAdapter.notifyItemChanged(action.position) }
        is SubstitutionEffect.OpenAddToWishList -> {
          // Once the wishlist sheet reports back, a long snackbar confirms the result. SuccessOne
          // names the product and the wishlist. SuccessMany names the product and the count of
          // wishlist names, so three lists give "3".
          getRouterInstance().createProductRoute(this) { status ->
            val message = when (status) {
              is ProductWishlistStatus.SuccessOne -> {
                requireContext().getString(CoreResourceIds.WISHLIST_SUCCESS_ONE, status.productName, status.wishlistName)
              }
              is ProductWishlistStatus.SuccessMany -> {
                requireContext().getString(CoreResourceIds.WISHLIST_SUCCESS_MANY, status.productName, status.wishlistNames?.size.toString())
              }
            }
            Snackbar.make(
              requireView(),
              message,
              Snackbar.LENGTH_LONG
            ).show()
          }.showDialog(
            AddProductToWishlistBottomSheetDialogArgs(
              productId = action.productId,
              productName = action.productName,
              pageType = viewModel.pageInfo.pageType,
              pageSubType = viewModel.pageInfo.pageSubType
            )
          )
        }
        is SubstitutionEffect.OpenDialog -> {
          // The dialog is shown only while a context is attached. A detached fragment ignores the
          // effect.
          context?.let {
            it.buildSimpleDialog(action.title, action.message).show()
          }
        }
        is SubstitutionEffect.OpenExternal.OpenPdf -> {
          // The authority is the app's package name plus ".provider". It must match a FileProvider
          // whose paths cover action.file, or getUriForFile throws.
          val uri: Uri = FileProvider.getUriForFile(requireContext(), "${requireContext().applicationContext.packageName}.provider", action.file)
          val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // The viewer gets temporary read access to the content URI, because it cannot open the
            // file path directly.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }
          // When no app can display PDFs, the exception is caught and nothing is shown.
          try { startActivity(intent) } catch (e: ActivityNotFoundException) { }

        }
        is SubstitutionEffect.OpenExternal.ActionView -> {
          startActivity(
            Intent(Intent.ACTION_VIEW, action.url)
          )
        }
        is SubstitutionEffect.DisableShimmer -> { viewBinding.flShimmer.setVisible(false) }
        is SubstitutionEffect.OpenProductOffer -> {
          // Uses the first discount whose config is SeeOffer. If there is none, return@subscribe
          // ends handling of this emission only, and the subscription keeps running.
          val seeOfferAction = action.state.discounts.firstOrNull { it.actionConfig is ActionConfig.SeeOffer } ?: return@subscribe
          val sellerName = seeOfferAction.label.resolve(requireContext())
          val isLoyalty = seeOfferAction is ActionChip.Loyalty
          // The cast is repeated because the type check inside firstOrNull's predicate does not
          // smart-cast the result.
          val actionConfig = (seeOfferAction.actionConfig as? ActionConfig.SeeOffer) ?: return@subscribe
          // A missing markupId or product id list also drops the effect without opening the sheet.
          val offerId = actionConfig.markupId ?: return@subscribe
          val productsIds = actionConfig.productIds ?: return@subscribe
          getRouterInstance().createOfferResultRoute(this) { }.showDialog(
            ProductOfferBottomSheetDialogArgs(
              sellerName,
              isLoyalty,
              offerId,
              emptyList(),
              action.sellerId,
              action.deliveryChannel,
              viewModel.pageInfo.pageType,
              viewModel.pageInfo.pageSubType,
              viewModel.pageInfo.displayType,
              productsIds
            )
          )
        }
      }
    }.addTo(onPause)
    // A ResultListState hides the shimmer, binds the content and then reports the suggestion count
    // and origin name to the view model. For example, five suggestions report 5.
    observeOnMainObservable(viewModel.viewState).subscribe { refreshState ->
      when (refreshState) {
        is SubstitutionViewState.ResultListState -> {
          viewBinding.flShimmer.setVisible(false)
          bindContent(
            refreshState.productOrigin,
            refreshState.productsSuggested
          )
          viewModel.onProductsLoaded(refreshState.productsSuggested.size, refreshState.productOrigin.name)
        }
        is SubstitutionViewState.ErrorState -> {
          (refreshState.errorStrategy as? ErrorTypeState)?.let { errorState ->
            if (errorState.type is SnackBarCustomType.NoPurchasable) {
              // The snackbar is attached to the dialog window's decor view so it appears over the
              // dialog. Its action runs onProductAction for the product that could not be
              // purchased. Other ErrorTypeState types show nothing.
              dialog?.window?.decorView?.let { layout ->
                ActionSnackbar(layout) {
                  (errorState.type as SnackBarCustomType.NoPurchasable).let { noPurchasable ->
                    viewModel.onProductAction(noPurchasable.productId, noPurchasable.productName)
                  }
                }.show()
              }
            }
          }
        }
        is SubstitutionViewState.LegacyErrorState -> {
          (refreshState.data as? ErrorSnackbar)?.let { errorState ->
            dialog?.window?.decorView?.let { layout ->
              Snackbar.make(layout, errorState.snackBarTitle, Snackbar.LENGTH_LONG).apply {
                // The action button is added only for a non-empty title. The check above means the
                // !! cannot fail.
                if (errorState.snackBarActionTitle.isNullOrEmpty().not()) {
                  setAction(errorState.snackBarActionTitle!!) { errorState.snackBarAction?.invoke() }
                }
              }.show()
            }
          } ?: (refreshState.data as? RetryErrorState)?.let { errorState ->
            context?.let { context ->
              context.buildOkDialog(
                title = errorState.title ?: return@subscribe,
                message = errorState.description.orEmpty(),
                action = errorState.retryAction ?: return@subscribe
              )?.show()
            }
          }
        }
        is SubstitutionViewState.EmptyErrorState -> {
          (refreshState.errorStrategy as? DetailedMessageState)?.let {
            // A DetailedMessageState is turned into a snackbar configuration and shown inside
            // mainContent. Any other strategy shows nothing.
            showInFragment(it.toSnackbarConfig(), viewBinding.mainContent )
          }
        }
      }
    }.addTo(onPause)
  }

  /**
   * The view model is told about the stop after the base fragment has handled it.
   */
  override fun onStop() { super.onStop(); viewModel.onStop() }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The floating button closes the dialog without posting any fragment result.
    viewBinding.floatingButton.setOnClickListener { this.dismiss() }
    with(viewBinding.listView) {
      // Tablets get a two-column grid and phones a single column. Both use an 8 dp spacing,
      // converted to pixels.
      layoutManager = if (isTablet()) { GridLayoutManager(viewBinding.listView.context, 2) } else { LinearLayoutManager(viewBinding.listView.context) }
      addSpacingDecoration(floatDpToPx(8f))
    }
    // The adapter is attached last, after the layout manager and spacing are set.
    viewBinding.listView.adapter = suggestAdapter
  }

  // Inflates the binding lazily and drops it when the view lifecycle is destroyed.
  class ViewBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, DialogSuggestProductBinding> {

    /**
     * Null before the first read and again after each view lifecycle is destroyed.
     */
    private var binding: DialogSuggestProductBinding? = null

    init {
      // Every new view lifecycle owner gets an observer that clears the binding on destroy, so the
      // next view creation inflates a fresh binding rather than reusing views from the old one.
      fragment.viewLifecycleOwnerLiveData.observe(fragment) {
        it.lifecycle.addObserver(object : DefaultLifecycleObserver {
          override fun onDestroy(owner: LifecycleOwner) {
            binding = null
          }
        })
      }
    }

    /**
     * The first read inflates with the fragment's layoutInflater and no parent view. Later reads
     * return the cached binding until it is cleared.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogSuggestProductBinding {
      if (binding == null) binding = DialogSuggestProductBinding.inflate(fragment.layoutInflater)
      return binding!!
    }
  }
}
