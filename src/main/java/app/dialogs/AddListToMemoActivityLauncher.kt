/*
 * Shows the inherited bottom sheet from an activity and hands it typed arguments under a fixed
 * bundle key, tagged by its class name.
 */
package app.dialogs

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.navigation.ActivityBottomSheetNavigator
import com.tortevio.core.route.dialog.AddListToMemoBottomSheetDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Launcher to display a [BottomSheetDialogFragment] from [AppCompatActivity].
 */
class AddListToMemoActivityLauncher(
    from: AppCompatActivity,
    clazz: Class<out BottomSheetDialogFragment>
) : ActivityBottomSheetNavigator(
    from = from,
    clazz = clazz
) {
    fun showDialog(parameter: AddListToMemoBottomSheetDialogArgs) {
        // If the reference yields no activity, nothing is shown and no error is raised.
        activityRef.get()?.supportFragmentManager?.let { fm ->
            sheet.apply {
                // The sheet must read its arguments back under "PARAMETER"; each call overwrites
                // them on the same instance.
                arguments = bundleOf("PARAMETER" to parameter)
            }.show(
                fm,
                sheet.javaClass.simpleName
            )
        }
    }
}
