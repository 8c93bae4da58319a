package com.tortevio.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * Base of the older (Koin) generation's activities: sets [layoutId] as the content view and binds it
 * with the subclass's binding class [B] (a data binding through DataBindingUtil, a plain view
 * binding through its static bind), then lets the subclass wire its views. [VM] names the screen's
 * view model, which the subclass obtains itself.
 */
abstract class BaseActivity<B : ViewBinding, VM : ViewModel>(@param:LayoutRes private val layoutId: Int) :
    AppCompatActivity() {

    lateinit var viewBinding: B
        private set

    /** The same binding, under the name some screens use. */
    val binding: B
        get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = createBinding()
        (viewBinding as? ViewDataBinding)?.lifecycleOwner = this
        initViews()
        setupViews()
        setupListeners()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createBinding(): B {
        val type = bindingClass(javaClass)
        return if (ViewDataBinding::class.java.isAssignableFrom(type)) {
            DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId) as B
        } else {
            val root = layoutInflater.inflate(layoutId, null)
            setContentView(root)
            type.getMethod("bind", View::class.java).invoke(null, root) as B
        }
    }

    protected open fun initViews() {}

    protected open fun setupViews() {}

    protected open fun setupListeners() {}
}

/** The binding class that a subclass of [BaseActivity] or [BaseFragment] names as its first type argument. */
internal fun bindingClass(start: Class<*>): Class<*> {
    var type: Class<*> = start
    while (true) {
        val parent = type.genericSuperclass
        if (parent is java.lang.reflect.ParameterizedType &&
            (parent.rawType == BaseActivity::class.java || parent.rawType == BaseFragment::class.java)
        ) {
            return parent.actualTypeArguments[0] as Class<*>
        }
        type = type.superclass
    }
}
