/*
 * Fragment navigator narrowed to bottom sheets. Its sheet is a separate lazy instance from the
 * inherited fragment, so reading both builds two objects.
 */
package app.navigation

import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class FragmentBottomSheetNavigator(
    from: Fragment,
    clazz: Class<out BottomSheetDialogFragment>
) : FragmentNavigator(from, clazz) {

    override val fragmentClass: Class<out BottomSheetDialogFragment> = clazz

    open val sheet: BottomSheetDialogFragment by lazy { fragmentClass.getDeclaredConstructor().newInstance() }
}
