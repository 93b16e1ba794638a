package com.evribex.mailbox.ui.pending_consolidation_screen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.evribex.mailbox.R
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ItemPendingConsolidateDetailsBinding
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.utils.DateTimeFormatUtils
import com.evribex.mailbox.utils.MailItemsUtils

/**
 * Lists the mail items of one consolidation with their thumbnail, sender, received date and
 * number of scanned pages. A tap reports the item's position.
 */
class ConsolidationsItemsAdapter(
    private val onItemClicked: (position: Int) -> Unit
) : RecyclerView.Adapter<ConsolidationsItemsAdapter.MailItemViewHolder>() {

    private val mailItems: MutableList<MailItemModel> = mutableListOf()

    fun addToList(items: ArrayList<MailItemModel>) {
        val start = mailItems.size
        mailItems.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        mailItems.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pending_consolidate_details, parent, false)
        return MailItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: MailItemViewHolder, position: Int) {
        val item = mailItems[position]
        val context = holder.itemView.context
        with(holder.binding) {
            // A missing user_item counts as read for the icon.
            typeIcon.setImageDrawable(
                MailItemsUtils.getMailIcon(
                    context, item.item_type_id, item.item_mail.last_status_id,
                    item.user_item?.is_read ?: 1, item, true
                )
            )
            val senderName = item.item_mail.sender_name
            typeName.text = if (senderName.isNullOrEmpty())
                MailItemsUtils.getNameByType(context, item.item_type_id)
            else senderName
            date.text = try {
                DateTimeFormatUtils.getConsolidationDate(item.recieved_date)
            } catch (e: Exception) {
                ""
            }
            // The page count shows only for items with scanned pages.
            val pageCount = item.contentPagesCount
            scannedItems.text = pageCount.toString()
            scannedItems.visibility = if (pageCount > 0) View.VISIBLE else View.GONE
            scannedItemsIcon.visibility = if (pageCount > 0) View.VISIBLE else View.GONE

            // The token is read at bind time, so thumbnails use the current session.
            val token = SharedPreferencesManager.instance.getPreferenceString("TOKEN", "")
            val headers = LazyHeaders.Builder().addHeader("Authorization", "Bearer $token").build()
            val placeholder = MailItemsUtils.getMailPlaceholder(context, item.item_type_id)
            Glide.with(context)
                .load(GlideUrl(item.getCoverImageUrl(context), headers))
                .placeholder(placeholder)
                .error(placeholder)
                .into(mailThump)

            cardView.setOnClickListener { onItemClicked(holder.adapterPosition) }
        }
    }

    override fun getItemCount(): Int = mailItems.size

    class MailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemPendingConsolidateDetailsBinding =
            ItemPendingConsolidateDetailsBinding.bind(itemView)
    }
}
