/*
 * Lists store features as tappable rows with a colored icon, a title and a subtitle, all taken
 * from resource ids in each FeatureUi. RecyclerView sizes the list from features, inflates one row
 * layout per holder and binds the item at each position, and a tap passes the bound item to the
 * callback.
 */
package com.tortevio.storemode.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.storemode.detail.model.FeatureUi
import com.google.android.material.imageview.ShapeableImageView
import app.res.LayoutIds
import app.order.common.ViewIds

class FeatureAdapter(
    private val features: List<FeatureUi>,
    private val onClick: (FeatureUi) -> Unit
) : RecyclerView.Adapter<FeatureAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_feature, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(features[position])
    }

    override fun getItemCount(): Int = features.size

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private val featureWrapper: View = itemView.findViewById(ViewIds.feature_wrapper)
        private val ivIcon = itemView.findViewById<ShapeableImageView>(ViewIds.feature_icon)
        private val title: TextView = itemView.findViewById(ViewIds.feature_title)
        private val subtitle: TextView = itemView.findViewById(ViewIds.feature_subtitle)

        fun onBind(state: FeatureUi) {
            // Обробник натискання на позицію переліку
            featureWrapper.setOnClickListener {
                onClick(state)
            }

            // Колір фона зображення
            ivIcon.setBackgroundColor(ContextCompat.getColor(context, state.backgroundColor))

            // Зображення
            ivIcon.setImageResource(state.icon)

            // Заголовок
            title.text = context.getString(state.title)

            // Підзаголовок
            subtitle.text = context.getString(state.subtitle)
        }
    }
}
