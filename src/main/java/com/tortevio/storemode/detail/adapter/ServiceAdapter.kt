/*
 * Lists store services as rows with an icon and a title, where some rows are tappable and show a
 * right arrow. RecyclerView sizes the list from services and binds the item at each position. The
 * isClickable flag on each ServiceUi controls both the arrow and whether a tap reaches the
 * callback.
 */
package com.tortevio.storemode.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.setVisible
import com.tortevio.storemode.detail.model.ServiceUi
import app.res.LayoutIds
import app.order.common.ViewIds

class ServiceAdapter(
    private val services: List<ServiceUi>,
    private val onClick: (ServiceUi) -> Unit
) : RecyclerView.Adapter<ServiceAdapter.ItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_service, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.onBind(services[position])
    }

    override fun getItemCount(): Int = services.size

    inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private val ivIcon: ImageView = itemView.findViewById(ViewIds.service_icon)
        private val title: TextView = itemView.findViewById(ViewIds.service_title)
        private val arrowRight: ImageView = itemView.findViewById(ViewIds.arrow_right)

        fun onBind(state: ServiceUi) {
            // Обробник натискання на позицію переліку
            itemView.setOnClickListener {
                if (state.isClickable) {
                    onClick(state)
                }
            }

            // Клікабельність позиції переліку
            arrowRight.setVisible(state.isClickable)

            // Зображення
            ivIcon.setImageResource(state.icon)

            // Заголовок
            title.text = context.getString(state.title)
        }
    }
}
