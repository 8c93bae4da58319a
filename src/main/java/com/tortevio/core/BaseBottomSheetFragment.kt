/*
 * A bottom sheet base with the same binding content, observer wiring and onTrackPage call as the
 * dialog base, plus a loading handle and the sheet's behavior. Assigning NoOpDialog to
 * loadingStrategy hides whatever loading is showing.
 */
package com.tortevio.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleObserver
import com.tortevio.core.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    internal var genericView: GenericView? = null

    // Dismisses the current strategy before replacing it.
    protected var loadingStrategy: DialogHandle = NoOpDialog
        set(value) {
            field.dismiss()
            field = value
        }

    /**
     * Reads the behavior from the current dialog on each access; the cast throws if dialog is
     * null, as before it is created, or is not a BottomSheetDialog.
     */
    protected val bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = (dialog as BottomSheetDialog).behavior

    abstract val viewBinding: ViewBinding

    abstract val viewModel: BaseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewBinding.root
    }

    override fun onDestroyView() {
        if (viewModel is LifecycleObserver) {
            viewLifecycleOwner.lifecycle.removeObserver(viewModel as LifecycleObserver)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onTrackPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each recreated view has a new viewLifecycleOwner, so the observer is registered again
        // per view and removed from that same owner in onDestroyView.
        if (viewModel is LifecycleObserver) {
            viewLifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
        }
    }
}
