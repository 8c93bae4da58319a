package app.notification

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemNotificationBinding
import app.ui.extensions3.setTextOrHide

class NotificationViewHolder(private val binding: ItemNotificationBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Reading this before the first bind throws, because it is lateinit.
     */
    lateinit var subscriptionId: String
    private var checked: Boolean = false
        private set

    fun bind(notificationParameterUi: NotificationParameterUi) {
        subscriptionId = notificationParameterUi.subscriptionId
        // Set from isAllNotificationsParameter, not isChecked, so isChecked() reports that flag
        // rather than the checkbox state.
        checked = notificationParameterUi.isAllNotificationsParameter

        binding.title.setTextOrHide(notificationParameterUi.title)
        binding.description.setTextOrHide(notificationParameterUi.description)
        binding.checkBox.isChecked = notificationParameterUi.isChecked
        binding.checkBox.setOnClickListener {
            notificationParameterUi.onClick()
        }
    }

    fun isChecked(): Boolean {
        return checked
    }

    /**
     * Updates only the checkbox. It does not change checked or the item's isChecked.
     */
    fun setChecked(isChecked: Boolean) {
        binding.checkBox.isChecked = isChecked
    }
}
