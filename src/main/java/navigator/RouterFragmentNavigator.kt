package navigator

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import routing.CoreRouter

/**
 * The fragment navigator of the shell's nav host, registered in place of the default one before
 * the graph is set. It keeps the app router that the graph's screens route through.
 */
@Navigator.Name("fragment")
class RouterFragmentNavigator(
    context: Context,
    fragmentManager: FragmentManager,
    containerId: Int,
    val router: CoreRouter
) : FragmentNavigator(context, fragmentManager, containerId)
