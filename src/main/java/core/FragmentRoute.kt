package core

import androidx.fragment.app.Fragment

/**
 * A screen reached inside a nav host: the fragment class to show.
 */
class FragmentRoute(val clazz: Class<out Fragment>)
