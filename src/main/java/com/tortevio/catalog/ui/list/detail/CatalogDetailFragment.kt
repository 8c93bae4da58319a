/*
 * Shows a single catalog as swipeable pages with a tab strip, built from the CatalogDetailArgs
 * parcel stored under "operation". onActivityCreated either restores the saved page or starts from
 * the first page. It then attaches the pager adapter and a TabLayoutMediator that titles the tabs
 * from a string array, and restyles tabs whenever the selection changes. It also wires the back
 * button and the binding handler, and sends the pager to page 0 whenever "product_page_position"
 * is published on the current back-stack entry. onSaveInstanceState writes the page index under
 * the key that onActivityCreated reads back.
 */
package com.tortevio.catalog.ui.list.detail

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.navigation.fragment.findNavController
import com.tortevio.catalog.CatalogArrayIds
import com.tortevio.catalog.CatalogColorIds
import com.tortevio.catalog.CatalogLayout
import com.tortevio.catalog.databinding.CatalogDetailBinding
import com.tortevio.catalog.ui.CatalogDetailArgs
import com.tortevio.core.airship.AirshipEvent
import com.tortevio.ui.base.BaseFragment
import com.tortevio.ui.extensions.observeValue
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.viewModel

class CatalogDetailFragment:
    BaseFragment<CatalogDetailBinding, CatalogDetailViewModel>(CatalogLayout.catalogDetail){

    private val viewModel: CatalogDetailViewModel by viewModel()

    private val args: CatalogDetailArgs by lazy {
        // Read lazily, on first use when the pager adapter and handler are built. It throws
        // IllegalArgumentException if the bundle lacks the entry or holds another type.
        arguments?.get("operation") as? CatalogDetailArgs ?: throw IllegalArgumentException("operation")
    }

    /**
     * Starts at 0 and is updated in onTabSelected. On a fresh start it is still 0, so the page
     * setup in onActivityCreated always runs.
     */
    private var currentTab = 0

    override fun provideViewModel(): CatalogDetailViewModel = viewModel

    private fun setupTabs() {
        with(binding.tabLayout) {
            // getTabAt returns null for an index beyond the last tab, and styleTab returns early
            // when it gets null.
            for (position in 0..tabCount) {
                with(getTabAt(position)) {
                    styleTab(this)
                }
            }
        }
    }

    /**
     * Both branches apply bold and differ only in colour, selected versus unselected. The builder
     * is empty when the offsets are taken, so startSpan and endSpan are both 0 and both spans
     * cover the whole appended tab text.
     */
    private fun styleTab(tab: TabLayout.Tab?) {
        val builder: SpannableStringBuilder
        val boldSpan: StyleSpan
        val startSpan: Int
        val colorSpan: ForegroundColorSpan
        val endSpan: Int
        if (tab?.isSelected == true) {
            builder = SpannableStringBuilder()
            boldSpan = StyleSpan(Typeface.BOLD)
            startSpan = builder.length
            val color: Int = androidx.core.content.ContextCompat.getColor(requireContext(), CatalogColorIds.tabSelected)
            colorSpan = ForegroundColorSpan(color)
            endSpan = builder.length
        } else {
            if (tab == null) return
            builder = SpannableStringBuilder()
            boldSpan = StyleSpan(Typeface.BOLD)
            startSpan = builder.length
            val color: Int = androidx.core.content.ContextCompat.getColor(requireContext(), CatalogColorIds.tabUnselected)
            colorSpan = ForegroundColorSpan(color)
            endSpan = builder.length
        }
        builder.append(tab?.text)
        builder.setSpan(colorSpan, endSpan, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.setSpan(boldSpan, startSpan, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val spannableWithColorBold = SpannableString.valueOf(builder)
        tab?.setText(spannableWithColorBold)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The binding may not exist yet, or may be gone, when state is saved. In that case no
        // position is written and a later restore reads the default 0.
        if (isBindingInitialized()){
            outState.putInt("CURRENT_POSITION_VIEW_PAGER", binding.viewPager.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AirshipEvent().trackEvent("navigation", "catalogue_use", true)

        if (savedInstanceState != null){
            val currentPosition = savedInstanceState.getInt("CURRENT_POSITION_VIEW_PAGER")
            if (currentPosition == 0) binding.viewPager.currentItem = 1
            binding.viewPager.currentItem = currentPosition
        }else {
            if (currentTab == 0) {
                binding.viewPager.currentItem = 1
                binding.viewPager.currentItem = 0
            }
        }

        // The adapter is built with childFragmentManager, so the page fragments belong to this
        // fragment.
        binding.viewPager.adapter = CatalogPagerAdapter(childFragmentManager, args)

        com.google.android.material.tabs.TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(resources.getStringArray(CatalogArrayIds.catalogTabs)[position].toString())
        }.attach()

        // Both selection and unselection restyle the tab, so the old and new tabs swap colours.
        // Reselecting the current tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                styleTab(tab)
                if (tab != null) {
                    currentTab = tab.position
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                styleTab(tab)
            }
        })

        binding.setHandler(CatalogDetailEventHandler(args))

        binding.backButton.setOnClickListener {
            this.activity?.onBackPressed()
        }
        // Styles every tab once after the mediator has created them, before any selection event
        // fires.
        setupTabs()

        val navController = findNavController()
        // The published value is ignored, and any emission moves the pager back to the first page.
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Int>("product_page_position")?.observeValue(viewLifecycleOwner){
            binding.viewPager.currentItem = 0
        }
    }

    companion object
}
