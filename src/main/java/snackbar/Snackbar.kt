/*
 * Fragment shortcut that shows a title-less CustomSnackbar on the binding's root view, with the
 * message resolved against the fragment's context and the duration given in milliseconds.
 */
package snackbar

import com.tortevio.core.BaseBindingFragment
import com.tortevio.core.TextResource

fun BaseBindingFragment.showCustomSnackBar(
    duration: Int,
    message: TextResource
){
    CustomSnackbar.Builder(
        parentView = viewBinding.root,
        message = message.resolve(requireContext())
    )
        .setDurationInMs(duration)
        .build()
        .show()
}
