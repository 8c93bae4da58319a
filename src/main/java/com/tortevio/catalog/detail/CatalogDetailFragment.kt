/*
 * Shows a catalog detail screen as a tabbed pager, with a shimmer placeholder until the view
 * model's state stream delivers content. onActivityCreated sets a first toolbar, starts the
 * shimmer, restores the pager page and links the pager adapter to the tab layout. onResume
 * subscribes to the view state until pause and updates the toolbar, date label, tabs and loading
 * state for each state. Selecting a tab restyles the tab text and records its position, and the
 * binding is inflated on first access and dropped when the view lifecycle is destroyed.
 */
package com.tortevio.catalog.detail

import app.disposables.onPause
import android.content.ActivityNotFoundException
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.catalog.detail.CatalogDetailFragmentArgs
import app.catalog.detail.DetailPagerAdapter
import app.catalog.detail.HiltCatalogDetailFragment
import app.disposables.addTo
import app.ui.extensions.setVisible
import app.ui.extensions3.setTextOrHide
import app.util.observeOnMainObservable
import app.util.showSnackbar
import app.util.subscribeOnIoObservable
import com.tortevio.catalog.CatalogResourceIdsFirst
import com.tortevio.catalog.CatalogResourceIdsSecond
import com.tortevio.catalog.CatalogStrings
import com.tortevio.catalog.databinding.FragmentCatalogDetailBinding
import com.tortevio.core.ShimmerLoadingStrategy
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.ToolbarAction
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import theme.PriceColorRes
import io.reactivex.rxjava3.functions.Consumer
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class CatalogDetailFragment : HiltCatalogDetailFragment() {

    /**
     * Written by the tab listener and starts at 0; onActivityCreated reads it only when there is
     * no saved state.
     */
    private var tabPosition = 0
    private val args: CatalogDetailFragmentArgs by navArgs()
    /**
     * Assigned in onActivityCreated and used by the DetailPage branch in onResume, so the adapter
     * must be built before the first state arrives.
     */
    private lateinit var adapter: DetailPagerAdapter

    /**
     * Held in a field so its init block registers the view-lifecycle observer as soon as the
     * fragment is constructed.
     */
    private val viewBindingDelegate = ViewBindingDelegate(this)

    override val viewBinding: FragmentCatalogDetailBinding by viewBindingDelegate
    override val viewModel: CatalogDetailViewModel by viewModels()

    /**
     * Scoped to the activity, so the toolbar set here is shared with anything else in the activity
     * that uses this view model.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    /**
     * Back pops the navigation stack and uses the activity's back handling only when nothing was
     * popped; the end icon asks the view model to download the PDF.
     */
    private fun createToolbarUi(title: TextResource = TextResource.Empty): ToolbarUi {
        val backAction = ToolbarAction.BackAction {
            if (!findNavController().popBackStack()) {
                activity?.onBackPressed()
            }
        }

        val iconAction = ToolbarAction.IconAction(CatalogResourceIdsSecond.firstResourceId) {
            viewModel.downloadPdf()
        }

        return ToolbarUi.Title(title = title, startButton = backAction, endButton = iconAction)
    }

    private fun styleTabs() {
        // The range includes tabCount itself, where getTabAt returns null, and styleTab returns
        // early for a null tab.
        for (i in 0..viewBinding.tabLayout.tabCount) {
            val tab = viewBinding.tabLayout.getTabAt(i)
            styleTab(tab)
        }
    }

    private fun styleTab(tab: TabLayout.Tab?) {
        val spannableStringBuilder: SpannableStringBuilder
        val boldSpan: StyleSpan
        val start: Int
        val foregroundSpan: ForegroundColorSpan

        // Both branches build the same empty builder and bold span and differ only in the colour,
        // selected or unselected; a null tab leaves the method with no change.
        if (tab != null && tab.isSelected) {
            spannableStringBuilder = SpannableStringBuilder()
            boldSpan = StyleSpan(Typeface.BOLD)

            start = spannableStringBuilder.length
            foregroundSpan = ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), PriceColorRes.selectedTabText)
            )
        } else if (tab != null) {
            spannableStringBuilder = SpannableStringBuilder()
            boldSpan = StyleSpan(Typeface.BOLD)

            start = spannableStringBuilder.length
            foregroundSpan = ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), PriceColorRes.unselectedTabText)
            )
        } else return

        // The builder starts empty, so start and spanStart are both 0 and both spans cover the
        // whole tab text; a title of 8 characters gets both spans over 0 to 8. INCLUSIVE_EXCLUSIVE
        // lets text inserted at the start take the span but not text added at the end.
        val spanStart = spannableStringBuilder.length
        spannableStringBuilder.append(tab.text)
        spannableStringBuilder.setSpan(
            foregroundSpan,
            spanStart,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            boldSpan,
            start,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        val spannable = SpannableString.valueOf(spannableStringBuilder)
        tab.setText(spannable)
    }

    /**
     * Inflates the binding with the fragment's layout inflater on the first getValue and caches it
     * until the view lifecycle ends, after which the next access inflates a new one.
     */
    private class ViewBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentCatalogDetailBinding> {

        private var binding: FragmentCatalogDetailBinding? = null

        init {
            // Drop the binding once the view lifecycle is destroyed
            fragment.viewLifecycleOwnerLiveData.observe(fragment) {
                // An observer is added for each view lifecycle owner emitted, so every recreated
                // view clears the cache when it is destroyed.
                it.lifecycle.addObserver(ViewBindingLifecycleObserver(this))
            }
        }

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): FragmentCatalogDetailBinding =
            binding ?: (FragmentCatalogDetailBinding.inflate(fragment.layoutInflater)).also {
                binding = it
            }

        private class ViewBindingLifecycleObserver(
            private val delegate: ViewBindingDelegate
        ) : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                delegate.binding = null
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val backAction = ToolbarAction.BackAction {
            if (!findNavController().popBackStack()) {
                activity?.onBackPressed()
            }
        }
        // This first toolbar has no end button; the PDF icon appears only when createToolbarUi
        // runs for a state received in onResume.
        val res = CatalogStrings.toolbarTitle
        val title = TextResource.Plain(getString(res))
        toolbarViewModel.showToolbar(ToolbarUi.Title(title, backAction, null))

        viewBinding.run {
            // The shimmer is shown and the animation hidden and stopped until a detail or error
            // state dismisses the loading state.
            loadingStrategy = ShimmerLoadingStrategy(viewBinding.shimmerLayout)
            loadingStrategy.show()
            shimmerLayout.setVisible(true)
            animationContainer.setVisible(false)
            animationView.setVisible(false)
            animationView.cancelAnimation()
        }

        savedInstanceState?.let {
            // Reads the key written in onSaveInstanceState; an absent key gives 0.
            var currentPosition: Int = it.getInt("CURRENT_POSITION_VIEW_PAGER")
            // Move off the first page before going back to it
            if (currentPosition == 0) {
                viewBinding.pager.setCurrentItem(1)
            }
            viewBinding.pager.setCurrentItem(currentPosition)
        } ?: run {
            // With no saved state and tabPosition 0, the pager goes to page 1 and back to 0, as is
            // done for a saved position 0.
            if (tabPosition == 0) {
                viewBinding.pager.setCurrentItem(1)
                viewBinding.pager.setCurrentItem(0)
            }
        }

        adapter = DetailPagerAdapter(requireActivity(), args)

        viewBinding.pager.adapter = adapter

        // The mediator makes one tab per adapter page and titles it by index from a string array,
        // so the array needs at least as many entries as there are pages.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager) { tab, position ->
            tab.setText(resources.getStringArray(CatalogResourceIdsFirst.resourceId)[position])
        }.attach()
    }

    override fun onResume() {
        super.onResume()
        // The subscription is added to the onPause disposables, so it lives from resume until
        // pause; stream errors go to ErrorLogger, not to the state handler.
        viewModel.viewState.observeOnMainObservable()
            .subscribeOnIoObservable()
            .subscribe({
                when (it) {
                    is DetailViewState.OpenPdf -> {
                        // A missing activity for the PDF intent is caught and ignored, and the
                        // toolbar is reset to an empty title either way.
                        try { startActivity(it.intent) } catch (e: ActivityNotFoundException) { }
                        toolbarViewModel.showToolbar(createToolbarUi(TextResource.Empty))
                    }
                    is DetailViewState.DetailPage -> {
                        viewBinding.tvCatalogDate.setTextOrHide(it.label)
                        toolbarViewModel.showToolbar(createToolbarUi(TextResource.Plain(it.title)))
                        // The product tab is shown only when the page has an offer.
                        adapter.setProductTabVisible(it.hasOffer)
                        viewBinding.animationContainer.setVisible(false)
                        viewBinding.animationView.setVisible(false)
                        viewBinding.animationView.cancelAnimation()
                        viewBinding.shimmerLayout.setVisible(false)
                    }
                    is DetailViewState.Error -> {
                        // Returns early, so the tabs and date keep their current visibility after
                        // the message is shown and loading is dismissed.
                        it.message.showSnackbar(viewBinding.root)
                        viewBinding.animationView.cancelAnimation()
                        toolbarViewModel.showToolbar(createToolbarUi(TextResource.Empty))
                        loadingStrategy.dismiss()
                        return@subscribe
                    }
                    else -> return@subscribe
                }

                viewBinding.tabLayout.setVisible(true)
                viewBinding.tvCatalogDate.setVisible(true)
                loadingStrategy.dismiss()
            }, ErrorLogger)
            .addTo(onPause)
        viewBinding.animationContainer.setVisible(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The key must match the one read in onActivityCreated for the page to be restored.
        outState.putInt("CURRENT_POSITION_VIEW_PAGER", viewBinding.pager.currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Restyles the new tab, stores its position for onActivityCreated and passes the
                // index to the view model for tracking.
                styleTab(tab)
                tabPosition = tab.position
                viewModel.trackProductClick(tab.position)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) { styleTab(tab) }
        })
        // Styles the tabs present at this point; tabs added later get their colours as selection
        // events arrive.
        styleTabs()
    }

    /**
     * Stream errors are only recorded to Crashlytics and nothing is shown to the user.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
    }
}
