/*
 * Turns navigation requests from screens into route or launcher objects. Each method pairs the
 * caller (a Fragment, an AppCompatActivity or a Context) with a target Activity, dialog or
 * fragment class, and the caller uses the returned object later to navigate. Methods that expect
 * an answer use one of two channels. One is an Activity Result contract registered on the caller,
 * whose callback passes the decoded value straight on. The other is a Fragment Result listener on
 * a string request key, which unpacks a Bundle into a typed result before calling the supplied
 * lambda. The class has no fields, so the only state that calls share is the caller's
 * FragmentManager listener registry.
 */
package app.route2

import memo.addlist.AddListToMemoBottomSheetDialog
import app.memo.wishlist.AddProductToWishlistDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.auth.AuthNavigator
import app.bottomsheet.CancelModifyOrderSheetLauncher
import app.bottomsheet.ModifyOrderSheetLauncher
import app.variant.ui.ChoiceVariantDialogLauncher
import com.tortevio.android.gallery.PhotoGalleryActivity
import com.tortevio.android.inappupdate.InAppUpdateActivity
import com.tortevio.android.memo.detail.MemoDetailActivity
import com.tortevio.android.memo.list.MemoListActivity
import com.tortevio.android.wishlist.add.product.AddProductToWishlistBottomSheet
import com.tortevio.android.wishlist.add.product.data.WishlistUpdated
import com.tortevio.authentication.activity.SignInContracts
import com.tortevio.authentication.activity.SignOutContracts
import com.tortevio.authentication.model.AuthRouter
import com.tortevio.authentication.model.User
import com.tortevio.catalog.CatalogActivity
import com.tortevio.catalog.zoom.CatalogZoomPageActivity
import com.tortevio.catalog.zoom.CatalogZoomPageRoute
import com.tortevio.catalog.zoom.CONTRACT as resultZoomContract
import com.tortevio.catalog.zoom.ResultZoomPage
import com.tortevio.core.route.activity.FilterResult
import com.tortevio.core.route.activity.StoreLocatorResult
import com.tortevio.core.route.dialog.CouponResult
import com.tortevio.core.route.dialog.PopupComponentDialogRoute
import com.tortevio.core.route.dialog.ProductOfferResult
import com.tortevio.core.route.dialog.ProductPririVanBottomSheetRoute
import com.tortevio.core.route.dialog.ProductSubstitutionResult
import com.tortevio.core.route.dialog.ProductSuggestResult
import com.tortevio.core.route.dialog.SortResult
import com.tortevio.coupon.CouponProductDialogFragment
import com.tortevio.defiwaaoh.DefiBeltalixActivity
import com.tortevio.challenge.detail.DetailChallengeFragment
import com.tortevio.filter.products.FilterActivity
import com.tortevio.filter.products.filterResultContract
import com.tortevio.identifyatlandmark.IdentifyAtLandmarkActivity
import com.tortevio.loyalty.LoyaltyScanCardActivity
import com.tortevio.loyalty.create.contract as createLoyaltyCardContract
import com.tortevio.loyalty.create.createIntent as createLoyaltyCardIntent
import com.tortevio.loyalty.detail.DetailLoyaltyCardFragment
import com.tortevio.loyalty.link.createIntent as linkLoyaltyCardIntent
import com.tortevio.loyalty.link.getContract as linkLoyaltyCardContract
import com.tortevio.loyalty.link.LinkLoyaltyCardResult
import com.tortevio.notification.popup.NotificationPopupDialog
import com.tortevio.online.pdp.PDPFragment
import com.tortevio.online.plp.PLPFragment
import com.tortevio.online.popup.PopupComponentFullDialogFragment
import com.tortevio.online.popup.PopupComponentMarginDialogFragment
import com.tortevio.online.selector.PririVanFragment
import com.tortevio.online.slot.ReserveSlotFragment
import com.tortevio.order.instore.OrderInStoreActivity
import com.tortevio.order.online.OrderOnlineActivity
import com.tortevio.order.online.cancel.CancelModifyOrderDetailBottomSheetDialog
import com.tortevio.order.online.cancel.CancelOrderDetailBottomSheetDialog
import com.tortevio.product.offer.ProductOfferBottomSheetDialog
import com.tortevio.product.substitution.ProductSubstitutionDialog
import com.tortevio.product.substitution.ProductSuggestDialog
import com.tortevio.product.variant.route.VariantResult
import com.tortevio.product.variant.ui.VariantSizeDialog
import com.tortevio.scan2go.S2GActivity
import com.tortevio.scanprice.ui.ProductNameResultContract
import com.tortevio.scanprice.ui.ScanPriceActivity
import com.tortevio.session.dialog.SessionDialogFragment
import com.tortevio.session.dialog.route.SessionBottomSheetRoute
import com.tortevio.sort.SortDialogFragment
import com.tortevio.storelocator.StoreLocatorActivity
import com.tortevio.storelocator.contract as storeLocatorContract
import com.tortevio.voucher.SignInRouteFactory
import com.tortevio.voucher.VoucherActivity
import com.tortevio.webview.fragment.WebviewFragment
import app.config.ConfigModel
import content.ContentRouter
import routing.CoreRouter
import core.FragmentRoute
import P4.AddListAtWishlistDialog
import app.dialogs.AddListToMemoActivityLauncher
import app.dialogs.AddListToMemoFragmentLauncher
import app.dialogs.AddProductZendevanLauncher
import app.dialogs.AddProductToMemoLauncher
import app.dialogs.AddProductToWishlistLauncher
import app.dialogs.BottomSheetRoute
import app.dialogs.CouponLauncher
import app.dialogs.CreateWishlistLauncher
import app.dialogs.DetailChallengeLauncher
import app.dialogs.OpeningHoursLauncher
import app.dialogs.ProductOfferLauncher
import app.dialogs.ProductSubstitutionSheetRoute
import app.dialogs.ProductSuggestSheetRoute
import app.dialogs.ProductWishlistResult
import app.dialogs.ProductWishlistStatus
import app.dialogs.SortSheetRoute
import app.dialogs.WishlistCreationResult
import app.dialogs.WishlistResult
import factory.RouteFactory
import app.hours.ui.OpeningHoursDialog
import app.loyalty.card.LoyaltyCardNavigator
import router.MemoDetailCallbacks
import app.zendevan.AddProductZendevanDialog
import app.navigation.ActivityNavigator
import app.offer.selector.ProductPririVanFactory
import app.order.common.OrderOnlineListFactory
import app.dialog.DialogLauncher
import app.navigation.route.CheckoutRouteProvider
import app.navigation.route.MainRouteProvider
import app.navigation.route.OfferRouteProvider
import app.navigation.route.ProductRouteProvider
import app.navigation.route.SearchRouteProvider
import app.navigation.route.SignInRouteProvider
import app.navigation.route.VariantRouteProvider
import app.route.CatalogRoute
import app.route.CatalogRouteWithResult
import app.route.ClearTaskRoute
import app.route.DefiBeltalixRoute
import app.route.FilterRoute
import app.route.LauncherRoute
import app.route.MemoDetailRoute
import app.route.OrderInStoreRoute
import app.route.OrderOnlineRoute
import app.route.PhotoGalleryRoute
import app.route.ResultLauncherRoute
import app.route.ResultLauncherRouteAlt
import app.route.ResultRoute
import app.route.Scan2GoRoute
import app.route.ShowLoyaltyCardRoute
import app.route.StoreLocatorRoute
import app.route.StoreLocatorRouteWithResult
import app.route.VoucherRoute
import pririvan.navigation.ProductPririVanRoutes
import app.auth.nav.SignInNavigation
import variant.VariantDialogRoute
import wishlist.WishlistRouter
import telnedor.TelneDorLauncher
import javax.inject.Inject

/**
 * Implements every routing interface in a single object with an empty injected constructor, so the
 * dependency graph can build it without arguments. It keeps no state between calls: each method
 * builds new route objects and, where a result is expected, registers a new listener or contract
 * on the caller it is given.
 */
class AppRouter @Inject constructor() : CoreRouter, AuthRouter, RouteFactory, ConfigModel, CheckoutRouteProvider, LoyaltyCardNavigator,
    SignInNavigation, ContentRouter, MemoDetailCallbacks, OrderOnlineListFactory,
    OfferRouteProvider, SearchRouteProvider, SignInRouteProvider,
    VariantDialogRoute, TelneDorLauncher, MainRouteProvider, ProductPririVanRoutes,
    ProductPririVanFactory, WishlistRouter,
    ProductRouteProvider, AuthNavigator,
    SignInRouteFactory, VariantRouteProvider, app.router.Router {
    /**
     * Carries only the fragment class and no caller, so this route can be created anywhere, even
     * before any Fragment is attached.
     */
    override fun createPdpRoute(): FragmentRoute = FragmentRoute(PDPFragment::class.java)

    /**
     * isFull only chooses which popup fragment class to show, full-screen or with margins. Both
     * branches return the same route type, bound to the same host fragment.
     */
    override fun createCheckoutRoute(
        from: Fragment,
        isFull: Boolean,
    ) =
        when (isFull) {
            true -> PopupComponentDialogRoute(from, PopupComponentFullDialogFragment::class.java)
            false -> PopupComponentDialogRoute(from, PopupComponentMarginDialogFragment::class.java)
        }

    /**
     * registerForActivityResult must run before the fragment reaches STARTED, and requireContext
     * throws if the fragment is not attached. So, like the other contract-based methods here, this
     * one has to be called between onAttach and onStart, typically in onCreate. The zoom result is
     * passed on unchanged.
     */
    override fun openTelneDor(
        from: Fragment,
        result: (ResultZoomPage) -> Unit,
    ): CatalogZoomPageRoute {
        val launcher =
            from.registerForActivityResult(resultZoomContract) { result1 ->
                result.invoke(result1)
            }
        val intent = Intent(from.requireContext(), CatalogZoomPageActivity::class.java)
        return CatalogZoomPageRoute(launcher, intent)
    }

    /**
     * Same contract pattern as the zoom route. Here the Intent comes from the loyalty-card
     * creation helper instead of an explicit Activity class, and the Boolean from the contract
     * reaches onCardCreated as it is.
     */
    override fun openCardCreate(
        from: Fragment,
        onCardCreated: (Boolean) -> Unit,
    ): CatalogRouteWithResult {
        val contract =
            from.registerForActivityResult(createLoyaltyCardContract) { result ->
                onCardCreated.invoke(result)
            }
        val intent = createLoyaltyCardIntent(from.requireContext())
        return CatalogRouteWithResult(contract, intent)
    }

    /**
     * Plain launch route with no result channel. It only captures the fragment's Context, which
     * requireContext requires to be attached at call time.
     */
    override fun openCardDetails(from: Fragment): DefiBeltalixRoute = DefiBeltalixRoute(from.requireContext(), DefiBeltalixActivity::class.java)

    override fun createLoyaltyCardDetailRoute(): FragmentRoute = FragmentRoute(DetailLoyaltyCardFragment::class.java)

    /**
     * Opens the scan-card activity for the card list, with no way to return a value to the caller.
     */
    override fun openCardList(from: Fragment): ShowLoyaltyCardRoute =
        ShowLoyaltyCardRoute(from.requireContext(), LoyaltyScanCardActivity::class.java)

    /**
     * The link contract is obtained by calling a factory function on every call, whereas the other
     * routes reuse a contract value. Its LinkLoyaltyCardResult is forwarded untouched.
     */
    override fun openCardLink(
        from: Fragment,
        onCardLinked: (LinkLoyaltyCardResult) -> Unit,
    ): LauncherRoute {
        val contract =
            from.registerForActivityResult(linkLoyaltyCardContract()) { result ->
                onCardLinked.invoke(result)
            }
        val intent = linkLoyaltyCardIntent(from.requireContext())
        return LauncherRoute(contract, intent)
    }

    /**
     * Targets the same StoreLocatorActivity as createStoreLocatorRoute, but without a contract, so
     * nothing the activity returns reaches the caller.
     */
    override fun createHomeRoute(from: Fragment): StoreLocatorRoute =
        StoreLocatorRoute(from.requireContext(), StoreLocatorActivity::class.java)

    /**
     * Unlike the Fragment Result routes, this one does not filter null. A null product name from
     * the contract is delivered to onProductScan as is.
     */
    override fun createProductScanRoute(
        from: Fragment,
        onProductScan: (String?) -> Unit,
    ): ResultRoute {
        val contract =
            from.registerForActivityResult(ProductNameResultContract.contract) { result ->
                onProductScan.invoke(result)
            }
        val intent = Intent(from.requireContext(), ScanPriceActivity::class.java)
        return ResultRoute(contract, intent)
    }

    /**
     * The StoreLocatorResult is nullable and passed through directly, so callers must handle a
     * null result themselves.
     */
    override fun createStoreLocatorRoute(
        from: Fragment,
        onStoreResult: (StoreLocatorResult?) -> Unit,
    ): StoreLocatorRouteWithResult {
        val launcher =
            from.registerForActivityResult(storeLocatorContract) { result ->
                onStoreResult.invoke(result)
            }
        val intent = Intent(from.requireContext(), StoreLocatorActivity::class.java)
        return StoreLocatorRouteWithResult(launcher, intent)
    }

    /**
     * Builds only a bottom-sheet route for the slot fragment. No result listener is registered.
     */
    override fun createMapRoute(from: Fragment): BottomSheetRoute =
        BottomSheetRoute(from, ReserveSlotFragment::class.java)

    /**
     * Registers the filter contract on the fragment and passes its nullable FilterResult through
     * unchanged. The same lifecycle timing rule as the other contract routes applies.
     */
    override fun createFilterRoute(
        from: Fragment,
        result: (FilterResult?) -> Unit,
    ): FilterRoute {
        val launcher =
            from.registerForActivityResult(filterResultContract) { result1 ->
                result.invoke(result1)
            }
        val intent = Intent(from.requireContext(), FilterActivity::class.java)
        return FilterRoute(launcher, intent)
    }

    override fun createSortRoute(
        from: Fragment,
        result: (SortResult) -> Unit,
    ): SortSheetRoute {
        val route = SortSheetRoute(from, SortDialogFragment::class.java)
        // Fragment.setFragmentResultListener registers on the fragment's parent FragmentManager,
        // with the fragment as lifecycle owner. Results are delivered only while the fragment is
        // at least STARTED, and the listener is removed when it is destroyed. Several methods here
        // use this same "outputResultKey", and a second registration under the same key on that
        // manager replaces the first. Only the route created last on a given fragment keeps its
        // callback.
        from.setFragmentResultListener("outputResultKey") { _, bundle ->
            val data: SortResult? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "outputSortKey",
                        SortResult::class.java
                    )
                } else {
                    bundle.getParcelable("outputSortKey")
                }
            // A missing or unreadable parcel is dropped, so the callback never receives null.
            data?.let {
                result.invoke(it)
            }
        }
        return route
    }

    /**
     * Reads its payload from the same request key and the same "outputSortKey" entry as
     * createSortRoute. Calling both on one fragment leaves only the listener registered last
     * active.
     */
    override fun createVariantRoute(
        from: Fragment,
        result: (VariantResult) -> Unit,
    ): ChoiceVariantDialogLauncher {
        val route = ChoiceVariantDialogLauncher(from, VariantSizeDialog::class.java)
        from.setFragmentResultListener("outputResultKey") { _, bundle ->
            val data: VariantResult? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("outputSortKey", VariantResult::class.java)
                } else {
                    bundle.getParcelable("outputSortKey")
                }
            // As in the sort route, a null or missing VariantResult is dropped instead of being
            // passed to the callback.
            data?.let {
                result.invoke(it)
            }
        }
        return route
    }

    /**
     * Like the other FragmentRoute factories, it needs no caller and registers nothing.
     */
    override fun createWebviewRoute(): FragmentRoute = FragmentRoute(WebviewFragment::class.java)

    /**
     * Accepts any Context instead of a Fragment, so it can be called from places with no fragment,
     * such as an Activity or Application context.
     */
    override fun createClearTaskRoute(from: Context): ClearTaskRoute =
        ClearTaskRoute(from, InAppUpdateActivity::class.java)

    /**
     * Wraps the host fragment and the cart dialog class. No result key is registered, so the
     * dialog's outcome does not come back through this router.
     */
    override fun createCartRoute(from: Fragment): AddProductZendevanLauncher =
        AddProductZendevanLauncher(from, AddProductZendevanDialog::class.java)

    /**
     * The fragment variant captures the attached Context through requireContext. The activity
     * variant below passes the activity itself as the Context, so it has no attachment
     * requirement.
     */
    override fun createMemoDetailRoute(from: Fragment): MemoDetailRoute =
        MemoDetailRoute(from.requireContext(), MemoDetailActivity::class.java)

    override fun memoDetailRouteFromActivity(from: AppCompatActivity): MemoDetailRoute =
        MemoDetailRoute(from, MemoDetailActivity::class.java)

    override fun createCouponRoute(
        from: Fragment,
        result: (CouponResult) -> Unit,
    ): CouponLauncher {
        val route = CouponLauncher(from, CouponProductDialogFragment::class.java)

        // Uses its own request key, "outputCouponResultKey", so it does not collide with the
        // routes that share "outputResultKey".
        from.setFragmentResultListener("outputCouponResultKey") { _, bundle ->
            val data: CouponResult? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "outputProductKey",
                        CouponResult::class.java
                    )
                } else {
                    bundle.getParcelable("outputProductKey")
                }

            // Only a non-null CouponResult reaches the callback, and a missing bundle entry
            // produces no call.
            data?.let {
                result.invoke(it)
            }
        }
        return route
    }

    override fun createCatalogRoute(from: Fragment): CatalogRoute =
        CatalogRoute(from.requireContext(), CatalogActivity::class.java)

    override fun createStoreRoute(from: Fragment): PhotoGalleryRoute =
        PhotoGalleryRoute(from.requireContext(), PhotoGalleryActivity::class.java)

    override fun createOrdersRoute(from: Fragment): ActivityNavigator =
        ActivityNavigator(from.requireContext(), IdentifyAtLandmarkActivity::class.java)

    override fun createProductRoute(
        from: Fragment,
        result: (ProductWishlistStatus) -> Unit,
    ): AddProductToWishlistLauncher {
        val route = AddProductToWishlistLauncher(from, AddProductToWishlistBottomSheet::class.java)

        // The result bundle carries two entries: a WishlistUpdated parcel under
        // "outputWishlistKey" and the product name as a plain string under "outputProductNameKey".
        from.setFragmentResultListener("outputAddProductToWishlistResultKey") { _, bundle ->
            val data: WishlistUpdated? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("outputWishlistKey", WishlistUpdated::class.java)
                } else {
                    bundle.getParcelable("outputWishlistKey")
                }

            // Without the parcel nothing is reported, even if a product name is present in the
            // bundle.
            data ?: return@setFragmentResultListener
            // getString returns null when the key is absent, so both status variants may carry a
            // null product name.
            val product = bundle.getString("outputProductNameKey")
            // The size of the list selects the case. A null or empty list reports nothing. For
            // example, ["Summer"] gives SuccessOne(product, "Summer"), and ["Summer", "Gifts"]
            // gives SuccessMany(product, the whole list).
            when (data.wishlistName?.size) {
                0, null -> Unit
                1 ->
                    result.invoke(
                        ProductWishlistStatus.SuccessOne(
                            product,
                            data.wishlistName?.firstOrNull()
                        )
                    )

                else -> result.invoke(ProductWishlistStatus.SuccessMany(product, data.wishlistName))
            }
        }
        return route
    }

    /**
     * Only wraps the host fragment and the opening-hours dialog class, so any choice made in the
     * dialog is not reported back.
     */
    override fun createWishlistRoute(from: Fragment): OpeningHoursLauncher =
        OpeningHoursLauncher(from, OpeningHoursDialog::class.java)

    override fun createSubstitutionRoute(
        from: Fragment,
        result: (ProductSubstitutionResult) -> Unit,
    ): ProductSubstitutionSheetRoute {
        val route = ProductSubstitutionSheetRoute(from, ProductSubstitutionDialog::class.java)

        // The request key and the parcel key both use the "ProductSubstitution" prefix, so this
        // listener does not share a key with the "output…" routes.
        from.setFragmentResultListener("ProductSubstitutionResultKey") { _, bundle ->
            val data: ProductSubstitutionResult? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "ProductSubstitutionProductKey",
                        ProductSubstitutionResult::class.java
                    )
                } else {
                    bundle.getParcelable("ProductSubstitutionProductKey")
                }

            data?.let {
                result.invoke(it)
            }
        }

        return route
    }

    override fun createSuggestRoute(
        from: Fragment,
        result: (ProductSuggestResult) -> Unit,
    ): ProductSuggestSheetRoute {
        // Unlike the other parcel readers here, this listener uses only the untyped getParcelable
        // overload, with no API 33 branch.
        val route = ProductSuggestSheetRoute(from, ProductSuggestDialog::class.java)
        from.setFragmentResultListener("ProductSuggestResultKey") { _, bundle ->
            val data: ProductSuggestResult? = bundle.getParcelable("ProductSuggestProductKey")
            data?.let { result.invoke(it) }
        }
        return route
    }

    override fun createScanPriceRoute(from: Fragment): ActivityNavigator =
        ActivityNavigator(from.requireContext(), ScanPriceActivity::class.java)

    /**
     * Not an override: an extra entry point for callers that have an activity rather than a
     * fragment, passing the activity as the Context.
     */
    fun voucherRouteFromActivity(from: AppCompatActivity): VoucherRoute =
        VoucherRoute(from, VoucherActivity::class.java)

    override fun openResult(
        from: Fragment,
        result: (ProductWishlistResult) -> Unit,
    ): AddProductToMemoLauncher {
        val route = AddProductToMemoLauncher(from, AddProductToWishlistDialog::class.java)
        // Reads a String array instead of a parcel, and a missing array ends the listener early.
        // For example, a product "Milk" with ["Home", "Work"] gives SuccessMany("Milk", [Home,
        // Work]), and an empty array gives no call.
        from.setFragmentResultListener("outputResultKey") { _, bundle ->
            val data = bundle.getStringArray("outputWishlistNameKey") ?: return@setFragmentResultListener
            val product = bundle.getString("outputProductNameKey")
            when (data.size) {
                0 -> Unit
                1 -> result.invoke(ProductWishlistResult.SuccessOne(product, data.first()))
                else -> result.invoke(ProductWishlistResult.SuccessMany(product, data.toList()))
            }
        }
        return route
    }

    /**
     * Despite the method name, the route it returns opens OrderInStoreActivity, and it only needs
     * the fragment's attached Context.
     */
    override fun constructSignInScreen(from: Fragment): OrderInStoreRoute =
        OrderInStoreRoute(from.requireContext(), OrderInStoreActivity::class.java)

    /**
     * The sign-out contract yields a Boolean that is passed on unchanged. Its Intent comes from
     * the contract helper, not from an explicit Activity class.
     */
    override fun constructSignOutRoute(
        from: Fragment,
        onSignOut: (Boolean) -> Unit,
    ): ResultLauncherRouteAlt {
        val contract =
            from.registerForActivityResult(SignOutContracts.signOutContract) { result ->
                onSignOut.invoke(result)
            }
        val intent = SignOutContracts.createSignOutIntent(from.requireContext())
        return ResultLauncherRouteAlt(contract, intent)
    }

    override fun createProfileRoute(from: Fragment): OrderOnlineRoute =
        OrderOnlineRoute(
            from.requireContext(),
            OrderOnlineActivity::class.java
        )

    override fun createPromoRoute(
        from: Fragment,
        result: (WishlistResult) -> Unit,
    ): CreateWishlistLauncher {
        val route = CreateWishlistLauncher(from, AddListAtWishlistDialog::class.java)

        // All three values are read before branching. getBoolean returns false when the key is
        // missing, so a bundle without "outputSuccessKey" takes the Error branch.
        from.setFragmentResultListener("outputAddWishlistResultKey") { _, bundle ->
            val isSuccess = bundle.getBoolean("outputSuccessKey")
            val wishlistName = bundle.getString("outputWishlistNameKey")
            val wishlistId = bundle.getString("outputWishlistIdKey")
            // A success carries no data (WishlistResult.Empty). Only the error case passes the
            // name and id, either of which may be null if its key is absent.
            if (isSuccess) {
                result.invoke(WishlistResult.Empty)
            } else {
                result.invoke(WishlistResult.Error(wishlistName, wishlistId))
            }
        }
        return route
    }

    override fun createAddListToMemoRoute(
        from: AppCompatActivity,
        result: (WishlistCreationResult?) -> Unit,
    ): AddListToMemoActivityLauncher {
        val route = AddListToMemoActivityLauncher(from, AddListToMemoBottomSheetDialog::class.java)
        // Registers on the activity's own supportFragmentManager with the activity as lifecycle
        // owner, not on a parent manager. The shared helper means the nullable callback only ever
        // receives a Success, never null.
        from.supportFragmentManager.setFragmentResultListener("outputResultKey", from) { _, bundle ->
            dispatchWishlistResult(bundle, result)
        }
        return route
    }

    override fun createModifyOrderSheetRoute(
        from: Fragment,
        result: () -> Unit,
    ): ModifyOrderSheetLauncher {
        val route = ModifyOrderSheetLauncher(from, CancelModifyOrderDetailBottomSheetDialog::class.java)
        // The bundle is ignored. Any result sent under "outputCancelModifyResultKey" to the parent
        // manager triggers the no-argument callback.
        from.setFragmentResultListener("outputCancelModifyResultKey") { _, _ ->
            result.invoke()
        }
        return route
    }

    /**
     * Returns a generic dialog launcher for the notification popup, with no result listener
     * attached.
     */
    override fun createAccountRoute(from: Fragment): DialogLauncher =
        DialogLauncher(from, NotificationPopupDialog::class.java)

    override fun createScan2GoRoute(from: Fragment): Scan2GoRoute =
        Scan2GoRoute(from.requireContext(), S2GActivity::class.java)

    override fun createMemoListRoute(from: Fragment): ActivityNavigator =
        ActivityNavigator(from.requireContext(), MemoListActivity::class.java)

    /**
     * The fragment counterpart of createAddListToMemoRoute. Its listener sits on the parent
     * manager under the shared "outputResultKey", so it can replace or be replaced by the other
     * routes using that key.
     */
    override fun createAddListToMemoFragmentRoute(
        from: Fragment,
        result: (WishlistCreationResult?) -> Unit,
    ): AddListToMemoFragmentLauncher {
        val route = AddListToMemoFragmentLauncher(from, AddListToMemoBottomSheetDialog::class.java)
        from.setFragmentResultListener("outputResultKey") { _, bundle ->
            dispatchWishlistResult(bundle, result)
        }
        return route
    }

    override fun createCancelOrderSheetRoute(
        from: Fragment,
        result: () -> Unit,
    ): CancelModifyOrderSheetLauncher {
        val route = CancelModifyOrderSheetLauncher(from, CancelOrderDetailBottomSheetDialog::class.java)
        // The bundle is not inspected. Whatever fragment sets a result for "outputResultKey" on
        // the parent manager triggers this callback, and registering it replaces any earlier
        // listener under that key.
        from.setFragmentResultListener("outputResultKey") { _, _ ->
            result.invoke()
        }
        return route
    }

    override fun createOfferResultRoute(
        from: Fragment,
        result: (ProductOfferResult) -> Unit,
    ): ProductOfferLauncher {
        val route = ProductOfferLauncher(from, ProductOfferBottomSheetDialog::class.java)
        // Follows the same parcel pattern as the substitution route, with "ProductOffer"-prefixed
        // keys, and drops a null result.
        from.setFragmentResultListener("ProductOfferResultKey") { _, bundle ->
            val data: ProductOfferResult? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "ProductOfferProductKey",
                        ProductOfferResult::class.java
                    )
                } else {
                    bundle.getParcelable("ProductOfferProductKey")
                }

            data?.let {
                result.invoke(it)
            }
        }
        return route
    }

    /**
     * The activity variants below pass the activity itself as the Context, so unlike the fragment
     * versions they do not rely on requireContext.
     */
    fun catalogRouteFromActivity(from: AppCompatActivity): CatalogRoute =
        CatalogRoute(from, CatalogActivity::class.java)

    fun defiBeltalixRouteFromActivity(from: AppCompatActivity): DefiBeltalixRoute =
        DefiBeltalixRoute(from, DefiBeltalixActivity::class.java)

    fun identifyAtLandmarkRouteFromActivity(from: AppCompatActivity): ActivityNavigator =
        ActivityNavigator(from, IdentifyAtLandmarkActivity::class.java)

    fun orderInStoreRouteFromActivity(from: AppCompatActivity): OrderInStoreRoute =
        OrderInStoreRoute(from, OrderInStoreActivity::class.java)

    fun orderOnlineRouteFromActivity(from: AppCompatActivity): OrderOnlineRoute =
        OrderOnlineRoute(from, OrderOnlineActivity::class.java)

    fun s2gRouteFromActivity(from: AppCompatActivity): Scan2GoRoute =
        Scan2GoRoute(from, S2GActivity::class.java)

    /**
     * Registers on the activity's supportFragmentManager under "outputResultKey". Because this is
     * a different manager from a child fragment's parent manager, it only conflicts with other
     * registrations on the same activity manager.
     */
    fun sessionRouteFromActivity(
        from: AppCompatActivity,
        result: (SessionBottomSheetRoute.Companion.Result?) -> Unit,
    ): SessionBottomSheetRoute {
        val route = SessionBottomSheetRoute(from, SessionDialogFragment::class.java)
        from.supportFragmentManager.setFragmentResultListener("outputResultKey", from) { _, bundle ->
            val data: SessionBottomSheetRoute.Companion.Result? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "outputArgKey",
                        SessionBottomSheetRoute.Companion.Result::class.java
                    )
                } else {
                    bundle.getParcelable("outputArgKey")
                }
            // The callback type allows null, but only a parcel that was decoded successfully is
            // ever passed to it.
            data?.let {
                result.invoke(it)
            }
        }
        return route
    }

    /**
     * The nullable User from the sign-in contract reaches onSignIn unchanged. As with the other
     * contract routes, this must be called before the fragment is STARTED.
     */
    override fun constructSignInRoute(
        from: Fragment,
        onSignIn: (User?) -> Unit,
    ): ResultLauncherRoute {
        val contract =
            from.registerForActivityResult(SignInContracts.signInContract) { result ->
                onSignIn.invoke(result)
            }
        val intent = SignInContracts.createSignInIntent(from.requireContext())
        return ResultLauncherRoute(contract, intent)
    }

    /**
     * The activity form registers the contract on the activity, which must also happen before the
     * activity reaches STARTED. The activity itself serves as the Context for the Intent.
     */
    override fun openSignIn(
        from: AppCompatActivity,
        onSignIn: (User?) -> Unit,
    ): ResultLauncherRoute {
        val contract =
            from.registerForActivityResult(SignInContracts.signInContract) { result ->
                onSignIn.invoke(result)
            }
        val intent = SignInContracts.createSignInIntent(from)
        return ResultLauncherRoute(contract, intent)
    }

    /**
     * Opens VoucherActivity from the fragment's Context and returns no result.
     */
    override fun openAccount(from: Fragment): VoucherRoute =
        VoucherRoute(
            from.requireContext(),
            VoucherActivity::class.java
        )

    override fun createPlpRoute(): FragmentRoute = FragmentRoute(PLPFragment::class.java)

    /**
     * Binds the host fragment to the challenge detail fragment class, with no result key.
     */
    override fun createDetailChallengeLauncher(from: Fragment): DetailChallengeLauncher =
        DetailChallengeLauncher(from, DetailChallengeFragment::class.java)

    override fun createPririVanRoute(
        from: Fragment,
        result: (ProductPririVanBottomSheetRoute.Companion.Result) -> Unit,
    ): ProductPririVanBottomSheetRoute {
        val route = ProductPririVanBottomSheetRoute(from, PririVanFragment::class.java)

        // Shares "outputResultKey" on the parent manager with the sort, variant, memo,
        // cancel-order and memo-list routes, and reads its parcel from "outputArgKey", the same
        // entry the session route uses.
        from.setFragmentResultListener("outputResultKey") { _, bundle ->
            val data: ProductPririVanBottomSheetRoute.Companion.Result? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "outputArgKey",
                        ProductPririVanBottomSheetRoute.Companion.Result::class.java
                    )
                } else {
                    bundle.getParcelable("outputArgKey")
                }

            // A bundle whose "outputArgKey" entry is missing or does not decode produces no
            // callback.
            data?.let {
                result.invoke(it)
            }
        }
        return route
    }

    // Reports a created wishlist only when both its name and id are present
    private fun dispatchWishlistResult(
        bundle: Bundle,
        result: (WishlistCreationResult?) -> Unit
    ) {
        // For example, a bundle with name "Groceries" but no id returns here without calling the
        // callback, so callers never see a partial result.
        val wishlistName = bundle.getString("outputWishlistNameKey") ?: return
        val wishlistId = bundle.getString("outputWishlistIdKey") ?: return
        result.invoke(WishlistCreationResult.Success(wishlistName, wishlistId))
    }
}
