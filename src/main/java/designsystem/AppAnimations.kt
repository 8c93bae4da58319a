/*
 * Re-exports the app's loading animation resource id as a static field.
 */
package designsystem

import com.tortevio.R

object AppAnimations {
    @JvmField val loading = R.anim.loading
}
