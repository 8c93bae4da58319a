package com.tortevio

import androidx.viewbinding.ViewBinding
import com.tortevio.core.BaseUpdateActivity

/**
 * Base of the shell activity: an update-checking activity whose subclass supplies its binding as
 * viewBinding.
 */
abstract class BaseActivity : BaseUpdateActivity() {

    abstract val viewBinding: ViewBinding

    override val binding: ViewBinding
        get() = viewBinding
}
