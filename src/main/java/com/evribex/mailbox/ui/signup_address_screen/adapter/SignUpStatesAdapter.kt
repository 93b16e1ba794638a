/*
 * An adapter that lists states first. When any countries are given, it adds one "International"
 * header row and then the countries, all as StateModel entries with a name and a count.
 * clearAndSetStates replaces both lists. getItemCount and onBindViewHolder map each position to a
 * state, then to the header at index states.size, then to a country offset by states.size + 1.
 * Taps on state or country rows report the matching model through onItemSelected.
 */
package com.evribex.mailbox.ui.signup_address_screen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.SignUpStateItemBinding
import com.evribex.mailbox.model.model.StateModel

class SignUpStatesAdapter(val onItemSelected: (selectedState: StateModel) -> Unit): RecyclerView.Adapter<SignUpStatesAdapter.StatesViewHolder>() {

    private val states = ArrayList<StateModel>()
    private val countries = ArrayList<StateModel>()

    inner class StatesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var binding: SignUpStateItemBinding = SignUpStateItemBinding.bind(itemView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatesViewHolder =
        StatesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sign_up_state_item, parent, false))

    override fun onBindViewHolder(holder: StatesViewHolder, position: Int) {
        with(holder.binding) {
            // The position equal to states.size is the header row, which gets no click listener
            // and returns early. Recycled holders keep the header styling (24sp text, hidden
            // count, transparent background), so the else branch restores the normal style.
            if (states.size == position) {
                stateName.setText(R.string.international)
                stateName.textSize = 24F
                branchCount.visibility = View.GONE
                holder.itemView.setBackgroundColor(holder.itemView.resources.getColor(android.R.color.transparent))
                holder.itemView.setOnClickListener(null)
                return
            } else {
                stateName.textSize = 18F
                branchCount.visibility = View.VISIBLE
                holder.itemView.setBackgroundColor(holder.itemView.resources.getColor(R.color.white))
            }
            val name: String
            val count: Int
            if (states.size > position) {
                val stateModel = states[position]
                name = stateModel.name
                count = stateModel.count
            } else {
                // Countries start one past the header. With 3 states, position 4 maps to
                // countries[0] (4 - 3 - 1).
                val countryModel = countries[position - states.size - 1]
                name = countryModel.name
                count = countryModel.count
            }
            stateName.text = name
            branchCount.text = count.toString()
            holder.itemView.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // Chooses the list by the bound position but indexes with the current
                // adapterPosition, so the model matches the row's present place.
                if (states.size > position) {
                    onItemSelected.invoke(states[holder.adapterPosition])
                } else {
                    onItemSelected.invoke(countries[holder.adapterPosition - states.size - 1])
                }
            }
        }
    }

    /**
     * The extra 1 is the header row, counted only when countries is non-empty. For example, 3
     * states and 2 countries give 6 rows, while 3 states and no countries give 3.
     */
    override fun getItemCount(): Int = if (countries.size > 0) states.size + countries.size + 1 else states.size

    @SuppressLint("NotifyDataSetChanged")
    fun clearAndSetStates(states: ArrayList<StateModel>, countries: ArrayList<StateModel>) {
        this.states.clear()
        this.countries.clear()
        this.states.addAll(states)
        this.countries.addAll(countries)
        notifyDataSetChanged()
    }

}
