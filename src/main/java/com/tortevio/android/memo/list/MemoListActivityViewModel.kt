/*
 * Adds nothing to BaseViewModel; the activity obtains it through viewModels().
 */
package com.tortevio.android.memo.list

import com.tortevio.core.viewmodel.BaseViewModel

class MemoListActivityViewModel : BaseViewModel()
