/*
 * Shows a fixed list of notification settings in a RecyclerView. Each created holder inflates its
 * own item binding, and each bind fills the holder from the item at that position. Every bind also
 * adds the holder to the public holders list.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tortevio.notification.databinding.ItemNotificationBinding

class NotificationAdapter(
    private val items: List<NotificationParameterUi>,
) : RecyclerView.Adapter<NotificationViewHolder>() {
    /**
     * Grows by one on each bind. A recycled holder that is bound again is added again, so the list
     * can repeat holders.
     */
    val holders: MutableList<NotificationViewHolder> = ArrayList()

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
        holders.add(holder)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NotificationViewHolder {
        val bind =
            ItemNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NotificationViewHolder(bind)
    }

    override fun getItemCount() = items.size
}
