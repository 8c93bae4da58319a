/*
 * Shows fuel types with their prices as a read-only list, with no click handling. Each FuelUi
 * supplies the row's background tint, the name string resource, the formatted price and one text
 * color. RecyclerView sizes the list from fuels and binds the item at each position into its
 * holder.
 */
package com.tortevio.storemode.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.setBackgroundTintRes
import com.tortevio.storemode.detail.model.FuelUi
import app.res.LayoutIds
import app.order.common.ViewIds

class FuelAdapter(
    private val fuels: List<FuelUi>
) : RecyclerView.Adapter<FuelAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_fuel, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(fuels[position])
    }

    override fun getItemCount(): Int = fuels.size

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val fuelName: TextView = itemView.findViewById(ViewIds.fuel_name)
        private val fuelPrice: TextView = itemView.findViewById(ViewIds.fuel_price)

        fun onBind(state: FuelUi) {
            // Колір фону позиції
            itemView.setBackgroundTintRes(state.backgroundColor)

            // Назва пального
            fuelName.text = fuelName.context.getString(state.textResource)
            // Name and price share one textColor resource, resolved the same way for both, so the
            // two always match.
            fuelName.setTextColor(
                ContextCompat.getColor(fuelName.context, state.textColor)
            )

            // Ціна пального
            fuelPrice.text = state.priceFormatted
            fuelPrice.setTextColor(
                ContextCompat.getColor(fuelPrice.context, state.textColor)
            )
        }
    }
}
