package com.tortevio.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment : BaseViewModelFragment() {
    internal var genericView: GenericView? = null

    // Dismisses the current strategy before replacing it.
    protected var loadingStrategy: DialogHandle = NoOpDialog
        set(value) {
            // The first assignment dismisses NoOpDialog.
            field.dismiss()
            field = value
        }

    abstract val viewBinding: ViewBinding

    /**
     * Uses the prebuilt binding root instead of inflating here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base has already removed the view-model observer.
        cleanUp()
    }

    /**
     * Dismisses any loading still shown and forgets the overlay of the destroyed view.
     */
    private fun cleanUp() {
        loadingStrategy = NoOpDialog
        genericView = null
    }
}
