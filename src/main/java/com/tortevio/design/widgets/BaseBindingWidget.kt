/*
 * A base ConstraintLayout that inflates a ViewBinding chosen by the subclass into itself and
 * exposes it as binding.
 */
package com.tortevio.design.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.util.layoutInflater

abstract class BaseBindingWidget<T, VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy { createBinding(layoutInflater(), this, true) }
    protected val binding get() = bindingLazy.value

    init {
        // Reading binding forces inflation during construction, before subclass init blocks run
        // and subclass fields are set, so createBinding overrides must not use subclass state.
        println(binding)
    }

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup, attachRoot: Boolean): VB
}
