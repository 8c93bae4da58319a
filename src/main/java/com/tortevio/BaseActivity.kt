package com.tortevio

import com.tortevio.core.BaseUpdateActivity

/**
 * Base of the shell activity: an update-checking activity whose subclass supplies its binding as
 * viewBinding.
 */
abstract class BaseActivity : BaseUpdateActivity()
