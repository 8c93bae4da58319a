/*
 * Holds the product detail screen state as an immutable data class that implements
 * ProductStateContract, plus two helpers that turn its fields into display text. The allergen
 * helper reads the first feature group typed ALLERGENS and builds a label with a bold prefix. The
 * warranty helper picks a string resource based on whether the duration contains the zero marker.
 * Both helpers only read fields, so callers can use them in any order after construction.
 */
package app.product.detail

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.offer.ProductFlapState
import app.offer.ProductStateContract
import app.bundle.BundleItemProductUi
import app.order.common.StringResources as StringR
import app.util.toHtmlSpanned
import fr.tortevio.mobileapps.product.shared.v0.AppPdpIcon
import fr.tortevio.mobileapps.product.shared.v0.AppPdpRating
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSellingStructure
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSubFeature

data class ProductDetailUi(
    val id: String,
    val ean: String?,
    val name: String,
    val imageUrl: String?,
    val imageGalleryUrls: List<String>?,
    val description: String,
    val shortDescription: String?,
    val warrantyDuration: String?,
    val headerFlap: ProductFlapState?,
    val rating: AppPdpRating?,
    val icons: List<AppPdpIcon>?,
    val nutriscore: String?,
    val packagingFeatures: List<String>?,
    val legalNotice: String?,
    val offerState: List<Offer>,
    val isNotSold: Boolean,
    val variants: List<VariantLabel>,
    val variantIdSelected: String?,
    val repairabilityFeatureState: ImageBadge.Repairability?,
    val energyClassFeatureState: ImageBadge.EnergyClass?,
    val medias: List<ProductMedia>?,
    val featureGroups: List<FeatureItem>?,
    val bundles: List<BundleItemProductUi>,
    val shelve: AppPdpSellingStructure?,
    val sku: String,
    val shareUrl: String?,

): ProductStateContract {
    /**
     * False when warrantyDuration is null; it is a substring match, so any value that contains the
     * marker counts as zero.
     */
    val hasZeroWarranty = warrantyDuration?.contains(ZERO_WARRANTY_DURATION) == true

    fun buildAllergensLabel(): SpannableStringBuilder? {
        // Returns null when featureGroups is null or no group has type ALLERGENS, and only the
        // first matching group is used.
        val allergens = featureGroups?.find { it.feature.type == "ALLERGENS" } ?: return null
        // Keeps only Default sub-features that have a description and joins them with ", "; a null
        // feature list leaves only the label.
        val allergensList = allergens.feature.features?.filterIsInstance<AppPdpSubFeature.Default>()
            ?.mapNotNull { it.description }
            ?.joinToString(separator = ", ")

        return SpannableStringBuilder().apply {
            val boldStart = length
            append(allergens.feature.label.orEmpty())
            append(" ")
            append(":")
            append(" ")
            // The exclusive end keeps the allergen list appended next outside the span, so only
            // the label and " : " are bold.
            setSpan(StyleSpan(Typeface.BOLD), boldStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append(allergensList.orEmpty())
        }
    }

    fun getWarrantyText(context: Context): CharSequence? {
        return warrantyDuration?.let {
            if (hasZeroWarranty) {
                val warrantyText = context.getString(StringR.product_detail_warranty_0)
                warrantyText.toHtmlSpanned()
            } else {
                // Removes every P and M, so for example "P24M" becomes "24" before it is
                // formatted.
                val duration = warrantyDuration.replace("P", "").replace("M", "")
                context.getString(StringR.product_detail_warranty, duration)
            }
        }
    }

    companion object {
        private const val ZERO_WARRANTY_DURATION = "P0D"
    }

}
