/*
 * Shows the subcategory groups of one category in a list and routes each tap to a webview or to a
 * product list. The category id and title come from the fragment arguments and are handed to the
 * view model in setupViews, whose group stream then refills the adapter. Group taps go back to the
 * view model, while category taps are tracked, logged and then posted as one-shot events on one of
 * two view models shared through a navigation graph's store owner.
 */
package com.tortevio.categories.ui.subcategories

import android.annotation.SuppressLint
import android.webkit.URLUtil
import androidx.navigation.fragment.findNavController
import com.tortevio.categories.R
import com.tortevio.categories.databinding.FragmentSubCategoriesBinding
import app.util.dpToPx
import com.tortevio.core.livedata.Event
import com.tortevio.core.navigation.MainNavigationViewModel
import com.tortevio.core.navigation.NavigationAction
import com.tortevio.core.navigation.data.ProductListParameter
import com.tortevio.core.navigation.data.WebviewParameter
import com.tortevio.navigation_categories_products_base.CategoryGroupItem
import com.tortevio.navigation_categories_products_base.NavigationViewModel
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.navigator.findNavHostFragment
import com.tortevio.ui.recyclerview.SpacingItemDecoration
import com.tortevio.ui.recyclerview.setupRecyclerView
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class SubCategoriesFragment :
	BaseFragment<FragmentSubCategoriesBinding, SubCategoriesViewModel>(R.layout.fragment_sub_categories) {

	/**
	 * Read lazily, so a missing or non-String argument throws an IllegalArgumentException carrying
	 * the key only when setupViews first touches it.
	 */
	private val categoryId by lazy { arguments?.get(CATEGORY_ID) as? String ?: throw IllegalArgumentException(CATEGORY_ID) }
	private val categoryTitle by lazy { arguments?.get(CATEGORY_TITLE) as? String ?: throw IllegalArgumentException(CATEGORY_TITLE) }

	override val viewModel: SubCategoriesViewModel by viewModel()

	// Shared with the navigation graph of the parent nav host
	private val navigationViewModel: NavigationViewModel by lazy {
		// Resolved through Koin with the graph's store owner, so every fragment in that graph gets
		// the same instance; without a nav host, this fragment's own controller is used.
		val navHostFragment = findNavHostFragment(this, true, false)
		val navController = navHostFragment?.navController ?: findNavController()
		val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
		KoinJavaComponent.getKoin().getViewModel(null, { ViewModelOwner.from(storeOwner) }, NavigationViewModel::class) {
			parametersOf(navController, navHostFragment)
		}
	}
	/**
	 * Built the same way as navigationViewModel but with a different second flag to
	 * findNavHostFragment, so it can come from another nav host's graph.
	 */
	private val navigationRepository: MainNavigationViewModel by lazy {
		val navHostFragment = findNavHostFragment(this, false, false)
		val navController = navHostFragment?.navController ?: findNavController()
		val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
		KoinJavaComponent.getKoin().getViewModel(null, { ViewModelOwner.from(storeOwner) }, MainNavigationViewModel::class) {
			parametersOf(navController, navHostFragment)
		}
	}

	@SuppressLint("ObjectAnimatorBinding")
	override fun setupViews() {
		// These calls read the lazy arguments, so bad arguments fail here, before the list is
		// bound.
		viewModel.setCategoryId(categoryId)
		viewModel.setCategoryTitle(categoryTitle)

		binding.setViewModel(viewModel)

		val adapter = createAdapter()
		binding.recyclerView.apply {
			setupRecyclerView(this)
			addItemDecoration(SpacingItemDecoration(dpToPx(4)))
			this.adapter = adapter
		}

		viewModel.subCategoryGroups.observe(viewLifecycleOwner) { categoryGroupList ->
			adapter.setItems(categoryGroupList)
			// Each emission replaces the items and redraws every row.
			adapter.notifyDataSetChanged()
		}
	}

	private fun createAdapter(): SubCategoryAdapter {
		return SubCategoryAdapter(
			{ group -> selectGroup(group) },
			{ group, category ->
				val parentCategory = group.category
				// Tracking and logging run before either navigation branch.
				viewModel.trackCategoryClick(categoryTitle, parentCategory, category)
				viewModel.logCategoryClick(categoryTitle, parentCategory, category)

				val url = category.url
				// Categories without a code but with a valid link open in a webview
				if (category.code == null && !url.isNullOrEmpty() && URLUtil.isValidUrl(url)) {
					navigationRepository.navigationAction.postValue(Event(NavigationAction(R.id.action_from_sub_categories_to_webview) {
						putParcelable("EXTRA_WEBVIEW_PARAMETER",
							WebviewParameter(url, null, false)
						)
					}))
				} else {
					// Title falls back to the parent group's title, e.g. a null title under group
					// "Shoes" gives "Shoes"; isHub is case-sensitive, so "hub" gives false.
					navigationViewModel.productListNavigation.postValue(Event(
						ProductListParameter(
							category.id,
							category.code,
							category.title ?: parentCategory.title,
							isHub = category.type.equals("HUB", ignoreCase = false)
					)))
				}
			})
	}

	private fun selectGroup(group: CategoryGroupItem) {
		viewModel.onGroupClicked(group)
	}

	companion object {
		/**
		 * Argument bundle keys; the same text is used as the exception message when a value is
		 * missing.
		 */
		private const val CATEGORY_ID = "category_id"
		private const val CATEGORY_TITLE = "category_title"
	}
}
