/*
 * A dialog fragment base that shows a subclass's view binding root and ties its view model to the
 * view lifecycle. A view model that is a LifecycleObserver is added in onViewCreated and removed
 * in onDestroyView, so it gets events only while a view exists; onResume calls onTrackPage each
 * time.
 */
package com.tortevio.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.LifecycleObserver
import com.tortevio.core.viewmodel.BaseViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseAppCompatViewModelFragment : AppCompatDialogFragment() {

    private var loadingStrategy: DialogHandle = NoOpDialog

    abstract val viewBinding: ViewBinding

    abstract val viewModel: BaseViewModel

    /**
     * Ignores inflater and container, so viewBinding must already hold an inflated layout when it
     * is first read here.
     */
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
        if (viewModel is LifecycleObserver) {
            viewLifecycleOwner.lifecycle.addObserver(viewModel as LifecycleObserver)
        }
    }
}
