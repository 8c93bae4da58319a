/*
 * Shows a dialog fragment from the navigator's source fragment. It passes one argument object
 * under the key "PARAMETER" and tags the transaction with the dialog class's simple name.
 */
package com.tortevio.core.route.dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.navigation.FragmentNavigator

class PopupComponentDialogRoute(from: Fragment,
    clazz: Class<out DialogFragment>) : FragmentNavigator(from, clazz) {

    fun showDialog(parameter: InterstitialUI.PopupComponentDialogArgs) {
        fragmentRef.get()?.parentFragmentManager?.let {
            fragment.apply {
                arguments = bundleOf("PARAMETER" to parameter)
            }.show(it, fragment.javaClass.simpleName)
        }
    }
}
