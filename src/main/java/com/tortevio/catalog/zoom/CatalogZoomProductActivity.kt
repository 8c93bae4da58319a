/*
 * Shows one product image full screen with stepwise zoom, reading its URL from navigation args
 * built from the launching intent's extras. The args, view binding and view model are each
 * resolved lazily by small delegate helpers, so the first read triggers the extras parsing, layout
 * inflation or view-model lookup. onCreate returns early on a blank URL. Otherwise it loads the
 * image, wires the back and zoom-step handlers, and hides two buttons.
 */
package com.tortevio.catalog.zoom

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import app.catalog.binding.CatalogBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.ui.extensions3.loadImage

class CatalogZoomProductActivity : CatalogZoomProductActivityBase() {

    /**
     * Inflates the binding on first read and caches it. The lifecycle observer drops the cache in
     * onDestroy, so any read after that inflates a fresh layout.
     */
    private class ViewBindingProperty(
        private val activity: AppCompatActivity
    ) : ReadOnlyProperty<AppCompatActivity, CatalogBinding> {

        private var binding: CatalogBinding? = null

        init {
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding = null
                }
            })
        }

        override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): CatalogBinding =
            binding ?: CatalogBinding.inflate(activity.layoutInflater).also { b -> binding = b }
    }

    /**
     * Feeds NavArgsLazy with the intent extras. A missing intent and an intent without extras each
     * throw IllegalStateException, with different messages.
     */
    private class IntentExtrasProvider(private val activity: Activity) : Function0<Bundle> {
        override fun invoke(): Bundle {
            val intent = activity.intent
            val extras = if (intent != null) {
                intent.extras ?: throw IllegalStateException("Activity $activity has null extras in $intent")
            } else {
                null
            }
            return extras ?: throw IllegalStateException("Activity $activity has a null Intent")
        }
    }

    private class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
        override fun invoke(): ViewModelStore = activity.viewModelStore
    }

    private class ViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
        override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
    }

    /**
     * With a null producer, as passed below, this falls back to the activity's default creation
     * extras.
     */
    private class CreationExtrasProvider(
        private val creationExtrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : Function0<CreationExtras> {
        override fun invoke(): CreationExtras = creationExtrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

    companion object

    /**
     * NavArgsLazy builds the args from the extras bundle on first access and reuses them after
     * that.
     */
    private val args by NavArgsLazy(CatalogZoomProductActivityArgs::class, IntentExtrasProvider(this))

    override val viewBinding by ViewBindingProperty(this)

    /**
     * Resolved on first access from the activity's ViewModelStore using its default factory, so
     * the same instance survives configuration changes.
     */
    override val viewModel by ViewModelLazy(
        CatalogZoomProductViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    private val isZoomed: Boolean
        get() = !viewBinding.imageView.isZoomed

    /**
     * Zoom is reset first so a new image does not keep the previous scale. Both outcomes start the
     * postponed enter transition, so a failed load does not leave it waiting.
     */
    private fun loadImage(url: String) {
        viewBinding.imageView.resetZoom()
        viewBinding.imageView.loadImage(
            url = url,
            onReadyListener = { startPostponedEnterTransition() },
            onFailedListener = { startPostponedEnterTransition() }
        )
    }

    override fun onBackPressed() {
        if (!isZoomed) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A blank URL ends the screen before any image load or handler wiring.
        if (args.url.isBlank()) {
            finishAfterTransition()
            return
        }
        loadImage(args.url)

        viewBinding.run {
            setOnBackClick {
                if (isZoomed) {
                    finishAfterTransition()
                } else {
                    finish()
                }
            }
            setOnCloseClick {
                val imageView = viewBinding.imageView
                // Step down by a fifth of the maximum zoom, never below the minimum zoom
                val zoom = imageView.currentZoom - imageView.maxZoom / 5
                // Keeps the current scroll position so the zoom changes around the point in view.
                // For example, maxZoom 5, currentZoom 1.5 and minZoom 1 give 0.5, which is raised
                // to 1.
                imageView.setZoomAnimated(
                    if (zoom < imageView.minZoom) imageView.minZoom else zoom,
                    imageView.scrollPosition.x,
                    imageView.scrollPosition.y
                )
            }
            setOnShareClick {
                val imageView = viewBinding.imageView
                // Steps up by the same fifth of maxZoom with no bound applied here. For example,
                // maxZoom 5 and currentZoom 2 request 3.
                imageView.setZoomAnimated(
                    imageView.currentZoom + imageView.maxZoom / 5,
                    imageView.scrollPosition.x,
                    imageView.scrollPosition.y
                )
            }
            // The cart and next buttons are hidden on this screen.
            fabCart.visibility = View.GONE
            fabNext.visibility = View.GONE
        }
    }
}
