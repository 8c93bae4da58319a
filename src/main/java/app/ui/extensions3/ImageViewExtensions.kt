/*
 * Helpers for views and LiveData: a debounced text listener, drawing a drawable resource into a
 * bitmap, Glide image loading with placeholders and corner transforms, and event observing.
 * loadImage builds the shared Glide request with a crossfade, placeholder and callbacks and starts
 * it at once; the rounded and cornered variants call it and then load the same request again with
 * transforms added. A null url skips Glide and shows the placeholder drawable directly.
 */
package app.ui.extensions3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.Glide
import app.event.Event
import app.event.EventObserver
import app.image.glide.GlideRequestBuilder
import app.image.glide.GlideTransforms
import app.image.glide.GlideUtils
import designsystem.AppDrawables

/**
 * Debounces edits: each change cancels the pending job and starts a new one, so function runs
 * once, with trimmed text, only after milliseconds pass with no further edit. With 300 ms and a
 * second keystroke 100 ms after the first, only the second job fires. The watcher is returned so
 * the caller can remove it.
 */
fun EditText.addDelayListener(milliseconds: Long, function: (String) -> Unit): TextWatcher {
    val textWatcher = object : TextWatcher {
        private var job: Job? = null

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(text: Editable) {
            job?.cancel()
            // GlobalScope.launch runs on Dispatchers.Default, so function is called off the main
            // thread.
            job = GlobalScope.launch {
                delay(milliseconds)
                if (isActive) {
                    // The Editable is live, so this reads the text as it is when the job runs.
                    function(text.toString().trim())
                }
            }
        }
    }
    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * Returns null when the resource cannot be loaded; otherwise draws it at its intrinsic size into
 * an ARGB_8888 bitmap, with bounds set first because draw paints into them.
 */
@DrawableRes
fun Int.getDrawableBitmap(context: Context): Bitmap? {
    val vectorDrawable = ContextCompat.getDrawable(context, this)
    if (vectorDrawable != null) {
        vectorDrawable.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return bitmap
    }
    return null
}

fun ImageView.loadImage(
    url: String,
    onReadyListener: (() -> Unit)? = null,
    onFailedListener: (() -> Unit)? = null
): GlideRequestBuilder<Drawable> {
    // A 300 ms crossfade; setCrossFadeEnabled(true) also fades out the placeholder instead of
    // drawing the image over it.
    val factory: DrawableCrossFadeFactory =
        DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
    // Starts the load into this view and returns the request, so a caller can load it again with transforms.
    return GlideUtils.getRequestManager(context)
        .load(url)
        .transition(withCrossFade(factory))
        .placeholder(AppDrawables.placeholder)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on to handle the failure on the target; the
                // callback only observes.
                onFailedListener?.invoke()
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide still set the drawable on the view after the
                // callback.
                onReadyListener?.invoke()
                return false
            }
        }).also { it.into(this) }
}

fun ImageView.loadRoundedImage(
    url: String?,
    cornersRadius: Int? = 0,
    fitCenter: Boolean = false,
    onReadyListener: (() -> Unit)? = null,
    onFailedListener: (() -> Unit)? = null
) {
    if (url != null) {
        // A null or non-positive radius leaves the transform block null, so the plain request is
        // loaded; radius 8 with fitCenter false yields CenterCrop then RoundedCorners(8).
        val glideRequest = loadImage(url, onReadyListener, onFailedListener)

        (cornersRadius?.takeIf { it > 0 })?.let {
            // Scaling comes before rounding so the corners are cut on the final image size.
            if (fitCenter) glideRequest.applyTransforms(FitCenter(), RoundedCorners(it))
            else glideRequest.applyTransforms(CenterCrop(), RoundedCorners(it))
        }.also {
            it?.into(this) ?: glideRequest.into(this)
        }
    } else {
        setImageDrawable(ContextCompat.getDrawable(context, AppDrawables.placeholder))
    }
}

fun ImageView.loadRoundedCorners(
    url: String?,
    topLeft: Float = 0F,
    topRight: Float = 0F,
    bottomLeft: Float = 0F,
    bottomRight: Float = 0F,
    fitCenter: Boolean = false,
    onReadyListener: (() -> Unit)? = null,
    onFailedListener: (() -> Unit)? = null
) {
    if (url != null) {
        // Glide's GranularRoundedCorners takes topLeft, topRight, bottomRight, bottomLeft, hence
        // bottomRight is passed before bottomLeft.
        val glideRequest = loadImage(url, onReadyListener, onFailedListener)

        (if (fitCenter)
            glideRequest.applyTransforms(
                FitCenter(),
                GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)
            )
        else
            glideRequest.applyTransforms(
                CenterCrop(),
                GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)
            )).into(this)


    } else {
        setImageDrawable(ContextCompat.getDrawable(context, AppDrawables.placeholder))
    }
}

fun ImageView.loadTopCorners(
    url: String?,
    cornersRadiusTop: Float = 0F,
    cornersRadiusBottom: Float = 0F
) {
    if (url != null) {
        // Both top corners take cornersRadiusTop and both bottom corners cornersRadiusBottom,
        // applied before GlideTransforms.topCropCorners.
        loadImage(url)
            .applyTransforms(
                GranularRoundedCorners(
                    cornersRadiusTop, cornersRadiusTop,
                    cornersRadiusBottom, cornersRadiusBottom
                ),
                GlideTransforms.topCropCorners
            )
            .into(this)
    } else {
        setImageDrawable(ContextCompat.getDrawable(context, AppDrawables.placeholder))
    }
}

fun ImageView.loadPlaceholder(url: String) {
    Glide.with(this)
        .load(url)
        .placeholder(AppDrawables.placeholder)
        .into(this)
}

fun <T> LiveData<Event<T>>.observeEvents(
    owner: LifecycleOwner,
    block: (T) -> Unit
) {
    // LiveData delivers only while owner is at least STARTED and removes the observer when the
    // owner is destroyed.
    observe(owner, EventObserver {
        block(it)
    })
}
