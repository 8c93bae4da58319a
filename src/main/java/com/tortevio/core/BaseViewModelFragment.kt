/*
 * A plain fragment base that adds a LifecycleObserver view model to the view lifecycle between
 * onViewCreated and onDestroyView and calls onTrackPage on every resume.
 */
package com.tortevio.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import com.tortevio.core.viewmodel.BaseViewModel

abstract class BaseViewModelFragment : Fragment() {

    abstract val viewModel: BaseViewModel

    override fun onDestroyView() {
        // Removal runs before super.onDestroyView, while the view lifecycle owner can still be
        // read.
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
        if (viewModel is LifecycleObserver) {
            viewLifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
        }
    }
}
