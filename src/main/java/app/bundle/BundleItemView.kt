/*
 * Displays one bundle product and turns its clicks into events. bind fills the image, label, price
 * and warranty text from a BundleItemProductUi and attaches listeners that capture that same data.
 * Both click handlers push into one private subject, which subscribers read through onItemClicked.
 */
package app.bundle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.BundleItemBinding
import app.ui.extensions3.loadRoundedImage
import app.ui.extensions3.setTextOrHide
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.order.common.StringResources
import app.util.toHtmlSpanned

/**
 * Conteneur d'un produit du bundle
 */
class BundleItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: BundleItemBinding = BundleItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A PublishSubject delivers only to current subscribers, so clicks made before anyone
     * subscribes are dropped.
     */
    private val itemEvents: PublishSubject<BundleItemEvent> = PublishSubject.create()
    /**
     * hide() keeps callers from casting back to the subject and emitting events themselves.
     */
    val onItemClicked: Observable<BundleItemEvent> = itemEvents.hide()

    /**
     * Can be called again when the view is reused; the new listeners replace the old ones, so
     * later clicks carry the newest data.
     */
    fun bind(data: BundleItemProductUi) {
        with(binding) {
            root.isClickable = true
            root.setOnClickListener { onRootClick(data, it) }

            ivIcon.loadRoundedImage(url = data.imageUrl)
            tvLabel.setTextOrHide(data.name)
            tvPrice.setTextOrHide(data.priceUi?.price?.format())
            tvWarantly.setOnClickListener { onWarrantyClick(data, it) }
            tvWarantly.setTextOrHide(formatWarranty(data.warrantyDuration, context))
        }

    }


    private fun onRootClick(
        data: BundleItemProductUi,
        v: View
    ) {

        itemEvents.onNext(BundleItemEvent.ItemSelected(data))
    }

    private fun onWarrantyClick(
        data: BundleItemProductUi,
        v: View
    ) = itemEvents.onNext(BundleItemEvent.WarrantyClicked(data))


    // La durée est une période ISO-8601 : "P0D" a son propre libellé, sinon "P" et "M" sont retirés
    private fun formatWarranty(warrantyDuration: String?, context: Context) = when {
        warrantyDuration == null -> null
        warrantyDuration.startsWith("P0D") -> context.getString(StringResources.warrantyWithoutDuration).toHtmlSpanned()
        else -> {
            // For example "P12M" becomes "12M" here and "12" on the next line, which then fills
            // the months string.
            val withoutP = warrantyDuration.replace("P", "")
            val sansP2 = withoutP.replace("M", "")
            context.getString(StringResources.warrantyMonths, sansP2)
        }
    }


}
