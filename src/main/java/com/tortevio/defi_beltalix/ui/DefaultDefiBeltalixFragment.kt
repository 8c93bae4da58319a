/*
 * A fragment that shows DefiBeltalixLayouts.defaultLayout through BaseFragment and adds no
 * behavior of its own.
 */
package com.tortevio.defi_beltalix.ui

import androidx.lifecycle.ViewModel
import com.tortevio.defi_beltalix.DefiBeltalixLayouts
import com.tortevio.defi_beltalix.databinding.DefiBeltalixBinding
import com.tortevio.ui.base.BaseFragment

class DefaultDefiBeltalixFragment : BaseFragment<DefiBeltalixBinding,ViewModel>(DefiBeltalixLayouts.defaultLayout)
