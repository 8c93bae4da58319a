package app.navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.n_2
import java.lang.ref.WeakReference

open class ActivityFragmentNavigator(
    from: AppCompatActivity,
    clazz: Class<out n_2>
) {

    val fragmentClass: Class<out n_2> = clazz

    protected val activityRef = WeakReference(from)

    /**
     * Created reflectively on first access; the class needs an accessible no-argument constructor.
     */
    private val fragment: n_2 by lazy { fragmentClass.getDeclaredConstructor().newInstance() }
}
