/*
 * Shows a list of exceptional dates in a RecyclerView, one item_opening_hour row per entry.
 * onCreateViewHolder inflates a row without attaching it, and onBindViewHolder hands the entry at
 * that position to the holder. The holder writes the date, then either the hour range or the
 * closed label, depending on the entry's subtype.
 */
package app.hours.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.R
import com.tortevio.core.CoreResourceIds
import com.tortevio.core.route.dialog.ExceptionalHourArgs
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * One row per exceptional date: the date, then its opening hours or the closed label.
 */
class ExceptionalHoursAdapter(private val hours: List<ExceptionalHourArgs>) :
    RecyclerView.Adapter<ExceptionalHoursAdapter.HourViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourViewHolder =
        HourViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_opening_hour, parent, false))

    override fun onBindViewHolder(holder: HourViewHolder, position: Int) = holder.bind(hours[position])

    override fun getItemCount(): Int = hours.size

    class HourViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val date: TextView = view.findViewById(R.id.openingHourDay)
        private val value: TextView = view.findViewById(R.id.openingHourValue)

        fun bind(hour: ExceptionalHourArgs) {
            // The date is written in the default locale's full style, which spells out the weekday
            // and month names.
            date.text = hour.date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))
            // An open entry from 09:00 to 19:30 shows "09:00 - 19:30". A null start or end is
            // printed as the word null, because the safe call yields null inside the template.
            value.text = when (hour) {
                is ExceptionalHourArgs.Open -> "${hour.startHour?.format(HOUR_FORMAT)} - ${hour.endHour?.format(HOUR_FORMAT)}"
                is ExceptionalHourArgs.Close -> itemView.context.getString(CoreResourceIds.status_closed)
            }
        }
    }

    /**
     * One formatter shared by every row: a 24-hour clock with two-digit hours and minutes.
     */
    private companion object {
        val HOUR_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
    }
}
