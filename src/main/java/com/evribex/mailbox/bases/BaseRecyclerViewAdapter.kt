package com.evribex.mailbox.bases

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter with one row layout. Subclasses give the layout and bind a row's view to its item.
 * Changes to the list are dispatched through DiffUtil: [isSameItem] tells whether two items
 * stand for the same row, and equals() whether that row's content changed. An item changed in place
 * (the same object in both lists) is therefore not rebound.
 */
abstract class BaseRecyclerViewAdapter<T>(
    private val isSameItem: (oldItem: T, newItem: T) -> Boolean
) : RecyclerView.Adapter<BaseRecyclerViewAdapter.BaseViewHolder>() {

    private val items = mutableListOf<T>()

    @LayoutRes
    abstract fun getItemLayoutRes(): Int

    abstract fun bind(itemView: View, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getItemLayoutRes(), parent, false)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bind(holder.itemView, items[position], position)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Appends the given items after the current ones.
     */
    fun addToList(newItems: List<T>) {
        updateList(items + newItems)
    }

    fun clear() {
        updateList(emptyList())
    }

    private fun updateList(newList: List<T>) {
        val oldList = items.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                isSameItem(oldList[oldItemPosition], newList[newItemPosition])

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition] == newList[newItemPosition]
        })
        items.clear()
        items.addAll(newList)
        diff.dispatchUpdatesTo(this)
    }

    class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
