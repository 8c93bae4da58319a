/*
 * Ties an image loader to Android memory callbacks and network status changes while holding it
 * only weakly. Construction refreshes the loader, creates the network observer with this object as
 * its listener, records the starting online state, then registers for component callbacks. Each
 * callback first checks whether the loader still exists and shuts the observer down once it has
 * been collected.
 */
package app.imageloader

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import app.loader.ImageLoader
import app.network.NetworkObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class ImageLoaderObserver(
    imageLoader: ImageLoader,
    private val context: Context,
    isNetworkObserverEnabled: Boolean,
) : ComponentCallbacks2, NetworkObserver.NetworkListener {

    /**
     * Held weakly so that this observer, once registered with the context, does not keep the
     * loader alive by itself.
     */
    private val imageLoaderRef = WeakReference(imageLoader)
    private val networkObserver: NetworkObserver
    /**
     * Volatile so that a status written by the network callback is visible to threads that later
     * call isOnline.
     */
    @Volatile
    private var online: Boolean
    /**
     * Lets several callbacks that find the loader gone all call shutdown while the unregistering
     * runs just once.
     */
    private val shutdownFlag = AtomicBoolean(false)

    init {
        imageLoader.refresh()
        networkObserver = NetworkObserver.create(context, isNetworkObserverEnabled, this, null)
        online = networkObserver.isOnline()
        context.registerComponentCallbacks(this)
    }

    override fun onTrimMemory(level: Int) {
        val imageLoader = imageLoaderRef.get()
        if (imageLoader == null) {
            shutdown()
            return
        }

        imageLoader.trimMemory(level)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (imageLoaderRef.get() == null) {
            shutdown()
        }
    }

    @Suppress("DEPRECATION")
    override fun onLowMemory() {
        // Forwards as the most severe trim level, which also reuses the collected-loader check.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
    }

    override fun onNetworkStatusChanged(isOnline: Boolean) {
        // Make sure the imageLoader hasn't been garbage collected.
        val imageLoader = imageLoaderRef.get()
        if (imageLoader == null) {
            shutdown()
            return
        }

        // Update the online status and notify the image loader.
        online = isOnline
        imageLoader.refresh()
    }

    /** Return 'true' if the device is connected to the network. */
    fun isOnline(): Boolean = online

    /** Shutdown the observer and stop listening for events from Android. */
    fun shutdown() {
        // getAndSet returns the previous value, so only the first caller gets past this line.
        if (shutdownFlag.getAndSet(true)) return
        context.unregisterComponentCallbacks(this)
        networkObserver.shutdown()
    }
}
