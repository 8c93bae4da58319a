package com.tortevio.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the older (Koin) generation's fragments: inflates [layout] and binds it with the subclass's
 * binding class [B] (a data binding through DataBindingUtil, a plain view binding through its static
 * bind), owned by the view's lifecycle. [VM] names the screen's view model, which the subclass obtains
 * itself.
 */
abstract class BaseFragment<B : ViewBinding, VM : ViewModel>(@param:LayoutRes private val layout: Int) : Fragment() {

    private var currentBinding: B? = null

    /** The binding of the current view; read it between onCreateView and onDestroyView. */
    val viewBinding: B
        get() = checkNotNull(currentBinding)

    /** The same binding, under the name some screens use. */
    val binding: B
        get() = viewBinding

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = bindingClass(javaClass)
        val created = if (ViewDataBinding::class.java.isAssignableFrom(type)) {
            DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, container, false)
                .also { it.lifecycleOwner = viewLifecycleOwner } as B
        } else {
            type.getMethod("bind", View::class.java)
                .invoke(null, inflater.inflate(layout, container, false)) as B
        }
        currentBinding = created
        return created.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentBinding = null
    }
}
