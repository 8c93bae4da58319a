/*
 * Shows sort choices from SortViewModel in a bottom-sheet dialog and returns the chosen sort to
 * the caller. Button, switch and list-item clicks go to the view model, which replies through
 * viewState. On ApplyFilter the fragment sends a SortResult.Selected back as a fragment result,
 * then dismisses. The view binding is inflated on first use and dropped when the view is
 * destroyed.
 */
package com.tortevio.sort

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortevio.sort.SortDialogFragmentBase as BaseDialogFragment
import app.disposables.addTo
import app.disposables.pauseDisposables
import app.sort.ui.SortChoiceAdapter
import app.ui.extensions.setVisible
import decoration.GridSpanConfig
import recycler.addFocusOnIdle
import app.util.dpToPx
import app.util.observeOnMainObservable
import com.tortevio.core.route.dialog.SortResult
import com.tortevio.sort.databinding.DialogSortBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class SortDialogFragment : BaseDialogFragment() {

    /**
     * The delegate caches one binding per view and inflates it from layoutInflater on the first
     * read. Clearing the cache on view destruction makes the next view get a fresh binding.
     */
    override val viewBinding: DialogSortBinding by object : ReadOnlyProperty<Fragment, DialogSortBinding> {
        private var binding: DialogSortBinding? = null

        // This runs when the fragment is built, so each new viewLifecycleOwner gets its own
        // destroy observer.
        init {
            // Drops the binding once the fragment's view is destroyed
            viewLifecycleOwnerLiveData.observe(this@SortDialogFragment) { viewLifecycleOwner ->
                viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        binding = null
                    }
                })
            }
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogSortBinding =
            binding ?: DialogSortBinding.inflate(layoutInflater).also { binding = it }
    }

    override val viewModel: SortViewModel by viewModels()

    /**
     * The adapter belongs to the fragment, not the view, so it is kept across view rebuilds. Each
     * chosen item goes to viewModel.selectSort.
     */
    private val adapter = SortChoiceAdapter { viewModel.selectSort(it) }


    /**
     * The subscription is made anew on every resume and added to pauseDisposables(), so state is
     * only rendered while resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.viewState
            .observeOnMainObservable()
            .subscribe { viewState ->
                when (viewState) {
                    is SortViewState.ApplyFilter -> {
                        // The persistent flag comes from the switch's current checked state at
                        // apply time, not from a view state.
                        setFragmentResult(OUTPUT_RESULT_KEY, bundleOf(OUTPUT_SORT_KEY to
                                SortResult.Selected(
                                    viewState.sortSelected,
                                    viewBinding.scSessionSort.isChecked
                                )
                        ))
                        dismiss()
                    }
                    // Cancel dismisses without setting a fragment result.
                    SortViewState.Cancel -> dismiss()
                    is SortViewState.ShowSort -> {
                        adapter.submitItems(viewState.data)
                        viewBinding.scSessionSort.setVisible(viewState.showPersistentSort)
                        viewBinding.scSessionSort.isChecked = viewState.isPersistentSort
                    }
                    is SortViewState.RefreshSort -> adapter.submitItems(viewState.data)
                }
            }
            .addTo(pauseDisposables())


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet always opens fully expanded.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        viewBinding.btnCancel.setOnClickListener(::onCancelClick)

        viewBinding.rvSort.apply {
            // The spacing is 0 for the first item and 1.dpToPx() for every other item; isLast is
            // ignored.
            addItemDecoration(
                GridSpanConfig { _, isFirst, isLast ->
                    if (isFirst) 0 else 1.dpToPx()
                }
            )
            addFocusOnIdle()
            // The qualifier is needed because, inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@SortDialogFragment.adapter
        }

        // The switch toggles before its click listener runs, so isChecked already holds the new
        // value when the view model is told.
        viewBinding.scSessionSort.setOnClickListener(::onApplyClick)
        viewBinding.btnReset.setOnClickListener(::onResetClick)
        viewBinding.btnClear.setOnClickListener(::onClearClick)

    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onApplyClick(view: View) {
        viewModel.onPersistentSortChanged(viewBinding.scSessionSort.isChecked)
    }

    private fun onResetClick(view: View) {
        viewModel.resetSort()
    }

    private fun onClearClick(view: View) {
        viewModel.confirmSelection()
    }

    /**
     * The caller listens on OUTPUT_RESULT_KEY and reads the SortResult from the bundle under
     * OUTPUT_SORT_KEY.
     */
    companion object {
        const val OUTPUT_RESULT_KEY = "outputResultKey"
        const val OUTPUT_SORT_KEY = "outputSortKey"
    }
}
