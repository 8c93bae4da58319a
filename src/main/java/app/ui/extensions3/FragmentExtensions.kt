/*
 * Reads the boolean resource resources_smallest_710, resolved against the current configuration.
 */
package app.ui.extensions3

import androidx.fragment.app.Fragment

fun Fragment.isTablet(): Boolean = resources.getBoolean(com.tortevio.core.R.bool.resources_smallest_710)
