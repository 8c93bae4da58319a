package app.capture

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.currency.ScreenNamed
import app.capture.Logger

class PathGenerator constructor(private val application: Application, private val viewUtil: ViewUtil) {
    private val logger: Logger

    init {
        this.logger = Logger("PathGenerator")
    }

    fun appendActivityPath(uri: Uri, contentLayout: ViewGroup?, activity: Activity): Uri.Builder {
        val uriBuilder = uri.buildUpon()
        val activityName = activity.javaClass.simpleName
        // replace removes every occurrence, not just the suffix, so "ActivityListActivity" becomes
        // "List".
        uriBuilder.appendPath(activityName.replace("Activity", ""))
        if (contentLayout != null) {
            val largestView = viewUtil.getBiggestViewInHierarchy(contentLayout)
            // The second argument, such as "id_RecyclerView", is built from the view's class
            // simple name.
            val largestViewName =
                getResourceEntryName(largestView, "id_" + largestView.javaClass.simpleName)
            uriBuilder.appendPath(largestViewName)
        }

        return uriBuilder
    }

    fun buildBaseUri(): Uri {
        return Uri.parse("app-and://" + application.packageName)
    }

    fun generatePath(activity: Activity, contentLayout: ViewGroup?): String {
        val uriBuilder = appendActivityPath(buildBaseUri(), contentLayout, activity)

        appendTitleParameter(uriBuilder, activity)

        val path = uriBuilder.toString()
        logger.debug("Complete Path: $path")
        return path
    }

    fun generatePathWithTitle(activity: Activity, contentLayout: ViewGroup?, pageTitle: String): String {
        val uriBuilder = appendActivityPath(buildBaseUri(), contentLayout, activity)

        // Add title as query parameter if provided
        if (pageTitle.isNotEmpty()) {
            uriBuilder.appendQueryParameter("title", pageTitle)
        }

        val path = uriBuilder.toString()
        logger.debug("Complete Path: $path")
        return path
    }

    fun generateFragmentPath(
        baseUri: Uri,
        activity: Activity,
        fragment: Fragment,
        contentLayout: ViewGroup?
    ): String {
        val activityName = activity.javaClass.simpleName.replace("Activity", "")
        val fragmentName = fragment.javaClass.simpleName.replace("Fragment", "")

        // The base comes from the caller rather than from buildBaseUri.
        val uriBuilder = baseUri.buildUpon()

        if (contentLayout != null) {
            val largestView = viewUtil.getBiggestViewInHierarchy(contentLayout)
            val largestViewName =
                getResourceEntryName(largestView, "id_" + largestView.javaClass.simpleName)

            // Gives segments like "Main/Cart_list" from MainActivity, CartFragment and a view
            // named "list".
            uriBuilder
                .appendPath(activityName)
                .appendPath("${fragmentName}_$largestViewName")
        } else {
            uriBuilder
                .appendPath(activityName)
                .appendPath(fragmentName)
        }

        // The title comes from the activity, not the fragment.
        appendTitleParameter(uriBuilder, activity)

        return uriBuilder.toString()
    }

    companion object {
        @JvmStatic
        fun appendTitleParameter(uriBuilder: Uri.Builder, activity: Activity) {
            val screenName = (activity as? ScreenNamed)?.screenName
            val screenTitleOnScreen: CharSequence? = if (screenName != null) {
                // Prioritize ScreenNamed.getScreenName(); an empty name adds no title
                screenName.takeIf { it.isNotEmpty() }
            } else {
                val actionBarTitle = when (activity) {
                    is AppCompatActivity -> {
                        // AppCompat activities read the support action bar, while others use the
                        // framework one. Either may be null.
                        activity.supportActionBar?.title
                    }
                    else -> {
                        activity.actionBar?.title
                    }
                }
                // Fallback to the activity's title
                if (actionBarTitle.isNullOrEmpty()) activity.title else actionBarTitle
            }

            // Add title as query parameter if available
            val titleText = screenTitleOnScreen?.toString()
            // A null or empty title leaves the URI without a title parameter.
            if (!titleText.isNullOrEmpty()) {
                uriBuilder.appendQueryParameter("title", titleText)
            }
        }
    }
}
