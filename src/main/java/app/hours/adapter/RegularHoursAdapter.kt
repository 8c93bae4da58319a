/*
 * Shows the regular weekly schedule in a RecyclerView, one item_opening_hour row per entry. Rows
 * are inflated unattached in onCreateViewHolder. onBindViewHolder passes the entry at that
 * position to the holder, which writes the weekday name and then the hour range or the closed
 * label.
 */
package app.hours.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.R
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.route.dialog.RegularHourArgs
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * One row per weekday: the day name, then its opening hours or the closed label.
 */
class RegularHoursAdapter(private val hours: List<RegularHourArgs>) :
    RecyclerView.Adapter<RegularHoursAdapter.HourViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourViewHolder =
        HourViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_opening_hour, parent, false))

    override fun onBindViewHolder(holder: HourViewHolder, position: Int) = holder.bind(hours[position])

    override fun getItemCount(): Int = hours.size

    class HourViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val day: TextView = view.findViewById(R.id.openingHourDay)
        private val value: TextView = view.findViewById(R.id.openingHourValue)

        fun bind(hour: RegularHourArgs) {
            // The full weekday name is read in the default locale each time a row is bound.
            day.text = hour.day.getDisplayName(TextStyle.FULL, Locale.getDefault())
            // An open entry shows its start and end as "HH:mm - HH:mm". A null start or end
            // appears as the word null through the safe call; closed entries show the shared
            // closed label.
            value.text = when (hour) {
                is RegularHourArgs.Open -> "${hour.startHour?.format(HOUR_FORMAT)} - ${hour.endHour?.format(HOUR_FORMAT)}"
                is RegularHourArgs.Close -> itemView.context.getString(CoreResourceIds.status_closed)
            }
        }
    }

    /**
     * A single 24-hour formatter, for example 08:05, reused across all rows.
     */
    private companion object {
        val HOUR_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
