/*
 * Declares the Account tab as a TabFragment over its account layout, adding no behavior of its
 * own.
 */
package com.tortevio.navigation_account

import androidx.lifecycle.ViewModel
import com.tortevio.navigation_account.databinding.AccountNavigationBinding
import com.tortevio.ui.navigation.TabFragment

class AccountNavigationFragment :
    TabFragment<AccountNavigationBinding, ViewModel>(AccountLayouts.FRAGMENT)
