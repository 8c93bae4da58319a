/*
 * Lists exceptional opening hours in a RecyclerView, one row per ExceptionalHourUi. Each row shows
 * an open or closed status in a matching color, plus the formatted date. Tapping a row passes that
 * entry to onClick.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import theme.PriceColorRes
import app.home.store.ExceptionalHourUi
import app.res.LayoutIds
import app.res.ViewResourceIds
import com.tortevio.core.CoreResourceIds

class HoursAdapter(private val hours: List<ExceptionalHourUi>, private val onClick: (ExceptionalHourUi) -> Unit ) : RecyclerView.Adapter<HoursAdapter.HoursViewHolder>() {

    override fun onBindViewHolder(holder: HoursViewHolder, position: Int) {
        val hourUi = hours[position]
        holder.bind(hourUi)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HoursViewHolder {
        return HoursViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.hourItem, parent, false))
    }

    override fun getItemCount(): Int = hours.size

    inner class HoursViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = view.findViewById(ViewResourceIds.hourStatus)
        private val subtitleView: TextView = view.findViewById(ViewResourceIds.hourDate)
        /**
         * Read from itemView on each access, so it is the context of the view the holder currently
         * owns.
         */
        private val context: Context
            get() = itemView.context

        /**
         * The parameter is a single entry and shadows the adapter's hours list inside this method.
         */
        fun bind(hours: ExceptionalHourUi) {
            itemView.setOnClickListener { onClick.invoke(hours) }
            // isOpen picks both the status string and, on the next lines, its color resource, so
            // the two always agree.
            val textState = if(hours.isOpen) context.getString(CoreResourceIds.textOpen)  else context.getString(CoreResourceIds.textClosed)
            titleView.text =  textState
            titleView.setTextColor(ContextCompat.getColor(context, if ( hours.isOpen) PriceColorRes.openColor else PriceColorRes.closedColor))
            subtitleView.text = hours.dateFormatted
        }
    }
}
