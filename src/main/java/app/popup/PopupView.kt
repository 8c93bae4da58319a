/*
 * Inflates the popup layout and fills its texts and product image from a BombProductUi. The caller
 * attaches view wherever it shows the popup. The close icon calls onDismissed, which is read at
 * click time, so it can be set or replaced after construction.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import designsystem.AppDrawables
import app.home.store.BombProductUi
import app.res.LayoutIds
import com.tortevio.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

class PopupView(
    context: Context,
    private val data: BombProductUi,
    var onDismissed: (() -> Unit)? = null,
) {

    /**
     * Inflated without a parent, so the view starts unattached and layout params from the layout's
     * root element are not applied.
     */
    val view: View = LayoutInflater.from(context).inflate(LayoutIds.popup, null, false)

    init {
        view.apply {
            findViewById<TextView>(R.id.popupTitle).text = data.content.introduction
            findViewById<TextView>(R.id.popupSubtitle).text = data.content.main
            findViewById<TextView>(R.id.popupButtonText).text = data.content.flap
            findViewById<TextView>(R.id.popupDescription).text = data.content.explanationOffer
            // The close icon is looked up as nullable. If the layout lacks it, no dismiss listener
            // is set.
            findViewById<ImageView?>(R.id.popupClose)?.setOnClickListener {
                onDismissed?.invoke()
            }

            // The Glide request is bound to this view. SIZE_ORIGINAL loads the image at its source
            // dimensions instead of the image view's size, and the placeholder shows until the
            // image loads.
            Glide.with(this).load(data.content.productUrl)
                .placeholder(AppDrawables.placeholder)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(findViewById<ImageView>(R.id.popupImage))
        }
    }
}
