/*
 * Shows the detail screen for one online order. When the view is created it sets the shared
 * toolbar, prepares the product list and wires the buttons. On each resume it subscribes to the
 * view model's action and view-state streams until pause. Actions become navigation, and states
 * become loading, error, content or invoice handling. Invoice download first asks for storage
 * permission, then opens the resulting PDF through a content URI.
 */
package com.tortevio.order.online.detail.auchan

import app.disposables.onPause
import app.tracking3.OrderDetailAdapter
import app.tracking3.OrderDetailItem
import app.tracking3.OrderProductActionState
import app.tracking3.ProductTrackingAdapter
import app.tracking3.TimelineAdapter
import app.analytics2.AnalyticsManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import order.detail.hilt.OrderDetailFragmentBase
import com.tortevio.core.DetailedMessageState
import com.tortevio.core.IconMessageState
import com.tortevio.core.TextResource
import com.tortevio.core.detachViewHostView
import com.tortevio.core.route.fragment.PdpRouteParameter
import com.tortevio.core.route.fragment.WebviewRouteParameter
import com.tortevio.core.showInViewHost
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.design.R as DesignR
import app.order.common.OrderOnlineListFactory
import com.tortevio.order.R
import com.tortevio.order.databinding.FragmentOrderDetailBinding
import com.tortevio.order.online.route.CancelModifyOrderBottomSheetDialogArgs
import com.bumptech.glide.Glide
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.android.material.snackbar.Snackbar
import decoration.GridSpanConfig
import app.disposables.addTo
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.order.mapping.DeliveryType
import app.order.mapping.OrderAction
import app.order.mapping.OrderDetailUi
import app.order.mapping.OrderState
import permissions.AppPermission
import permissions.R as PermissionsR
import app.order.status.getLocalizedString
import app.order.status.getStatusColor
import app.order.status.getStatusLabel
import app.ui.extensions3.setTextOrHide
import app.ui.extensions3.setTextRes
import app.timeline.TimelineState
import app.util.dpToPx
import app.util.formatCurrency
import app.util.observeOnMainObservable
import app.util.toSnackbarConfig
import app.ui.extensions.setVisible
import dagger.Lazy

class OrderDetailFragment : OrderDetailFragmentBase() {
  // Binding is inflated lazily and released when the view lifecycle is destroyed
  override val viewBinding: FragmentOrderDetailBinding by object : ReadOnlyProperty<Fragment, FragmentOrderDetailBinding> {
    // Holds the binding for the current view lifecycle only. It stays null until the first read
    // and after each view destroy.
    private var binding: FragmentOrderDetailBinding? = null

    init {
      // Each new view lifecycle gets its own destroy observer. A recreated view, for example after
      // returning from the product page, therefore inflates a fresh binding instead of reusing
      // views from the destroyed hierarchy.
      viewLifecycleOwnerLiveData.observe(this@OrderDetailFragment) { owner ->
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
          override fun onDestroy(owner: LifecycleOwner) {
            binding = null
          }
        })
      }
    }

    // Returns the cached binding, or inflates one with the fragment's layoutInflater and caches
    // it. All later reads in the same view lifecycle then share that instance.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentOrderDetailBinding {
      return binding ?: FragmentOrderDetailBinding.inflate(layoutInflater).also { binding = it }
    }
  }

  /**
   * The view model is scoped to this fragment. The toolbar view model is shared with the host
   * activity, so showToolbar changes the activity's toolbar.
   */
  override val viewModel: OrderDetailViewModel by viewModels()
  private val toolbarViewModel: ToolbarViewModel by activityViewModels()

  /**
   * Lives on the fragment instance rather than the view, so it survives view recreation. It starts
   * empty and is refilled by updateItems in the Show state. A product click records the screen and
   * opens the product page by id. The action-state callbacks hand the product id, or the id and
   * URL, to the view model.
   */
  private val adapter: OrderDetailAdapter by lazy {
    OrderDetailAdapter(
      emptyList(),
      { productId: String ->
        AnalyticsManager.ScreenTracker.trackScreen("ORDER/ORDER_PRODUCTS")
        findNavController().navigate(
          R.id.pdpFragment,
          bundleOf("PARAMETER" to PdpRouteParameter.ById(productId))
        )
      },
      OrderProductActionState(
        { productId: String? -> viewModel.openUrlOrFallback(productId) },
        { productId: String, url: String -> viewModel.openReviewForm(productId, url) }
      )
    )
  }

  /**
   * Injected as a dagger Lazy, so the factory is built only when router is first read. Dagger's
   * Lazy returns the same instance on later get calls.
   */
  @Inject
  lateinit var _router: Lazy<OrderOnlineListFactory>

  private val router: OrderOnlineListFactory
    get() = _router.get()

  companion object {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbarViewModel.showToolbar(
      ToolbarUi.Title(
        TextResource.NoArgs(R.string.order_detail_title),
        ToolbarAction.BackAction(onClick = {
          if (isAdded) {
            findNavController().popBackStack()
          }
        })
      )
    )

    with(viewBinding.recyclerItems) {
      layoutManager = LinearLayoutManager(context)
      (itemAnimator as? SimpleItemAnimator)?.apply {
        // Without change animations, updateItems rebinds rows in place instead of cross-fading
        // them.
        supportsChangeAnimations = false
      }

      // Of the four lambdas, the first gives 1 dp to every item except the first. The third gives
      // 1 dp only to the last item. The other two always give 0.
      addItemDecoration(
        GridSpanConfig(
          { _: Int, isFirst: Boolean, _: Boolean -> if (isFirst) 0 else dpToPx(1) },
          { _: Int, _: Boolean, _: Boolean -> dpToPx(0) },
          { _: Int, _: Boolean, isLast: Boolean -> if (isLast) dpToPx(1) else 0 },
          { _: Int, _: Boolean, _: Boolean -> dpToPx(0) }
        )
      )
      adapter = this@OrderDetailFragment.adapter
    }

    with(viewBinding) {
      // The body toggles the state history. It is clickable only while the order is neither
      // delivered nor withdrawn (see the Show state).
      layoutBody.setOnClickListener(::toggleStateHistory)
      fabOrderAgain.setOnClickListener(::onRetryClick)
      buttonBornConnect.setOnClickListener(::onBornConnectClick)
      buttonCancel.setOnClickListener(::onCancelClick)
      buttonRefund.setOnClickListener(::onReturnServiceClick)
      // This divider is added on top of the spacing decoration, so both apply. Each view creation
      // gets a new RecyclerView through a new binding, so decorations do not stack across
      // recreations.
      recyclerItems.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
        ContextCompat.getDrawable(requireContext(), R.drawable.order_detail_divider)?.let {
          setDrawable(it)
        }
      })
    }
  }

  /**
   * Always builds four steps. Pick-up orders get AVAILABLE and WITHDRAWED after PREPARING; all
   * others get SHIPPING and DELIVERED. Each step's date comes from the matching history entry, or
   * null if none is found.
   */
  private fun buildTimelineItems(orderDetailUi: OrderDetailUi): MutableList<TimelineState> = mutableListOf<TimelineState>().apply {
    // This one-argument local function sits beside the class constructor. The two-argument call
    // inside it resolves to the constructor, not to itself.
    fun TimelineState(orderState: OrderState): TimelineState {
      return TimelineState(orderState, orderDetailUi.findStateHistory(orderState)?.date)
    }

    add(TimelineState(OrderState.REGISTERED))
    add(TimelineState(OrderState.PREPARING))
    if (orderDetailUi.isPickUp()) {
      add(TimelineState(OrderState.AVAILABLE))
      add(TimelineState(OrderState.WITHDRAWED))
    } else {
      add(TimelineState(OrderState.SHIPPING))
      add(TimelineState(OrderState.DELIVERED))
    }
  }

  /**
   * An empty list leaves the first slot untouched, so whatever it showed before stays. The second
   * slot loads without a placeholder.
   */
  private fun bindProductImages(productImages: List<String?>) {
    // Only the first two image URLs are used. The second slot is visible only when a second
    // URL exists, and is hidden otherwise.
    productImages.getOrNull(0)?.let { imageUrl ->
      Glide.with(this)
        .load(imageUrl)
        .placeholder(DesignR.drawable.image_placeholder)
        .into(viewBinding.layoutStatusA.ivProduct)
    }

    viewBinding.layoutStatusB.root.setVisible(productImages.getOrNull(1) != null)
    productImages.getOrNull(1)?.let { imageUrl ->
      Glide.with(this)
        .load(imageUrl)
        .into(viewBinding.layoutStatusB.ivProduct)
    }
  }

  /**
   * Usage tracking fires only when the history is opened, not when it is closed.
   */
  private fun toggleStateHistory(view: View) {
    with(viewBinding.flStateHistory) {
      if (isVisible) {
        viewBinding.flStateHistory.isVisible = false
      } else {
        viewBinding.flStateHistory.isVisible = true
        viewModel.trackDetailsOrder()
      }
    }
  }

  private fun onRetryClick(view: View) {
    viewModel.openReBuyView()
  }

  private fun onBornConnectClick(view: View) {
    // Starts the orders route built by the injected factory, using this fragment as its host.
    router.createOrdersRoute(this).start()
  }

  private fun onCancelClick(view: View) {
    viewModel.openCancelView()
  }

  private fun onReturnServiceClick(view: View) {
    viewModel.contactCustomerService()
  }

  /**
   * Every click builds a new request for the storage permission plus its companions. The listener
   * removes itself after the first result, so it does not keep this fragment and detail
   * referenced.
   */
  private fun requestInvoiceDownload(detail: OrderDetailUi) {
    val permission = AppPermission.Storage
    val request = permissionsBuilder(permission.permission, *permission.otherPermissions).build()
    request.addListener(object : PermissionRequest.Listener {
      override fun onPermissionsResult(result: List<PermissionStatus>) {
        // When granted, the first bill's number is downloaded, or an empty string if there is
        // none. The button is only shown when that number exists.
        if (result.allGranted()) {
          viewBinding.buttonDownloadPdf.isEnabled = true
          val billNumber = detail.bills?.firstOrNull()?.billNumber
          viewModel.downloadInvoice(billNumber ?: "")
        } else if (result.anyPermanentlyDenied()) {
          Snackbar.make(
            viewBinding.root,
            requireContext().getString(PermissionsR.string.permission_permanently_denied),
            Snackbar.LENGTH_LONG
          ).show()
        } else if (result.anyShouldShowRationale()) {
          Snackbar.make(
            viewBinding.root,
            requireContext().getString(PermissionsR.string.permission_rationale),
            Snackbar.LENGTH_LONG
          ).show()
        }
        request.removeListener(this)
      }
    })
    request.send()
  }

  /**
   * Any listener for this key gets an empty bundle every time this view is destroyed, including
   * when navigating deeper.
   */
  override fun onDestroyView() {
    super.onDestroyView()

    setFragmentResult(
      "outputDetailResultKey",
      Bundle.EMPTY
    )
  }

  override fun onResume() {
    super.onResume()
    // Both subscriptions are added to onPause, so they live from resume to pause and are made anew
    // on each resume.
    viewModel.actionState.observeOnMainObservable().subscribe { action ->
      when (action) {
        is OrderDetailAction.OpenReBuyView -> {
          findNavController().navigate(
            OrderDetailFragmentDirections.actionOrderDetailToOrderAgain(
              action.orderId,
              action.subOrderId
            )
          )
        }

        is OrderDetailAction.OpenCancelView -> {
          // The sheet's callback reloads the order. If orderDetail or delivery is null, the code
          // argument becomes the text "null", because toString is called on a nullable value.
          router.createModifyOrderSheetRoute(this) { viewModel.load() }
            .show(
              CancelModifyOrderBottomSheetDialogArgs(
                action.orderId,
                action.subOrderId,
                viewModel.orderDetail?.delivery?.code.toString(),
                viewModel.orderDetail?.delivery?.pointOfService?.sellerId
              )
            )
        }

        is OrderDetailAction.OpenWebview -> {
          findNavController().navigate(
            R.id.webviewFragment,
            bundleOf(
              "PARAMETER" to WebviewRouteParameter.Url(
                action.url,
                action.showTabBar
              )
            )
          )
        }

        is OrderDetailAction.NewProductTypeInCart -> {
          // Shows the cart dialog with the data carried by the action.
          router.createCartRoute(this).showDialog(action.data)
        }
      }
    }.addTo(onPause)
    viewModel.viewState.observeOnMainObservable().subscribe { state ->
      when (state) {
        is OrderDetailViewState.LoadingState -> {
          // Loading removes any error view placed in the host and shows the shimmer. The main
          // content's visibility is left as it was.
          detachViewHostView()
          viewBinding.containerShimmer.setVisible(true)
          viewBinding.shimmer.isVisible = true
        }

        is OrderDetailViewState.Error -> {
          viewBinding.containerShimmer.setVisible(false)
          viewBinding.shimmer.isVisible = false
          val errorState = state.template
          // Only a DetailedMessageState shows the error and hides the content and the reorder
          // button. Any other template only hides the shimmer.
          if (errorState is DetailedMessageState) {
            showInViewHost(errorState.toSnackbarConfig(), viewBinding.root)
            viewBinding.mainContent.setVisible(false)
            viewBinding.fabOrderAgain.setVisible(false)
          }
        }

        is OrderDetailViewState.Show -> {
          viewBinding.containerShimmer.setVisible(false)
          viewBinding.shimmer.isVisible = false
          viewBinding.fabOrderAgain.setVisible(true)
          viewBinding.mainContent.setVisible(true)
          state.data.let { detail ->

            detail.paymentOrderDetailUi.loyaltyEarnedAmount?.amount?.let { amount ->
              val value = amount.value.toDouble()
              viewBinding.containerBeltalix.setVisible(true)
              viewBinding.textValue13.text = context?.getString(
                R.string.order_detail_beltalix_amount, value.formatCurrency()
              )
            }

            // Refund is offered only for delivered or withdrawn orders. The return-service button
            // opens the fallback without a product id.
            viewBinding.buttonRefund.setVisible(detail.isDeliveredOrWithdrawn())
            viewBinding.buttonReturnService.setTextRes(detail.returnHint)
            viewBinding.buttonReturnService.setOnClickListener { viewModel.openUrlOrFallback() }

            // Shipping gets a fixed label and other codes get the delivery date. A missing
            // delivery sets the text to null.
            viewBinding.textValue6.text = detail.delivery?.let { delivery ->
              when (delivery.code) {
                DeliveryType.SHIPPING -> requireContext().getString(R.string.order_detail_delivery_shipping)
                else -> detail.formatDeliveryDate(requireContext())
              }
            }

            // These fields are skipped when the fragment has no context.
            context?.let { ctx ->
              viewBinding.textValue3.text = detail.orderId.getLocalizedString(ctx)
              viewBinding.textValue2.text = detail.formatDate(ctx)
              // A null delivery date keeps the field's previous text.
              detail.formatDeliveryDate(ctx)?.let { deliveryDate ->
                viewBinding.textValue4.text = deliveryDate
              }
              viewBinding.textValue7.text = detail.formatItemCount(ctx)
              viewBinding.textValue12.text = detail.orderState.getStatusLabel(ctx)
              viewBinding.textValue12.setTextColor(ContextCompat.getColor(ctx, detail.orderState.getStatusColor()))
            }
            viewBinding.textValue10.text = detail.paymentOrderDetailUi.total.format()

            // Finished orders hide the arrow and stop the body from toggling the history.
            viewBinding.ivStatusArrow.setVisible(!detail.isDeliveredOrWithdrawn())
            viewBinding.layoutBody.isClickable = !detail.isDeliveredOrWithdrawn()
            viewBinding.tvPosType.setTextOrHide(
              when (detail.delivery?.code) {
                DeliveryType.SHIPPING -> requireContext().getString(R.string.order_detail_delivery_shipping)
                DeliveryType.SELF -> requireContext().getString(R.string.order_detail_delivery_self)
                DeliveryType.PICK_UP -> detail.deliverySubModeCustomerLabel
                else -> ""
              }
            )
            viewBinding.tvPosAddress.setTextOrHide(
              detail.shippingAddress?.format(detail.delivery?.pointOfService?.name)
            )
            viewBinding.textBillingAddress.setTextOrHide(detail.billingAddress?.format())

            val trackingUrls = detail.delivery?.tracking?.trackingUrl
            val trackingReferences = detail.delivery?.tracking?.trackingReference
            // The tracking list is set up only for a non-empty URL list. A click at index i opens
            // the reference at index i, not the URL, after changing "http:" to "https:". An index
            // with no reference is ignored.
            trackingUrls?.takeIf { it.isNotEmpty() }?.let { urls ->
              viewBinding.recyclerExtra.apply {
                adapter = ProductTrackingAdapter(urls) { index: Int ->
                  trackingReferences?.getOrNull(index)?.let { link ->
                    viewModel.openWebview(link.replace("http:", "https:"))
                  }
                }
                setVisible(true)
              }
            }

            val gridItems = mutableListOf<OrderDetailItem>()
            // groupBy keeps categories in first-seen order and products in their original order.
            // For example, A in X, B in Y and C in X give: header X, A, C, header Y, B.
            detail.products.groupBy { it.categoryName }.forEach { (category, products) ->
              gridItems.add(OrderDetailItem.CategoryHeader(category))
              products.forEach { product -> gridItems.add(OrderDetailItem.Product(product)) }
            }
            adapter.updateItems(gridItems)
            viewBinding.recyclerItems.scheduleLayoutAnimation()

            viewBinding.paymentDetailView.bindPaymentDetail(detail.paymentOrderDetailUi)

            // Shown only when the order is AVAILABLE, the delivery code is PICK_UP, and the order
            // is not a pick-up at the store.
            viewBinding.buttonBornConnect.setVisible(
              detail.orderState == OrderState.AVAILABLE
                  && detail.delivery?.code == DeliveryType.PICK_UP
                  && !detail.isPickUpAtStore()
            )
            // Gets a new timeline adapter on every Show state.
            viewBinding.recyclerDiscount.adapter = TimelineAdapter(buildTimelineItems(detail))

            viewBinding.buttonDownloadPdf.setVisible(
              detail.bills?.firstOrNull()?.billNumber != null
            )
            viewBinding.buttonCancel.setVisible(detail.allowedActions.any { action ->
              action == OrderAction.CANCEL_ORDER
            })

            bindProductImages(detail.productNames)
            // The listener captures this detail, so a download uses the most recently shown order.
            viewBinding.buttonDownloadPdf.setOnClickListener { requestInvoiceDownload(detail) }
            // Called after each complete Show render.
            viewModel.stopDisplayTrace()
          }
        }

        is OrderDetailViewState.InVoiceError -> {
          val errorState = state.template
          // Only an IconMessageState produces a snackbar. Other templates are ignored.
          if (errorState is IconMessageState) {
            Snackbar.make(
              viewBinding.root,
              errorState.message.resolve(requireContext()),
              Snackbar.LENGTH_LONG
            ).show()
          }
        }

        is OrderDetailViewState.InVoiceSuccess -> {
          val target = Intent(Intent.ACTION_VIEW)
          // The authority is the package name plus ".provider". FileProvider throws
          // IllegalArgumentException if no provider with that authority covers the file.
          val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider",
            state.data
          )
          target.setDataAndType(uri, "application/pdf")
          // The read grant lets the external viewer open the content URI. Without it the viewer
          // cannot read the file.
          target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

          // If no app can view PDFs, the error is caught and nothing is shown.
          try { startActivity(target) } catch (e: ActivityNotFoundException) { }
        }
      }
    }.addTo(onPause)
  }
}
