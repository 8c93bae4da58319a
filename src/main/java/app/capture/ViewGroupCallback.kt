/*
 * The name finder used for fragments. It builds a base URI with the PathGenerator and returns the
 * fragment path generated from it for the given content view, which may be null.
 */
package app.capture

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class ViewGroupCallback(
    private val activity: Activity,
    private val fragment: Fragment,
    private val factory: PathGenerator
) : (ViewGroup) -> String?{
    override fun invoke(view: ViewGroup): String? {
        val uri = factory.buildBaseUri()
        return factory.generateFragmentPath(uri, activity, fragment, view)
    }
}
