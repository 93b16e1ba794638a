/*
 * Keeps an append-only list of requests and one selected index, and each bind reads both. A radio
 * tap moves the index, redraws the previous and new rows so only one stays checked, then reports
 * the choice.
 */
package com.evribex.mailbox.ui.consolidation_screen.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.ItemPendingConsolidationRequestBinding
import com.evribex.mailbox.model.response.ConsolidationMailOperation
import com.evribex.mailbox.utils.DateTimeFormatUtils

/**
 * Lists the pending consolidation requests the cart items can join. One request can be chosen
 * with its radio button; the choice is reported as the request id and its position. A tap on the
 * row opens the request's details.
 */
class PendingConsolidationRequestsAdapter(
    private val openDetails: (item: ConsolidationMailOperation) -> Unit,
    private val selectRequest: (requestId: Int, selectedRequest: Int) -> Unit
) : RecyclerView.Adapter<PendingConsolidationRequestsAdapter.RequestViewHolder>() {

    private val requests: MutableList<ConsolidationMailOperation> = mutableListOf()
    /**
     * -1 means no request is chosen yet.
     */
    private var selectedPosition = -1

    /**
     * Appends and notifies only the new range: with 3 rows, adding 2 notifies positions 3 and 4.
     */
    fun addToList(items: List<ConsolidationMailOperation>) {
        val start = requests.size
        requests.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pending_consolidation_request, parent, false)
        return RequestViewHolder(view)
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        val item = requests[position]
        with(holder.binding) {
            // A null dataList shows 0.
            itemConsolidationCount.text = (item.dataList?.size ?: 0).toString()
            // A date that fails to format shows empty text instead of failing the bind.
            itemConsolidationDate.text = try {
                DateTimeFormatUtils.getConsolidationDate(item.createdAt)
            } catch (e: Exception) {
                ""
            }
            itemConsolidationStatus.setText(R.string.status_consolidation_pending)
            // Set on every bind because recycled holders keep the checked state of the row they
            // showed before.
            selectRequestRadioBtn.isChecked = position == selectedPosition
            selectRequestRadioBtn.setOnClickListener {
                val previous = selectedPosition
                // Reads the holder's current position, since the listener can fire after the row
                // has moved.
                selectedPosition = holder.adapterPosition
                // Skipped on the first choice, when there is no earlier row to uncheck.
                if (previous != -1) notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                selectRequest(item.id, selectedPosition)
            }
            root.setOnClickListener { openDetails(item) }
        }
    }

    override fun getItemCount(): Int = requests.size

    class RequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemPendingConsolidationRequestBinding =
            ItemPendingConsolidationRequestBinding.bind(itemView)
    }
}
