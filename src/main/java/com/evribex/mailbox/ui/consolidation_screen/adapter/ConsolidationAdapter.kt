/*
 * Shows a list of mail items as cart rows, with each row's icon, sender name, date text, barcode,
 * cover thumbnail and delete button. Callers fill the list with setMailItemsList and read it back
 * through copies or an id list. Each row's image is fetched with Glide through a GlideUrl that
 * carries an Authorization header. That header is built once, when the adapter is constructed,
 * from the stored token. Pressing a row's delete button hands that row's model to the
 * onDeleteClicked callback, and the adapter does not remove the item itself.
 */
package com.evribex.mailbox.ui.consolidation_screen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.evribex.mailbox.R
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ShipmentConsolidationCartMailItemBinding
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.utils.DateTimeFormatUtils
import com.evribex.mailbox.utils.MailItemsUtils

class ConsolidationAdapter(
    private val context: Context,
    private val onDeleteClicked: (MailItemModel) -> Unit
) :
    RecyclerView.Adapter<ConsolidationAdapter.MailItemViewHolder>() {

    /**
     * Backing list for every row, with positions matching adapter positions; only setMailItemsList
     * changes it.
     */
    private val mailItems: MutableList<MailItemModel> = mutableListOf()
    /**
     * Assigned in init before any bind, so every thumbnail request sends the token that was stored
     * when the adapter was created.
     */
    private lateinit var mHeaders: Headers

    init {
        initHeaders()
    }

    /**
     * With reset false the new items are appended after the existing ones, and nothing filters
     * duplicates, so passing the same list twice shows it twice. Either way notifyDataSetChanged
     * redraws every row.
     */
    fun setMailItemsList(mailsList: List<MailItemModel>,reset : Boolean = false) {
        if (reset){
            mailItems.clear()
        }
        mailItems.addAll(mailsList)
        notifyDataSetChanged()
    }

    /**
     * Returns a new ArrayList, so a caller that changes it does not alter the rows.
     */
    fun getMailItemsList(): ArrayList<MailItemModel> {
        return ArrayList(mailItems)
    }

    fun getMailItemsListIds(): ArrayList<Int> {
        return ArrayList(mailItems.map { it.id })
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MailItemViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.shipment_consolidation_cart_mail_item, parent, false)
        return MailItemViewHolder(view)

    }

    override fun onBindViewHolder(holder: MailItemViewHolder, position: Int) {
        val binding = holder.binding

        val item = mailItems[position]

        // A missing user_item counts as 1, the same value an item with is_read 1 would give.
        val isRead = item.user_item?.is_read ?: 1

        binding.typeIcon.apply {
            setImageDrawable(
                MailItemsUtils.getMailIcon(
                    this@ConsolidationAdapter.context,
                    item.item_type_id,
                    item.item_mail.last_status_id,
                    isRead,
                    item,
                    true
                )
            )

        }


        val senderName = item.item_mail.sender_name

        // An empty or null sender name falls back to a label derived from the item type.
        binding.senderName.text = if (senderName.isNullOrEmpty()) {
            MailItemsUtils.getNameByType(context, item.item_type_id)
        } else {
            senderName
        }

        try {
            // Items in the pending-recycle state show two lines, "Received:" and then either
            // "Recycled:" or "Shredded:", both dated by last_operation_requested_at.
            if (MailItemsUtils.isMailPendingRecycle(item.item_mail.last_status_id)) {
                val receivedText =
                    "Received: " + DateTimeFormatUtils.getConsolidationDate(item.recieved_date)

                // Because && binds tighter than ||, this reads as (not null and 9) or 11. So
                // status 9 or 11 gives "Recycled:" and every other pending status gives
                // "Shredded:".
                val shreddedOrRecycledText = if (item.item_mail.last_status_id != null &&
                    item.item_mail.last_status_id == 9 ||
                    item.item_mail.last_status_id == 11
                ) {
                    "Recycled: " + DateTimeFormatUtils.getConsolidationDate(item.last_operation_requested_at)
                } else {
                    "Shredded: " + DateTimeFormatUtils.getConsolidationDate(item.last_operation_requested_at)
                }

                val mailDate = "$receivedText\n$shreddedOrRecycledText"
                binding.date.text = mailDate

            } else {
                val mailDate = DateTimeFormatUtils.getConsolidationDate(item.recieved_date)
                binding.date.text = mailDate
            }
        } catch (e: Exception) {
            // If building the two-line text throws, this retries with only the received date, and
            // a second failure leaves the date blank.
            try {
                val mailDate = DateTimeFormatUtils.getConsolidationDate(item.recieved_date)
                binding.date.text = mailDate
            } catch (e: Exception) {
                binding.date.text = ""
            }
        }

        //barcode
        if (item.barcode.isNullOrEmpty()) {
            // Rows without a barcode hide the field, so a recycled holder never keeps a previous
            // item's id.
            binding.mailId.visibility = View.GONE
        } else {
            binding.mailId.visibility = View.VISIBLE
            binding.mailId.text = context.getString(R.string.mail_id, item.barcode)
        }

        //loading thumb
        val thumbURL = item.getCoverImageUrl(context)
        // Wrapping the URL with the auth headers makes Glide send the bearer token with the image
        // request. Both the placeholder and the error image are the type-specific mail
        // placeholder.
        val profileGlideUrl = GlideUrl(thumbURL, mHeaders)
        Glide.with(context)
            .load(profileGlideUrl)
            .placeholder(
                MailItemsUtils.getMailPlaceholder(
                    context,
                    item.item_type_id,
                )
            )
            .error(MailItemsUtils.getMailPlaceholder(context, item.item_type_id))
            .into(binding.mailThump)

        binding.deleteBtn.visibility = View.VISIBLE

        // The lambda captures the bound model rather than a position, so the callback receives the
        // item that was shown when this bind ran.
        binding.deleteBtn.setOnClickListener {
            onDeleteClicked.invoke(item)
        }
    }

    private fun initHeaders() {
        // The second argument is the default used when no token is stored.
        val token = SharedPreferencesManager.instance.getPreferenceString("TOKEN", "")
        mHeaders = LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer $token")
            .build()

    }

    override fun getItemCount(): Int {
        return mailItems.size
    }

    inner class MailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ShipmentConsolidationCartMailItemBinding =
            ShipmentConsolidationCartMailItemBinding.bind(itemView)
    }


}
