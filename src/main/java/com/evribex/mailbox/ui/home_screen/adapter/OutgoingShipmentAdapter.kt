/*
 * Shows shipment summaries in a RecyclerView, with the section string and the enableEdit flag
 * deciding which fields and buttons each row shows. Items are appended with addShipmentItems,
 * removed one at a time by id, or dropped with clear, and each change notifies the adapter.
 * Binding reads the item at the holder's position, fills in address, method, cost, date and
 * counts, and wires row, tracking and edit/cancel clicks to the constructor's callbacks. When the
 * section is "Past Shipments", the view holder relabels its cost, date and items fields once, at
 * creation.
 */
package com.evribex.mailbox.ui.home_screen.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.ItemOutgoingShipmentBinding
import com.evribex.mailbox.model.response.ShipmentItemsResponse
import com.evribex.mailbox.utils.DateTimeFormatUtils

class OutgoingShipmentAdapter(
    var section: String,
    var enableEdit: Boolean,
    var onEditShipment: (shipmentItem: ShipmentItemsResponse.ShipmentItem) -> Unit,
    var onCancelShipment: (shipmentItem: ShipmentItemsResponse.ShipmentItem) -> Unit,
    var onSelectShipment: (shipmentItem: ShipmentItemsResponse.ShipmentItem) -> Unit,
    var onTrackShipment: (shipmentItem: ShipmentItemsResponse.ShipmentItem) -> Unit
) : RecyclerView.Adapter<OutgoingShipmentAdapter.ShipmentViewHolder>() {
    var shipmentItems: ArrayList<ShipmentItemsResponse.ShipmentItem> = arrayListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun addShipmentItems(shipmentItems: ArrayList<ShipmentItemsResponse.ShipmentItem>?) {
        // A null argument fails the !! assertion with a NullPointerException. New items are added
        // after the existing ones rather than replacing them.
        this.shipmentItems.addAll(shipmentItems!!)
        notifyDataSetChanged()
    }

    fun removeShipmentItems(shipmentId: Int) {
        // Removes only the first item whose id matches and returns at once, so iteration stops as
        // soon as the list's size changes. An unknown id changes nothing.
        shipmentItems.forEachIndexed { index, shipmentItem ->
            if (shipmentId == shipmentItem.id) {
                shipmentItems.removeAt(index)
                notifyItemRemoved(index)
                return
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clear(){
        // Assigns a new list instead of emptying the old one, so a reference read earlier from
        // shipmentItems keeps its contents.
        shipmentItems = arrayListOf()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipmentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_outgoing_shipment, parent, false)
        // The section is read when the holder is created, so the relabelling in its init block
        // reflects the section at that moment, not any later change.
        return ShipmentViewHolder(view, section)
    }

    override fun onBindViewHolder(holder: ShipmentViewHolder, position: Int) {
        val shipmentItem = shipmentItems[holder.adapterPosition]
        val shipmentDestination = shipmentItem.shipmentDestination
        // State is optional: Austin with TX gives "Austin, TX", while Austin with a null or empty
        // state gives "Austin".
        val cityState = buildAddressString(shipmentDestination.city , shipmentDestination.state)
        val formattedDate = DateTimeFormatUtils.formatDate(shipmentItem.updatedAt)
        val (costText, itemCountText) = calculateCostAndCountLabel(shipmentItem, holder)

        val shipmentTrackingNumberView = holder.binding.shipmentTrackingNumber
        val shipmentTrackingNumberLabel = holder.binding.shipmentTrackingNumberLabel
        val divider = holder.binding.divider4
        configureTrackingNumberView(shipmentTrackingNumberView, shipmentTrackingNumberLabel, divider, shipmentItem, holder)

        configureEditAndDeleteButtons(holder.binding, shipmentItem)

        holder.binding.shipmentAddress.text = cityState
        holder.binding.shipmentMethod.text = shipmentItem.shipmentMethod.title
        holder.binding.shipmentCost.text = costText
        holder.binding.shipmentDate.text = formattedDate
        holder.binding.shipmentCount.text = shipmentItem.mailOperationShipmentsCount.toString()
        holder.binding.shipmentItems.text = itemCountText

        holder.itemView.setOnClickListener {
            onSelectShipment(shipmentItem)
        }
    }

    private fun buildAddressString(city: String, state: String?): String {
        return if (!state.isNullOrEmpty()) "$city, $state" else city
    }

    private fun calculateCostAndCountLabel(
        shipmentItem: ShipmentItemsResponse.ShipmentItem,
        holder: ShipmentViewHolder
    ): Pair<String, String> {
        // Pending rows show estimatedCost as given when it parses above zero and show N/A
        // otherwise, including at zero. Other sections format totalCost with a dollar sign and two
        // decimals, so 12.5 becomes "$12.50", 0 becomes "$0.00", and a negative cost becomes N/A.
        return if (section == "Pending Shipments") {
            val costText = if (shipmentItem.estimatedCost.toDouble() > 0.0)
                shipmentItem.estimatedCost else "N/A"
            val itemCountText = holder.itemView.context.resources.getString(R.string.pending_item)
            Pair(costText, itemCountText)
        } else {
            val costText = if (shipmentItem.totalCost >= 0.00)
                "$${String.format("%.2f", shipmentItem.totalCost)}"
            else
                "N/A"
            val itemCountText = holder.itemView.context.resources.getString(R.string.item)
            Pair(costText, itemCountText)
        }
    }

    private fun configureTrackingNumberView(
        shipmentTrackingNumberView: TextView,
        shipmentTrackingNumberLabel: TextView,
        divider: View,
        shipmentItem: ShipmentItemsResponse.ShipmentItem,
        holder: ShipmentViewHolder
    ) {
        // Pending and editable lists hide the tracking number, its label and the divider.
        // Otherwise a missing number shows N/A in the secondary colour with its click listener
        // cleared, so a recycled row cannot open tracking for a different shipment.
        if (section == "Pending Shipments" || enableEdit) {
            shipmentTrackingNumberView.visibility = View.GONE
            shipmentTrackingNumberLabel.visibility = View.GONE
            divider.visibility = View.GONE
        } else {
            if (shipmentItem.trackingNumber.isNullOrEmpty()) {
                shipmentTrackingNumberView.text = "N/A"
                shipmentTrackingNumberView.setOnClickListener(null)
                shipmentTrackingNumberView.setTextColor(holder.itemView.context.resources.getColor(R.color.secondary_text_default))
            } else {
                shipmentTrackingNumberView.text = shipmentItem.trackingNumber
                shipmentTrackingNumberView.setTextColor(holder.itemView.context.resources.getColor(R.color.blueTitle))
                shipmentTrackingNumberView.setOnClickListener {
                    onTrackShipment(shipmentItem)
                }
            }
        }
    }

    private fun configureEditAndDeleteButtons(
        binding: ItemOutgoingShipmentBinding,
        shipmentItem: ShipmentItemsResponse.ShipmentItem
    ) {
        // The lock id is only read when enableEdit is true, and in that case the item needs at
        // least one entry in mailOperationShipments. A non-null lock id hides both buttons.
        if (enableEdit &&
            (shipmentItem.mailOperationShipments[0]).mailOperation.mailOperationLockId == null) {
            binding.editBtn.visibility = View.VISIBLE
            binding.deleteBtn.visibility = View.VISIBLE
            binding.editBtn.setOnClickListener {
                onEditShipment(shipmentItem)
            }
            binding.deleteBtn.setOnClickListener {
                onCancelShipment(shipmentItem)
            }
        } else {
            binding.editBtn.visibility = View.GONE
            binding.deleteBtn.visibility = View.GONE
        }
    }

    override fun getItemCount() = shipmentItems.size

    class ShipmentViewHolder(itemView: View, section: String) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemOutgoingShipmentBinding = ItemOutgoingShipmentBinding.bind(itemView)
        init {
            // These labels are set once per holder. The items text set here is replaced in
            // onBindViewHolder, and the edit and delete visibility is reset by
            // configureEditAndDeleteButtons on every bind.
            if (section == "Past Shipments") {
                binding.run {
                    shipmentCostLabel.setText(R.string.actual_cost_label)
                    shipmentDateLabel.setText(R.string.ship_date)
                    shipmentItems.setText(R.string.item)
                    editBtn.visibility = View.GONE
                    deleteBtn.visibility = View.GONE
                }
            }
        }
    }

}
