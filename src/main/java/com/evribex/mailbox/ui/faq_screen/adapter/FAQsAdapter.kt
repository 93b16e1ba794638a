/*
 * Shows a list of question-and-answer items in a RecyclerView, each of which can be expanded or
 * collapsed. onCreateViewHolder inflates one item layout, and the holder binds to it once.
 * onBindViewHolder fills the texts and sets visibility from each model's expanded flag. The flag
 * is kept in the FAQsModel rather than in the view, so a recycled view shows the right state when
 * it is bound again.
 */
package com.evribex.mailbox.ui.faq_screen.adapter

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.ItemFaqBinding
import com.evribex.mailbox.model.model.FAQsModel

class FAQsAdapter(private val faqs: List<FAQsModel>)
    : RecyclerView.Adapter<FAQsAdapter.FAQsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_faq, parent, false)
        return FAQsViewHolder(view)
    }

    override fun onBindViewHolder(holder: FAQsViewHolder, position: Int) {
        val model = faqs[position]
        holder.binding.question.text = model.question
        holder.binding.answer.text = model.answer

        // to handel link.
        if (position == 3) {
            // Position 3 is the fourth item. Its answer is reloaded from the string resource by
            // id, which replaces the text set above. LinkMovementMethod makes links in that text
            // clickable.
            holder.binding.answer.setText(R.string.fourth_answer)
            holder.binding.answer.movementMethod = LinkMovementMethod.getInstance()
        }

        // to handel Expanding & Collapsing in RecyclerView.
        if (model.expanded) {
            holder.binding.answer.visibility = View.VISIBLE
            holder.binding.expandArrow.visibility = View.GONE
            holder.binding.collapseArrow.visibility = View.VISIBLE
        } else {
            holder.binding.answer.visibility = View.GONE
            holder.binding.expandArrow.visibility = View.VISIBLE
            holder.binding.collapseArrow.visibility = View.GONE
        }

        // One listener serves both arrows. It flips the views in place and writes the new state to
        // model.expanded without notifying the adapter, so a later rebind shows the same state.
        // Only the arrows toggle an item, since the question has no listener.
        val clickListener = View.OnClickListener {
            if (!model.expanded) {
                holder.binding.answer.visibility = View.VISIBLE
                holder.binding.expandArrow.visibility = View.GONE
                holder.binding.collapseArrow.visibility = View.VISIBLE
                model.expanded = true
            } else {
                holder.binding.answer.visibility = View.GONE
                holder.binding.expandArrow.visibility = View.VISIBLE
                holder.binding.collapseArrow.visibility = View.GONE
                model.expanded = false
            }
        }

        holder.binding.collapseArrow.setOnClickListener(clickListener)
        holder.binding.expandArrow.setOnClickListener(clickListener)

    }

    override fun getItemCount(): Int {
        return faqs.size
    }

    class FAQsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFaqBinding.bind(itemView)
    }

}
