/*
 * Adapter that shows picked-up mail records as RecyclerView rows and reports taps on a row to the
 * listener given at construction. Callers add pages with addItems and reset with clear, and both
 * redraw the whole list. Binding a row formats the date, builds a "city, state" label from the
 * first pickup, shows who picked it up, and turns the pickup count into a singular or plural
 * label. An Authorization header is built in init from the token stored in shared preferences, so
 * it is read only once, when the adapter is created.
 */
package com.evribex.mailbox.ui.home_screen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.model.Headers
import com.bumptech.glide.load.model.LazyHeaders
import com.evribex.mailbox.R
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.databinding.ItemPickedUpBinding
import com.evribex.mailbox.model.model.AddressModel
import com.evribex.mailbox.model.response.PickedUpItemsResponse.PickedUpItem
import com.evribex.mailbox.utils.DateTimeFormatUtils

class PickedUpItemsAdapter(
    var context: Context?,
    var onItemSelectedListener: (pickedUpItem: PickedUpItem) -> Unit
) : RecyclerView.Adapter<PickedUpItemsAdapter.PickedUpItemViewHolder>() {
    // Contains all items
    var pickedUpItemArrayList = arrayListOf<PickedUpItem>()
    var headers: Headers? = null

    init {
        initHeaders()
    }

    fun addItems(items: ArrayList<PickedUpItem>?) {
        // A null list throws NullPointerException because of the non-null assertion; items are
        // appended, so duplicates are kept.
        pickedUpItemArrayList.addAll(items!!)
        notifyDataSetChanged()
    }

    fun clear() {
        // The list is replaced with a new one rather than emptied, so any list an earlier caller
        // passed in or read out is left as it was.
        pickedUpItemArrayList = arrayListOf()
        notifyDataSetChanged()
    }

    private fun initHeaders() {
        // Get token from Shared Preferences and put as header
        val token = SharedPreferencesManager.instance
            .getPreferenceString("TOKEN", "")
        // LazyHeaders builds the header once, with the value "Bearer " followed by the stored
        // token.
        headers = LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer $token")
            .build()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickedUpItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_picked_up, parent, false)
        return PickedUpItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: PickedUpItemViewHolder, position: Int) {
        // The item is looked up through the holder's adapter position rather than the position
        // argument.
        val currentItem = pickedUpItemArrayList[holder.adapterPosition]
        val date = DateTimeFormatUtils.formatDate(currentItem.date)
        val location = getLocation(currentItem)
        // A missing picker name is shown as empty text instead of "null".
        val pickedUpBy = if (currentItem.pickedUpBy == null) "" else currentItem.pickedUpBy!!
        val count = currentItem.mailOperationPickUps.size.toString()
        val itemsText = getCountLabel(count)
        with(holder.binding) {
            pickedUpDate.text = date
            pickedUpLocation.text = location
            // Inside with(binding), the local pickedUpBy shadows the binding's view of the same
            // name, so the view is reached through this.
            pickedUpBy.also { this.pickedUpBy.text = it }
            pickedUpCount.text = count
            pickedUpItems.text = itemsText
        }

        // The listener captures the item bound at this time; when the row is rebound, the listener
        // is replaced.
        holder.itemView.setOnClickListener {
            onItemSelectedListener.invoke(currentItem)
        }
    }

    private fun getLocation(pickedUpItem: PickedUpItem) : String {
        // Only the first pickup's service-site address is used, and an empty pickup list throws
        // IndexOutOfBoundsException; for example, city Austin and state TX give "Austin, TX".
        val address: AddressModel = pickedUpItem.mailOperationPickUps[0].mailOperation.item.item_mail.service_site.address
        return "${address.city}, ${address.state}"
    }

    private fun getCountLabel(count: String): String {
        var label = context?.getString(R.string.item) ?: ""
        // A count of "3" gives "items", while "1" or "0" gives "item"; with a null context the
        // label starts empty, so a count above one yields just "s".
        label += if (count.toInt() > 1) "s" else ""
        return label
    }

    override fun getItemCount(): Int {
        return pickedUpItemArrayList.size
    }

    class PickedUpItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemPickedUpBinding = ItemPickedUpBinding.bind(itemView)
    }
}
