/*
 * Shows the onboarding steps in a ViewPager2 with a linked tab indicator and advances them
 * automatically every three seconds. The steps and the store name come from the view model's
 * LiveData, and each step list builds a new adapter whose two callbacks start or stop the
 * auto-advance. The coroutine job is stopped in onPause and onDestroyView and restarted in
 * onResume. The autoStepSuppressed flag decides whether a settled scroll restarts it.
 */
package com.tortevio.scan2go.onbaording

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.tortevio.core.NavDestinations
import com.google.android.material.tabs.TabLayoutMediator
import databinding.FragmentOnboardingS2gBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import app.onboarding.OnBoardingFragmentBase
import app.onboarding.OnboardingAdapter
import resource.Resource

class OnBoardingS2GFragment : OnBoardingFragmentBase() {

    override val viewBinding: FragmentOnboardingS2gBinding
        get() = viewBindingProperty.value
    override val viewModel: OnBoardingS2GViewModel by viewModels()

    private val viewBindingProperty = ViewBindingDelegate()

    /**
     * Null whenever no auto-advance is scheduled, and onResume relies on this to avoid launching a
     * second loop.
     */
    private var autoChangeJob: Job? = null

    /**
     * When true, reaching SCROLL_STATE_IDLE does not start the loop; startAutoChange sets it and
     * only the adapter's stop callback clears it.
     */
    private var autoStepSuppressed = false

    /**
     * Null until an adapter is set, or when the adapter is not an OnboardingAdapter.
     */
    private val pageAdapter: OnboardingAdapter?
        get() = viewBinding.viewPager.adapter as? OnboardingAdapter

    private fun startAutoChange() {
        autoStepSuppressed = true
        // Waits 3 s, then moves one page every 3 s and wraps after the last page; with three
        // steps, currentItem goes 0, 1, 2, 0. The job runs on Main because it changes the pager.
        autoChangeJob = GlobalScope.launch(Dispatchers.Main) {
            if (!isActive) return@launch
            delay(3000)
            while (true) {
                val pageAdapter = pageAdapter
                val viewPager = viewBinding.viewPager
                if (pageAdapter != null && viewPager.currentItem + 1 == pageAdapter.itemCount) {
                    viewPager.currentItem = 0
                } else {
                    viewPager.currentItem = viewPager.currentItem + 1
                }
                if (!isActive) return@launch
                delay(3000)
            }
        }
    }

    private fun stopAutoChange() {
        // Cancellation takes effect at the pending delay, so no page change happens after this
        // call.
        autoChangeJob?.cancel()
        autoChangeJob = null
    }

    private fun setPageAdapter(adapter: OnboardingAdapter) {
        viewBinding.viewPager.adapter = adapter
        // attach() needs the adapter set on the line above, so these two steps must stay in this
        // order.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { _, _ ->
            // Вкладки не требуют настройки
        }.attach()
    }

    //Обработчик кнопки "Далее"
    private fun onNextClicked(view: View?) {
        viewModel.trackNextClick()

        val navController = NavigationHelper.findNavController(this)
        // Navigates only when the current destination defines the action, so a click after leaving
        // this screen does nothing instead of failing.
        navController.currentDestination?.getAction(NavDestinations.actionOnboardingNext)?.run {
            navController.navigate(NavDestinations.actionOnboardingNext)
        }
    }

    //Обработчик кнопки "Назад"
    private fun onBackClicked(view: View?) {
        activity?.finish()
    }

    override fun onDestroyView() {
        stopAutoChange()
        viewBinding.viewPager.unregisterOnPageChangeCallback(mOnPageChangeListener)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        stopAutoChange()
    }

    override fun onResume() {
        super.onResume()
        // The null check keeps a resume from adding a second loop alongside one that is already
        // running.
        if (autoChangeJob == null) startAutoChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewPager.registerOnPageChangeCallback(mOnPageChangeListener)
        viewBinding.setActionClickListener(::onNextClicked)
        viewBinding.setBackClickListener(::onBackClicked)
        val lifecycleOwner = viewLifecycleOwner
        viewModel.getStoreNameLiveData().observe(lifecycleOwner) { resource ->
            if (resource is Resource.Success) {
                viewBinding.subtitleView.text = resource.data
            }
        }
        // Each Success replaces the adapter and reattaches the tab mediator; other states leave
        // the pager as it is.
        viewModel.getStepsLiveData().observe(lifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> {
                    setPageAdapter(
                        OnboardingAdapter(
                            resource.data,
                            { startAutoChange() },
                            {
                                // The flag is cleared after stopping, so the next time scrolling
                                // settles to idle the loop starts again.
                                stopAutoChange()
                                autoStepSuppressed = false
                            }
                        )

                    )
                }
                else -> Unit
            }
        }
    }

    private val mOnPageChangeListener: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            when (state) {
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // Restarts the loop after a scroll made while auto-advance was stopped; once
                    // the loop runs, the flag blocks restarts caused by its own page changes.
                    if (!autoStepSuppressed) startAutoChange()
                }
                else -> Unit
            }
        }
    }

    private inner class ViewBindingDelegate {
        private var binding: FragmentOnboardingS2gBinding? = null

        init {
            // Each new view lifecycle gets an observer that drops the binding on destroy, so the
            // next access inflates a fresh one.
            viewLifecycleOwnerLiveData.observe(this@OnBoardingS2GFragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        val value: FragmentOnboardingS2gBinding
            get() {
                val current = binding
                if (current != null) {
                    return current
                }
                // Inflates with the fragment's layoutInflater and no parent, on the first access
                // and again after each drop.
                val newBinding = FragmentOnboardingS2gBinding.inflate(layoutInflater)
                binding = newBinding
                return newBinding
            }
    }

    companion object
}
