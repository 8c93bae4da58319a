/*
 * Shows the customer's products on a two-page tab pager and routes the page's view-model events to
 * navigation and sign-in. A navigation view model and an auth repository are resolved lazily from
 * the current navigation graph's store. The screen's own view model is resolved from the activity
 * with that navigator as a parameter, so all three need the fragment attached to a navigation
 * host. setupTabs builds the pager, its titles and the tab styling, and onViewCreated wires the
 * events and picks the starting page. The selected page is carried through the saved state bundle
 * and the currentTabPosition field.
 */
package com.tortevio.product.ui.myproducts

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.tortevio.core.analytics.trackEvent
import com.tortevio.core.extension.dp
import app.event.Event as LiveDataEvent
import com.tortevio.core.navigation.NavigationViewModel2
import com.tortevio.core.navigation.data.ProductParameter
import com.tortevio.core.repositories.auth.AuthRepository2
import com.tortevio.core.repositories.search.data.getOfferIds
import com.tortevio.core.repositories.search.data.getReferenceValues
import com.tortevio.product.ProductArrays
import com.tortevio.product.ProductColors
import com.tortevio.product.ProductLayouts
import com.tortevio.product.databinding.FragmentMyProductsBinding
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.base.Refreshable
import com.tortevio.ui.navigator.NavHostFinder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.koin.getViewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class MyProductsFragment : BaseFragment<FragmentMyProductsBinding, MyProductsViewModel>(
    ProductLayouts.fragmentMyProducts
), Refreshable {

    /**
     * Set by tab selection and kept on the fragment instance, so it outlives a destroyed view;
     * onViewCreated reads it to decide whether to reset the pager.
     */
    private var currentTabPosition = 0
    private var pagerAdapter: ProductsTabAdapter? = null

    // View models scoped to the current navigation graph
    private val navigatorLazy = lazy {
        val navHostFragment = NavHostFinder.find(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        // Scoping to the graph's back stack entry lets other screens in the same graph share this
        // instance; it needs that graph to be on the back stack.
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            /* owner = */ { ViewModelOwner.from(storeOwner) },
            NavigationViewModel2::class,
            /* parameters = */ { parametersOf(navController, navHostFragment) }
        )
    }
    private val authRepositoryLazy = lazy {
        val navHostFragment = NavHostFinder.find(this, false, false)
        val navController = navHostFragment?.navController ?: findNavController()
        val storeOwner = navController.getViewModelStoreOwner(navController.graph.id)
        KoinJavaComponent.getKoin().getViewModel(
            null,
            /* owner = */ { ViewModelOwner.from(storeOwner) },
            AuthRepository2::class,
            /* parameters = */ { parametersOf(navController, navHostFragment) }
        )
    }

    /**
     * Unsynchronised: it is only read from lifecycle callbacks on the main thread, and its first
     * read also resolves the navigator for the parameters.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            null,
            /* owner = */ { ViewModelOwner.from(requireActivity()) },
            MyProductsViewModel::class,
            /* parameters = */ { parametersOf(requireNavigator()) }
        )
    }

    private fun requireNavigator(): NavigationViewModel2 = navigatorLazy.value

    private fun requireAuthRepository(): AuthRepository2 = authRepositoryLazy.value

    private fun requireViewModel(): MyProductsViewModel = viewModelLazy.value

    override fun onDestroyView() {
        // Drops the adapter tied to the destroyed view; a new one is made in setupTabs.
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State can be saved after the view is gone, when there is no pager to read.
        if (isBindingAvailable()) {
            outState.putInt(CURRENT_POSITION_VIEW_PAGER, binding.viewPager.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun setupTabs() {
        super.setupTabs()
        pagerAdapter = ProductsTabAdapter(adapterOwner(), 2)
        binding.viewPager.adapter = pagerAdapter

        // Titles are looked up by page position, so the string array needs an entry for every page
        // the adapter reports.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(
                resources.getStringArray(ProductArrays.myProductsTabs)[position].toString()
            )
        }.attach()



        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    val spannable = SpannableStringBuilder()
                    val textStyle = StyleSpan(Typeface.BOLD)
                    // Both offsets are read while the builder is still empty, so they are 0 and
                    // both spans cover the whole tab text.
                    val endSpan: Int = spannable.length
                    val color =
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                ProductColors.tabSelectedText
                            )
                        )
                    val colorStart: Int = spannable.length
                    spannable.append(it.text)
                    spannable.setSpan(color, colorStart, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    spannable.setSpan(textStyle, endSpan, spannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    it.setText(SpannableString.valueOf(spannable))
                }
                // A null tab resets the remembered position to the first page.
                currentTabPosition = tab?.position ?: 0
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let {
                    val spannable = SpannableStringBuilder()
                    // Unselected tabs stay bold too; only the colour differs from the selected
                    // style.
                    val textStyle = StyleSpan(Typeface.BOLD)
                    val endSpan: Int = spannable.length
                    val color =
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                ProductColors.tabUnselectedText
                            )
                        )
                    val colorStart: Int = spannable.length
                    spannable.append(it.text)
                    spannable.setSpan(
                        color,
                        colorStart,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        textStyle,
                        endSpan,
                        spannable.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    it.setText(SpannableString.valueOf(spannable))
                }
            }

        })

        // Tabs keep their own width, separated by a fixed end margin
        binding.tabLayout.getChildAt(0).let { tabParent ->
            tabParent as ViewGroup
            tabParent.run {
                for (i in 0 until childCount) {
                    val child = tabParent.getChildAt(i)
                    // Tab views sit in the layout's first child, a linear strip, so their params
                    // are linear layout params; a weight of 0 stops them sharing out spare width.
                    val layoutParams = child.layoutParams as LinearLayout.LayoutParams
                    layoutParams.weight = 0f
                    layoutParams.marginEnd = dp(24)
                    child.layoutParams = layoutParams
                    binding.tabLayout.requestLayout()
                }
            }
        }
        // Raises the tab layout above its siblings in drawing order.
        binding.tabLayout.bringToFront()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, including returns from the back stack.
        analytics().trackEvent("CUSTOMER", "FREQUENT_PRODUCTS", "customer", "myproducts", "preferredproducts_impression")
        requireViewModel().authEvent.observe(viewLifecycleOwner) {
            // Each auth event starts sign-in through the graph-scoped repository; the event's
            // value is ignored.
            requireAuthRepository().authenticate()
        }
        requireViewModel().resultEvent.observe(viewLifecycleOwner) {
            // resultCallback may be unset, in which case the result event does nothing.
            requireNavigator().resultCallback?.invoke(true)
        }
        // The opened item's id, offer ids and reference values become a ProductParameter, wrapped
        // in a one-time event and posted, so navigation runs on a later main-thread pass.
        requireViewModel().openProductEvent.observe(viewLifecycleOwner) { item ->
            requireNavigator().productNavigation.postValue(LiveDataEvent(ProductParameter(item.id, item.getOfferIds(), item.getReferenceValues())))

        }

        // Page 1 is selected first so that selecting page 0 is a real page change
        val refreshTab = if (savedInstanceState != null) {
            // Restoring: a missing saved value reads as 0, and page 0 gets the extra step to page
            // 1 first; any other page is set directly below.
            savedInstanceState.getInt(CURRENT_POSITION_VIEW_PAGER).also {
                if (it == 0) {
                    binding.viewPager.currentItem = 1
                }
            }
        } else {
            if (currentTabPosition != 0) {
                // A view recreated from the back stack with a non-zero tab remembered leaves the
                // pager untouched.
                return
            }
            binding.viewPager.currentItem = 1
            // Starting fresh with no remembered tab always ends on page 0.
            0
        }

        binding.viewPager.currentItem = refreshTab
    }

    companion object {
        private const val CURRENT_POSITION_VIEW_PAGER = "CURRENT_POSITION_VIEW_PAGER"
    }

    override fun refreshData() {
        // Refreshable entry point; the reload itself is left to the view model.
        requireViewModel().refresh()
    }
}
