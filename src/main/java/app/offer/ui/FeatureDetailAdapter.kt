/*
 * Lists a feature's details inside one section. A Nutritional feature shows the attributes of its
 * first nutritional container, and any other feature shows its Default sub-features. The feature's
 * kind alone picks one view type for every row, and the create and bind steps branch on that type
 * and on the holder class.
 */
package app.offer.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.DefaultSubFeatureBinding
import app.binding2.NutritionalAttributeBinding
import fr.tortevio.mobileapps.product.shared.v0.AppPdpFeature
import fr.tortevio.mobileapps.product.shared.v0.AppPdpNutritionalAttribute
import fr.tortevio.mobileapps.product.shared.v0.AppPdpSubFeature

internal class FeatureDetailAdapter(
    private val feature: AppPdpFeature,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val subFeatures: List<AppPdpSubFeature>? = feature.features
    /**
     * Only the first NutritionalAttributeContainer counts. No sub-features, or no container among
     * them, gives an empty list and zero rows.
     */
    private val nutritionalAttributes: List<AppPdpNutritionalAttribute> = this.subFeatures
        ?.filterIsInstance<AppPdpSubFeature.NutritionalAttributeContainer>()
        ?.firstOrNull()
        ?.nutritionalAttribute
        ?: listOf()
    /**
     * For sub-features [Default A, Container with 3 attributes, Default B], a Nutritional feature
     * gives 3 rows and any other feature gives 2. Null sub-features give 0.
     */
    override fun getItemCount(): Int =
        if (feature is AppPdpFeature.Nutritional) {
            nutritionalAttributes
        } else {
            subFeatures
                ?.filterIsInstance<AppPdpSubFeature.Default>()
        }
            ?.size
            ?: 0

    override fun getItemViewType(position: Int): Int =
        if (feature is AppPdpFeature.Nutritional) {
            VIEW_TYPE_NUTRITIONAL
        } else {
            VIEW_TYPE_DEFAULT
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NutritionalAttributeViewHolder) {
            holder.bind(
                state = nutritionalAttributes[position],
                position = position
            )
        } else if (holder is DefaultSubFeatureViewHolder) {
            // Filters again on each bind with the same rule as getItemCount, so position indexes
            // the same Default-only list that was counted.
            holder.bind(
                state = (subFeatures ?: listOf())
                    .filterIsInstance<AppPdpSubFeature.Default>()[position],
                position = position
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_NUTRITIONAL -> NutritionalAttributeViewHolder(
                NutritionalAttributeBinding.inflate(inflater, parent, false)
            )

            else -> DefaultSubFeatureViewHolder(
                binding = DefaultSubFeatureBinding.inflate(inflater, parent, false)
            )
        }
    }

    companion object {
        private const val VIEW_TYPE_NUTRITIONAL = 1
        private const val VIEW_TYPE_DEFAULT = 0
    }
}
