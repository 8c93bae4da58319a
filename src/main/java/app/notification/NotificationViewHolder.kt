/*
 * Binds one notification setting row. It copies the item's subscription id and all-notifications
 * flag into the holder, then sets or hides the title and description and sets the checkbox. A
 * checkbox click runs the item's onClick. The holder's own isChecked reads and writes only the
 * checkbox.
 */
package app.notification

import androidx.recyclerview.widget.RecyclerView
import com.tortevio.notification.databinding.ItemNotificationBinding
import app.ui.extensions3.setTextOrHide

class NotificationViewHolder(private val binding: ItemNotificationBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Only bind sets this, so reading it before the first bind throws.
     */
    lateinit var subscriptionId: String
    var isAllNotificationsItem: Boolean = false
        private set

    fun bind(notificationParameterUi: NotificationParameterUi) {
        subscriptionId = notificationParameterUi.subscriptionId
        isAllNotificationsItem = notificationParameterUi.isAllNotificationsParameter

        binding.title.setTextOrHide(notificationParameterUi.title)
        binding.description.setTextOrHide(notificationParameterUi.description)
        binding.checkBox.isChecked = notificationParameterUi.isChecked
        binding.checkBox.setOnClickListener {
            notificationParameterUi.onClick()
        }
    }

    /**
     * Reads and updates only the checkbox, not the item's isChecked.
     */
    var isChecked: Boolean
        get() = binding.checkBox.isChecked
        set(isChecked) {
            binding.checkBox.isChecked = isChecked
        }
}
