/*
 * Lists exceptions to the regular opening hours, one row per entry, showing whether the store is
 * open or closed and the formatted date. RecyclerView sizes the list from hours and binds the
 * entry at each position. A tap passes the entry itself, without its position, to the callback
 * given at construction. Rows are recycled, so onBind sets each view on every bind.
 */
package com.tortevio.storemode.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.core.CoreResourceIds
import com.tortevio.storemode.detail.model.ExceptionalHourUi
import theme.PriceColorRes
import app.res.LayoutIds
import app.order.common.ViewIds

/**
 * Адаптер переліку винятків у годинах роботи.
 */
class ExceptionalHourAdapter(
    private val hours: List<ExceptionalHourUi>,
    private val onClick: (ExceptionalHourUi) -> Unit
) : RecyclerView.Adapter<ExceptionalHourAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_exceptional_hour, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(hours[position])
    }

    override fun getItemCount(): Int = hours.size

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private val openClose: TextView = itemView.findViewById(ViewIds.open_close)
        private val date: TextView = itemView.findViewById(ViewIds.exceptional_date)

        fun onBind(state: ExceptionalHourUi) {
            // Обробник натискання на позицію переліку
            itemView.setOnClickListener {
                onClick(state)
            }

            // Статус: відчинено / зачинено
            openClose.text = if (state.isOpen) {
                context.getString(CoreResourceIds.status_open)
            } else {
                context.getString(CoreResourceIds.status_closed)
            }
            openClose.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (state.isOpen) {
                        PriceColorRes.status_open_color
                    } else {
                        PriceColorRes.status_closed_color
                    }
                )
            )

            // Дата робочого часу
            date.text = state.dateFormatted
        }
    }
}
