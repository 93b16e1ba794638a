package com.evribex.mailbox.ui.home_screen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.ItemPendingConsolidationBinding
import com.evribex.mailbox.model.model.MailItemModel
import com.evribex.mailbox.model.response.ConsolidationMailOperation
import com.evribex.mailbox.utils.DateTimeFormatUtils

/**
 * Lists pending consolidation requests with their item count, date and state. A request still
 * pending can be cancelled; one already being processed shows as in progress without the cancel
 * icon.
 */
class ConsolidationItemsAdapter(
    private val onOpenDetails: (item: ConsolidationMailOperation) -> Unit,
    private val onCancelConsolidation: (item: ConsolidationMailOperation) -> Unit
) : RecyclerView.Adapter<ConsolidationItemsAdapter.ConsolidationViewHolder>() {

    private val consolidations: MutableList<ConsolidationMailOperation> = mutableListOf()

    fun addToList(items: List<ConsolidationMailOperation>) {
        val start = consolidations.size
        consolidations.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        consolidations.clear()
        notifyDataSetChanged()
    }

    /**
     * Puts the mail items returned by the details screen into the request with this id, matched by
     * mail item id.
     */
    fun changeItemData(consolidationId: Int, mailItems: ArrayList<MailItemModel>) {
        val index = consolidations.indexOfFirst { it.id == consolidationId }
        if (index == -1) return
        consolidations[index].dataList?.forEach { consolidationItem ->
            mailItems.firstOrNull { it.id == consolidationItem.mailOperation.item.id }?.let {
                consolidationItem.mailOperation.item = it
            }
        }
        notifyItemChanged(index)
    }

    /**
     * Marks the request with this id as no longer pending: the server has started on it.
     */
    fun changeItemState(consolidationId: Int) {
        val index = consolidations.indexOfFirst { it.id == consolidationId }
        if (index == -1) return
        consolidations[index].dataList?.forEach {
            it.mailOperation.lastStatusId = STATUS_CONSOLIDATION_IN_PROGRESS
        }
        notifyItemChanged(index)
    }

    /**
     * Removes the request with this id and returns how many are left.
     */
    fun removeItemById(consolidationId: Int): Int {
        val index = consolidations.indexOfFirst { it.id == consolidationId }
        if (index != -1) {
            consolidations.removeAt(index)
            notifyItemRemoved(index)
        }
        return consolidations.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsolidationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pending_consolidation, parent, false)
        return ConsolidationViewHolder(view)
    }

    override fun onBindViewHolder(holder: ConsolidationViewHolder, position: Int) {
        val item = consolidations[position]
        val inProgress = item.dataList?.any {
            it.mailOperation.lastStatusId == STATUS_CONSOLIDATION_IN_PROGRESS
        } ?: false
        with(holder.binding) {
            itemConsolidationCount.text = (item.dataList?.size ?: 0).toString()
            itemConsolidationDate.text = try {
                DateTimeFormatUtils.getConsolidationDate(item.createdAt)
            } catch (e: Exception) {
                ""
            }
            itemConsolidationStatus.setText(
                if (inProgress) R.string.status_consolidation_in_progress
                else R.string.status_consolidation_pending
            )
            // Only a pending request can be cancelled.
            itemConsolidationDeleteIcon.visibility = if (inProgress) View.GONE else View.VISIBLE
            itemConsolidationDeleteIcon.setOnClickListener { onCancelConsolidation(item) }
            root.setOnClickListener { onOpenDetails(item) }
        }
    }

    override fun getItemCount(): Int = consolidations.size

    class ConsolidationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemPendingConsolidationBinding = ItemPendingConsolidationBinding.bind(itemView)
    }

    companion object {
        // Mail status of an item whose consolidation the server is working on.
        private const val STATUS_CONSOLIDATION_IN_PROGRESS = 81
    }
}
