/*
 * A RecyclerView adapter that shows a list of StateModel hub entries, each as an image resource
 * and a name, and reports taps through the onItemSelected callback. The caller replaces the whole
 * list through setMainHubsLocationList, which redraws every row. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder fills it from the list entry at that position.
 */
package com.evribex.mailbox.ui.signup_address_screen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.MainHubLocationItemListBinding
import com.evribex.mailbox.model.model.StateModel

class MainHubsLocationsAdapter(val onItemSelected: (selectedMainHubLocation: StateModel) -> Unit): RecyclerView.Adapter<MainHubsLocationsAdapter.MainHubsLocationsViewHolder>() {

    private val mainHubsLocationsList = mutableListOf<StateModel>()

    @SuppressLint("NotifyDataSetChanged")
    fun setMainHubsLocationList(mainHubsLocationsList: List<StateModel>) {
        this.mainHubsLocationsList.clear()
        this.mainHubsLocationsList.addAll(mainHubsLocationsList)
        notifyDataSetChanged()
    }

    inner class MainHubsLocationsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var binding: MainHubLocationItemListBinding = MainHubLocationItemListBinding.bind(itemView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainHubsLocationsAdapter.MainHubsLocationsViewHolder =
        MainHubsLocationsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.main_hub_location_item_list, parent, false))

    override fun getItemCount(): Int = mainHubsLocationsList.size

    override fun onBindViewHolder(holder: MainHubsLocationsViewHolder, position: Int) {
        with(holder.binding){
            mainHubImageView.setImageResource(mainHubsLocationsList[position].mainHubResourceId)
            mainHubNameTextView.text = mainHubsLocationsList[position].name
            mainHubCardView.setOnClickListener {
                // Reads bindingAdapterPosition when the tap happens instead of using the captured
                // position, so the reported entry matches the row's current place if the list
                // moved after binding.
                onItemSelected.invoke(mainHubsLocationsList[holder.bindingAdapterPosition])
            }
        }
    }

}
