/*
 * Shows a bottom sheet of sort choices and passes the user's taps to SortViewModel. It redraws
 * itself from the view model's state only between onResume and onPause. When the state becomes
 * Selected, it publishes a SortResult under OUTPUT_RESULT_KEY for the caller. The result pairs the
 * chosen sort with the session switch's current checked state.
 */
package com.tortevio.sort

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.util.dpToPx
import com.tortevio.core.extension.toObservable
import com.tortevio.core.route.dialog.SortResult
import com.tortevio.design.decorator.SpacingItemDecoration
import com.tortevio.design.ext.setDynamicHeight
import com.tortevio.sort.adapter.SortChoiceAdapter
import com.tortevio.sort.databinding.DialogSortBinding
import com.tortevio.ui.bindings.bindEnabled
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onPause

internal class SortBottomSheetDialog : BaseSortDialog() {

    override val viewBinding: DialogSortBinding by ViewBindingDelegate(fragment = this)
    override val viewModel: SortViewModel by viewModels()

    /**
     * Built once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val adapter = SortChoiceAdapter(
        onSelect = {
            viewModel.onChoiceSelected(it)
        }
    )

    override fun onResume() {
        super.onResume()

        // Each resume opens a new subscription, and onPause disposes it, so no state is rendered
        // while paused.
        val subscription = viewModel.viewState.toObservable().subscribe { viewState ->
            when (viewState) {
                is SortViewState.Dismiss -> dismissSheet()
                is SortViewState.Loaded -> {
                    adapter.submitItems(viewState.items)
                    viewBinding.scSessionSort.bindEnabled(viewState.sessionSortEnabled)
                    // Setting isChecked in code does not fire the click listener below, so this
                    // does not echo back into the view model.
                    viewBinding.scSessionSort.isChecked = viewState.sessionSortChecked
                }
                is SortViewState.ItemsChanged -> adapter.submitItems(viewState.items)
                is SortViewState.Selected -> {
                    // sessionSortEnabled is read from the switch when Selected arrives, not from
                    // the state itself.
                    setFragmentResult(
                        OUTPUT_RESULT_KEY,
                        bundleOf(
                            OUTPUT_SORT_KEY to SortResult.Selected(
                                sort = viewState.choice,
                                sessionSortEnabled = viewBinding.scSessionSort.isChecked,
                            )
                        )
                    )
                }
            }
        }
        subscription.disposeBy(onPause)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        behavior.run { setState(3) }

        viewBinding.btnCancel.setOnClickListener { dismissSheet() }

        viewBinding.rvSortChoices.run {
            addItemDecoration(
                SpacingItemDecoration(
                    offset = { _, isFirst, _ -> if (isFirst) 0 else dpToPx(dp = 1) }
                )
            )
            setDynamicHeight()
            adapter = this@SortBottomSheetDialog.adapter
        }

        viewBinding.scSessionSort.setOnClickListener {
            // On click the switch has already toggled, so isChecked is the new value.
            viewModel.onSessionSortChanged(viewBinding.scSessionSort.isChecked)
        }

        viewBinding.btnReset.setOnClickListener { viewModel.onReset() }

        viewBinding.btnConfirm.setOnClickListener { viewModel.onConfirm() }
    }

    companion object {
        const val OUTPUT_RESULT_KEY = "outputResultKey"
        const val OUTPUT_SORT_KEY = "outputSortKey"
    }
}
