/*
 * Shows a store's catalogs as a list of rows, each with a cover image and an availability period,
 * and reports a tap with the tapped catalog and its index in the list. RecyclerView sizes the list
 * from catalogs, inflates one row layout per holder and binds the item at each position through
 * ItemHolder.onBind.
 */
package com.tortevio.storemode.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions3.loadRoundedImage
import com.tortevio.catalog.model.ui.CatalogPreviewUi
import storemoderes.OfferStateMapper
import catalogres.CatalogViewIds
import catalogres.CatalogLayoutIds

/**
 * Адаптер переліку каталогів магазину.
 */
class CatalogAdapter(
    private val catalogs: List<CatalogPreviewUi>,
    private val onClick: (CatalogPreviewUi, Int) -> Unit
) : RecyclerView.Adapter<CatalogAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(CatalogLayoutIds.item_catalog, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(catalogs[position])
    }

    override fun getItemCount(): Int = catalogs.size

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private val catalogRoot: ConstraintLayout = itemView.findViewById(CatalogViewIds.catalog_root)
        private val catalogImage: ImageView = itemView.findViewById(CatalogViewIds.catalog_image)
        private val availabilityDate: TextView =
            itemView.findViewById(CatalogViewIds.availability_date)

        fun onBind(state: CatalogPreviewUi) {
            // Обробник натискання на позицію переліку
            catalogRoot.setOnClickListener {
                // The listener is replaced on each bind, so a recycled row reports the catalog it
                // shows now. The index is looked up at tap time with indexOf, which compares by
                // equals, so equal duplicates report the index of the first one.
                onClick(state, catalogs.indexOf(state))
            }

            // Зображення каталога
            catalogImage.loadRoundedImage(state.coverUrl)

            // Період доступності
            val availability = context.getString(
                OfferStateMapper.catalog_availability,
                state.dateStart,
                state.dateEnd
            )
            availabilityDate.text = availability
        }
    }
}
