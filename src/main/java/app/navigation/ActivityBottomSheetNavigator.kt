/*
 * Activity navigator that also builds a bottom sheet from the given class.
 */
package app.navigation

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class ActivityBottomSheetNavigator(
    from: AppCompatActivity,
    clazz: Class<out BottomSheetDialogFragment>
) : ActivityFragmentNavigator(from, clazz) {

    /**
     * Created once, on first read, and needs a no-argument constructor.
     */
    open val sheet: BottomSheetDialogFragment by lazy { clazz.getDeclaredConstructor().newInstance() }
}
