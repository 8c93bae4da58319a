/*
 * Shows a catalogue product detail screen built from navigation arguments. Tapping the product
 * opens a zoom destination with its image URL. Once the view model's headings load, they fill the
 * recycler view, and choosing one sends the offer id back to the previous back stack entry and
 * pops this screen. The binding action logs an analytics event, then opens an add-to-list dialog
 * through the launcher and reports the outcome in a snackbar.
 */
package com.tortevio.catalog.detail.product.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.tortevio.catalog.databinding.FragmentCatalogProductDetailBinding
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.route.dialog.AddProductToMemoBottomSheetDialogArgs
import com.google.android.material.snackbar.Snackbar
import app.dialogs.ProductWishlistResult
import app.ui.extensions.addSpacingDecoration
import javax.inject.Inject
import dagger.Lazy
import app.catalog.productdetail.CatalogProductDetailFragmentArgs
import app.catalog.productdetail.HeadingsAdapter
import app.catalog.productdetail.HiltProductDetailFragment
import resource.Resource
import app.util.floatDpToPx
import telnedor.TelneDorLauncher

class CatalogProductDetailFragment : HiltProductDetailFragment() {

	/**
	 * Dagger's Lazy defers building the launcher until the add-to-list action first needs it;
	 * later get() calls return the same instance.
	 */
	@Inject
	lateinit var _router: Lazy<TelneDorLauncher>

	private val viewBindingDelegate = ViewBindingDelegate<FragmentCatalogProductDetailBinding>(this)
	/**
	 * The owner is the fragment itself, so the view model lives in this fragment's ViewModelStore
	 * and uses the fragment's default factory and creation extras.
	 */
	private val storeOwner = lazy(LazyThreadSafetyMode.NONE) { this }
	private val viewModelLazy = createViewModelLazy(
		CatalogProductDetailViewModel::class,
		{ storeOwner.value.viewModelStore },
		{
			(storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
				?: CreationExtras.Empty
		},
		{
			(storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				?: this.defaultViewModelProviderFactory
		}
	)

	override val viewBinding: FragmentCatalogProductDetailBinding by viewBindingDelegate
	/**
	 * Created on first read, so it must not be read before the fragment is attached.
	 */
	override val viewModel: CatalogProductDetailViewModel get() = viewModelLazy.value
	private val args: CatalogProductDetailFragmentArgs by navArgs()
	private val telneDorLauncher get() = _router.get()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewBinding.product = args.catalog
		viewBinding.setClickListener {
			findNavController().navigate(
				CatalogProductDetailFragmentDirections.actionToCatalogZoomProductActivity(
					args.catalog.imageUrl
				)
			)
		}

		// Observing with viewLifecycleOwner stops updates once the view is destroyed. Only a
		// Success emission sets up the list; any other state leaves the recycler view unchanged.
		viewModel.headings.observe(viewLifecycleOwner) { resource ->
			with(viewBinding.recyclerView) {
				if (resource is Resource.Success) {
					addSpacingDecoration(8f.floatDpToPx())
					adapter = HeadingsAdapter(resource.data) {
						// Pass the offer id back to the previous screen, then close this one
						findNavController().previousBackStackEntry?.savedStateHandle?.also {
							// The value is written into the previous entry's SavedStateHandle
							// before popping, so that screen finds it when it resumes. With no
							// previous entry, nothing is stored, but the pop still runs.
							it["product_page_position"] = args.catalog.offer.id
						}
						findNavController().popBackStack()
					}
				}
			}
		}

		// The analytics event is sent on every tap, even when the product has no name.
		viewBinding.setBindingAction { product ->
			viewModel.analyticsManager.trackEventFields(
				pageType = "INSTORE",
				pageSubType = "INSTORE_CATALOGUE_PRODUCT",
				category = "ecommerce_instore",
				action = "addtolist",
				label = product.name
			)
			// The dialog opens only for a named product, because its arguments need the name.
			product.name?.let { productName ->
				telneDorLauncher.openResult(this) { productWishlistResult ->
					val message: String = when (productWishlistResult) {
						is ProductWishlistResult.SuccessOne -> getString(
							CoreResourceIds.productAddedToWishlist, productWishlistResult.productName, productWishlistResult.wishlistName
						)
						is ProductWishlistResult.SuccessMany -> getString(
							CoreResourceIds.productAddedToWishlists, productWishlistResult.productName, productWishlistResult.wishlistNames?.size.toString()
						)
					}
					Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).show()
				}.showDialog(AddProductToMemoBottomSheetDialogArgs(productName))
			}
		}
	}
}
