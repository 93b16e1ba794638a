/*
 * The adapter owns the notification list and changes it only through addToList, removeAt and
 * clear, each followed by the matching notify call. onBindViewHolder fills a row from one
 * notification and works out its age through getElapsedTime. A click reports the holder's position
 * at the moment of the tap.
 */
package com.evribex.mailbox.ui.notifications_screen.adapter

import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.NotificationItemLayoutBinding
import com.evribex.mailbox.model.response.NotificationItem
import com.evribex.mailbox.utils.DateTimeFormatUtils

/**
 * Lists notifications, newest page appended last. Unread ones have a bold title. A tap reports
 * the notification with its position, which the caller uses to restyle the row once it is read.
 */
class NotificationsAdapter(
    private val activity: FragmentActivity,
    private val onNotificationClicked: (notification: NotificationItem, position: Int) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    /**
     * Only the methods below change this list, so RecyclerView's notion of its contents stays in
     * step with it.
     */
    private val notifications: MutableList<NotificationItem> = mutableListOf()

    fun addToList(items: List<NotificationItem>) {
        val start = notifications.size
        notifications.addAll(items)
        // Only the new range is announced: with 20 rows shown, adding 10 gives start 20 and count
        // 10.
        notifyItemRangeInserted(start, items.size)
    }

    /**
     * The position must be within 0 until size, or removeAt throws.
     */
    fun removeAt(position: Int) {
        notifications.removeAt(position)
        notifyItemRemoved(position)
    }

    fun clear() {
        notifications.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_item_layout, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        with(holder.binding) {
            notificationTitleText.text = notification.title
            notificationContentText.text = notification.body
            // A missing read flag counts as unread.
            notificationTitleText.setTypeface(
                null,
                if (notification.isRead == 1) Typeface.NORMAL else Typeface.BOLD
            )
            notificationTimeText.text = getElapsedTime(notification.createdAt)
            notificationItemLayout.setOnClickListener {
                // adapterPosition is read at the moment of the tap, so it reflects rows removed
                // since this row was bound.
                onNotificationClicked(notification, holder.adapterPosition)
            }
        }
    }

    /**
     * Time since the notification was created, such as "3h" or "2d". A missing or unreadable date
     * shows nothing.
     */
    private fun getElapsedTime(createdAt: String?): String {
        if (createdAt.isNullOrEmpty()) return ""
        return try {
            // Android O (API 26) and later use the formatter that takes the activity; older
            // versions use the other one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                DateTimeFormatUtils.getTimeDifferenceForApiHigherThanO(activity, createdAt)
            else
                DateTimeFormatUtils.getTimeDifferenceForApiLessThanO(createdAt)
        } catch (e: Exception) {
            ""
        }
    }

    override fun getItemCount(): Int = notifications.size

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: NotificationItemLayoutBinding = NotificationItemLayoutBinding.bind(itemView)
    }
}
