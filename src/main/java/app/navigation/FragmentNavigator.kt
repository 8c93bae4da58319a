package app.navigation

import androidx.fragment.app.n_2
import androidx.fragment.app.p_2
import java.lang.ref.WeakReference

open class FragmentNavigator(
    from: p_2,
    clazz: Class<out n_2>
) {
    open val fragmentClass: Class<out n_2> = clazz

    /**
     * Weak, so a navigator outliving its source doesn't keep it from collection.
     */
    protected val fragmentRef = WeakReference(from)

    open val fragment: n_2 by lazy { fragmentClass.getDeclaredConstructor().newInstance() }
}
