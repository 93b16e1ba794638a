/*
 * An adapter that lists store locations as Mapbox GeoJSON Feature objects, with an optional
 * parallel list of distances. setStores replaces both lists. onBindViewHolder reads the "city",
 * "street_name", "full_address", "pricing" and "yellow_star" properties of each feature and shows
 * a distance only when one exists for that row. Taps hand the feature to onItemSelected.
 */
package com.evribex.mailbox.ui.signup_address_screen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mapbox.geojson.Feature
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.SignUpBrandAddressItemBinding

class SignUpAddressesAdapter(val onItemSelected: (selectedFeature: Feature) -> Unit)
    : RecyclerView.Adapter<SignUpAddressesAdapter.AddressesViewHolder>(){

    private val storesFeature = ArrayList<Feature>()
    /**
     * Lines up with storesFeature by index. It may be empty or shorter than the feature list.
     */
    private val storesDistance = ArrayList<Double>()

    inner class AddressesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var binding: SignUpBrandAddressItemBinding = SignUpBrandAddressItemBinding.bind(itemView)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressesViewHolder =
        AddressesViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.sign_up_brand_address_item, parent, false))

    override fun onBindViewHolder(holder: AddressesViewHolder, position: Int) {
        with(holder.binding){
            val feature = storesFeature[position]
            // Falls back to the city alone when street_name is empty. Otherwise city "Austin" with
            // street "Main St" gives "Austin - Main St".
            addressTitle.text = if (feature.getStringProperty("street_name").isEmpty())
                feature.getStringProperty("city")
            else
                String.format("%s - %s", feature.getStringProperty("city"), feature.getStringProperty("street_name"))
            addressDetails.text = feature.getProperty("full_address").asString
            startingPrice.text = feature.getProperty("pricing").asString
            // A row shows a distance only when storesDistance has an entry at its index. With 5
            // features and 3 distances, rows 3 and 4 hide the label. Visibility is set in both
            // branches because recycled rows keep their old state.
            if (storesDistance.isNotEmpty() && position < storesDistance.size) {
                addressDistance.visibility = View.VISIBLE
                addressDistance.text = String.format("%s miles away", storesDistance[position].toString())
            } else {
                addressDistance.visibility = View.GONE
            }
            holder.itemView.setOnClickListener {
                // Ignores taps while the row has no adapter position, such as during removal,
                // because NO_POSITION (-1) would be out of range as a list index.
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemSelected.invoke(storesFeature[holder.adapterPosition])
            }
            // The star shows only when the property's string is exactly "true".
            goldStar.visibility = if (feature.getProperty("yellow_star").asString == "true") View.VISIBLE else View.GONE
        }
    }

    override fun getItemCount(): Int = storesFeature.size

    @SuppressLint("NotifyDataSetChanged")
    fun setStores(storesFeature: ArrayList<Feature>) {
        this.storesFeature.clear()
        this.storesDistance.clear()
        this.storesFeature.addAll(storesFeature)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStores(storesFeature: ArrayList<Feature>, storesDistance: ArrayList<Double>) {
        this.storesFeature.clear()
        this.storesDistance.clear()
        this.storesFeature.addAll(storesFeature)
        this.storesDistance.addAll(storesDistance)
        notifyDataSetChanged()
    }
}
