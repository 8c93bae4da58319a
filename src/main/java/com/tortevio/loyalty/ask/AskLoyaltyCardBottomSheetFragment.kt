/*
 * A bottom sheet that offers two actions, linking an existing loyalty card or creating a new one,
 * above a fixed list of five status tiers. The navigation launchers are built from the injected
 * router in onCreate, before any view exists. Each button dismisses the sheet and then launches
 * its route. The binding sits in a custom delegate that inflates on first read and drops the
 * instance when a view lifecycle ends, so a recreated view gets a fresh inflate. The toolbar title
 * goes to an activity-scoped view model shared with the host.
 */
package com.tortevio.loyalty.ask

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.core.BaseBottomSheetFragment as BaseFragment
import com.tortevio.core.TextResource
import com.tortevio.core.viewmodel.ToolbarUi
import com.tortevio.core.viewmodel.ToolbarViewModel
import com.tortevio.loyalty.R
import com.tortevio.loyalty.databinding.FragmentAskLoyaltyCardBinding
import app.ui.extensions.setVisible
import dagger.Lazy as InjectedProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.navigation.LauncherNavigator
import app.loyalty.card.LoyaltyCardNavigator

class AskLoyaltyCardBottomSheetFragment : BaseFragment() {

    /**
     * Held behind a dagger Lazy, so the navigator is resolved on the first read of router in
     * onCreate, and that same instance is returned afterwards.
     */
    @Inject
    lateinit var _router: InjectedProvider<LoyaltyCardNavigator>

    val router: LoyaltyCardNavigator
        get() = _router.get()

    /**
     * activityViewModels returns the host activity's instance, so the title set in onViewCreated
     * reaches the activity's toolbar.
     */
    private val toolbarViewModel by activityViewModels<ToolbarViewModel>()
    override val viewModel: AskLoyaltyCardViewModel by viewModels()

    /**
     * Both launchers are assigned in onCreate, and the click handlers that use them are wired only
     * in onViewCreated, which runs after onCreate.
     */
    private lateinit var linkLoyaltyCardRoute: LauncherNavigator
    private lateinit var createLoyaltyCardRoute: LauncherNavigator

    // Inflated lazily and released when the view lifecycle is destroyed.
    override val viewBinding: FragmentAskLoyaltyCardBinding by object :
        ReadOnlyProperty<Fragment, FragmentAskLoyaltyCardBinding> {
        private var binding: FragmentAskLoyaltyCardBinding? = null

        // This runs when the fragment's delegate is initialized, with the fragment as owner, so
        // every view lifecycle that later appears gets an observer that clears the cached binding.
        init {
            viewLifecycleOwnerLiveData.observe(this@AskLoyaltyCardBottomSheetFragment) { owner ->
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        // The first read before any view exists, or after one was destroyed, inflates a new
        // binding with the fragment's layoutInflater and caches it until the next onDestroy.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentAskLoyaltyCardBinding =
            binding ?: FragmentAskLoyaltyCardBinding.inflate(layoutInflater).also { binding = it }
    }

    /**
     * The sheet is dismissed before the route launches, and the callback registered in onCreate
     * dismisses it again when the route reports back.
     */
    private fun onLinkCardClick(@Suppress("UNUSED_PARAMETER") view: View) {
        this.dismiss()
        linkLoyaltyCardRoute.launch()
    }

    private fun onCreateCardClick(@Suppress("UNUSED_PARAMETER") view: View) {
        this.dismiss()
        createLoyaltyCardRoute.launch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        linkLoyaltyCardRoute = router.openCardLink(this) { this.dismiss() }
        // The create route's callback takes a Boolean and ignores it, so the sheet closes whatever
        // the outcome is.
        createLoyaltyCardRoute = router.openCardCreate(this) { _: Boolean -> this.dismiss() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarViewModel.showToolbar(
            ToolbarUi.Title(title = TextResource.NoArgs(R.string.lcc_ask_fragment_toolbar_title))
        )

        // The secondary button links an existing card, and the primary button creates a new one.
        viewBinding.secondaryButton.setOnClickListener { onLinkCardClick(it) }
        viewBinding.primaryButton.setOnClickListener { onCreateCardClick(it) }

        // Tiers 1 to 4 each get an icon, an ordinal, title and total strings, and a visible
        // percentage with its unit. Their values are 5, 10, 5 and 50.
        viewBinding.item1.imageView.setImageResource(R.drawable.tier1)
        viewBinding.item1.subtitleView.text = "1"
        viewBinding.item1.titleView.text = getString(R.string.lcc_status_title_1)
        viewBinding.item1.totalView.text = getString(R.string.lcc_status_total_1)
        viewBinding.item1.textviewPercentUnit.setVisible(true)
        viewBinding.item1.textviewPercent.also {
            it.text = "5"
            it.setVisible(true)
        }

        viewBinding.item2.imageView.setImageResource(R.drawable.tier2)
        viewBinding.item2.subtitleView.text = "2"
        viewBinding.item2.titleView.text = getString(R.string.lcc_status_title_2)
        viewBinding.item2.totalView.text = getString(R.string.lcc_status_total_2)
        viewBinding.item2.textviewPercentUnit.setVisible(true)
        viewBinding.item2.textviewPercent.also {
            it.text = "10"
            it.setVisible(true)
        }

        viewBinding.item3.imageView.setImageResource(R.drawable.tier3)
        viewBinding.item3.subtitleView.text = "3"
        viewBinding.item3.titleView.text = getString(R.string.lcc_status_title_3)
        viewBinding.item3.totalView.text = getString(R.string.lcc_status_total_3)
        viewBinding.item3.textviewPercentUnit.setVisible(true)
        viewBinding.item3.textviewPercent.also {
            it.text = "5"
            it.setVisible(true)
        }

        viewBinding.item4.imageView.setImageResource(R.drawable.tier4)
        viewBinding.item4.subtitleView.text = "4"
        viewBinding.item4.titleView.text = getString(R.string.lcc_status_title_4)
        viewBinding.item4.totalView.text = getString(R.string.lcc_status_total_4)
        viewBinding.item4.textviewPercentUnit.setVisible(true)
        viewBinding.item4.textviewPercent.also {
            it.text = "50"
            it.setVisible(true)
        }

        // The fifth row reuses the tier1 drawable.
        viewBinding.item5.imageView.setImageResource(R.drawable.tier1)
        viewBinding.item5.subtitleView.text = "5"
        viewBinding.item5.titleView.text = getString(R.string.lcc_status_title_5)
        viewBinding.item5.totalView.text = getString(R.string.lcc_status_total_5)
        // This row hides the percentage and its unit and never sets the percentage text.
        viewBinding.item5.textviewPercentUnit.setVisible(false)
        viewBinding.item5.textviewPercent.also {
            it.setVisible(false)
        }

    }
}
