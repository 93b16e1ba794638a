/*
 * Lists pickup time slots as tappable cards, keeps one of them highlighted and reports the chosen
 * slot text to the caller. addShifts replaces the list and resets the selection to the first slot.
 * Binding that row highlights it and fires onTimeSlotClicked, so the caller gets a default choice
 * without a tap. A tap clears the previously highlighted views, highlights the tapped row and
 * records its position, which later binds use to redraw the highlight.
 */
package com.evribex.mailbox.ui.pickup_request.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.ListPickupRequestTimeSlotBinding

class PickupTimeShiftAdapter (val onTimeSlotClicked: (String) -> Unit) : RecyclerView.Adapter<PickupTimeShiftAdapter.PickupRequestAdapterViewHolder>() {

    private var shiftsList: List<String> = arrayListOf()
    /**
     * Views of the currently highlighted row, kept so a tap can un-highlight them without a
     * rebind.
     */
    private var selectedCardView: CardView? = null
    private var selectedTextView: TextView? = null
    /**
     * Index into shiftsList of the selected slot. It is 0 after each addShifts.
     */
    private var selectedPosition = 0
    private var storeCurrTimeInHours: String? = null

    inner class PickupRequestAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var binding: ListPickupRequestTimeSlotBinding

        init {
            binding = ListPickupRequestTimeSlotBinding.bind(itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupRequestAdapterViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_pickup_request_time_slot, parent, false)
        return PickupRequestAdapterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PickupRequestAdapterViewHolder, position: Int) {
        // A recycled row may still show another row's highlight.
        holder.binding.timeSlotCardView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, android.R.color.white))
        holder.binding.timeSlotTextView.setTextColor(ContextCompat.getColor(holder.itemView.context, android.R.color.black))
        // The first slot is selected by default, until the user picks another
        if(shiftsList.isNotEmpty() && position == selectedPosition){
            holder.binding.timeSlotCardView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.blueTitle))
            holder.binding.timeSlotTextView.setTextColor(ContextCompat.getColor(holder.itemView.context, android.R.color.white))
            selectedTextView = holder.binding.timeSlotTextView
            selectedCardView = holder.binding.timeSlotCardView

            // Runs on every bind of the selected row, not only the first. The caller may therefore
            // get the same slot more than once, for example after scrolling it back into view.
            onTimeSlotClicked.invoke(shiftsList[position])
        }

        holder.binding.timeSlotTextView.text = shiftsList[position]
        holder.binding.timeSlotCardView.setOnClickListener {
            // The previous highlight is cleared first. If the same row is tapped again, it is
            // reset and then highlighted again straight away.
            selectedCardView?.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, android.R.color.white))
            selectedTextView?.setTextColor(ContextCompat.getColor(holder.itemView.context, android.R.color.black))

            holder.binding.timeSlotCardView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.blueTitle))
            holder.binding.timeSlotTextView.setTextColor(ContextCompat.getColor(holder.itemView.context, android.R.color.white))

            selectedTextView = holder.binding.timeSlotTextView
            selectedCardView = holder.binding.timeSlotCardView
            // This is the position captured when the row was bound. Storing it lets later binds
            // redraw the highlight on the right row.
            selectedPosition = position

            onTimeSlotClicked.invoke(shiftsList[position])
        }
    }

    override fun getItemCount() = shiftsList.size

    /**
     * Keeps the given list reference and redraws all rows, so the first slot becomes highlighted
     * and is reported.
     */
    fun addShifts(pickupShifts: List<String>){
        shiftsList = pickupShifts
        selectedPosition = 0
        notifyDataSetChanged()
    }

    fun setStoreCurrTimeInHours(currTimeInHours: String) {
        storeCurrTimeInHours = currTimeInHours
    }
}
