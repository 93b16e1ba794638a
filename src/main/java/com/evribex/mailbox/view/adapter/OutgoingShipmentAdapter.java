/*
 * Shows outgoing shipments as rows and passes the user's taps on a row, its tracking number, or
 * its edit and delete buttons to an OnShipmentActionListener. The section name and the enableEdit
 * flag, both given to the constructor, pick the cost source, the item wording, whether the
 * tracking row shows and whether edit and delete can appear. Callers fill the list with
 * addShipmentItems, drop one entry with removeShipmentItems, or empty it with clear. Each listener
 * looks up the item from the holder's current position when the tap happens, so it still hits the
 * right shipment after rows above it are removed.
 */
package com.evribex.mailbox.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnShipmentActionListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.response.ShipmentItemsResponse;
import com.evribex.mailbox.utils.FormatUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class OutgoingShipmentAdapter extends RecyclerView.Adapter<OutgoingShipmentAdapter.ShipmentViewHolder> {

    /**
     * Backing list for the rows; getItemCount and every click handler read from it.
     */
    ArrayList<ShipmentItemsResponse.ShipmentItem> shipmentItems;
    OnShipmentActionListener onShipmentActionListener;
    boolean enableEdit;
    /**
     * Compared against the literals "Pending Shipments" and "Past Shipments"; any other value gets
     * the layout's default labels and the non-pending cost path.
     */
    String section;

    public OutgoingShipmentAdapter(String section, boolean enableEdit, OnShipmentActionListener onShipmentActionListener) {

        shipmentItems = new ArrayList<>();
        this.section = section;
        this.enableEdit = enableEdit;
        this.onShipmentActionListener = onShipmentActionListener;

    }

    /**
     * Appends rather than replaces, then redraws every row.
     */
    public void addShipmentItems(ArrayList<ShipmentItemsResponse.ShipmentItem> items) {

        shipmentItems.addAll(items);
        notifyDataSetChanged();

    }

    /**
     * Removes only the first entry whose id matches and animates just that slot; later duplicates
     * stay, and an unknown id changes nothing.
     */
    public void removeShipmentItems(int id) {

        for (int i = 0; i < shipmentItems.size(); i++) {
            if (shipmentItems.get(i).getId() == id){
                shipmentItems.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }

    }

    /**
     * Swaps in a new empty list instead of emptying the old one.
     */
    public void clear() {
        shipmentItems = new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShipmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The section goes to the holder so the label text is set once, when the row is created,
        // not on every bind.
        return new ShipmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_outgoing_shipment, parent, false), section);
    }

    @Override
    public void onBindViewHolder(ShipmentViewHolder viewHolder, int i) {

        // Uses the holder's live adapter position and ignores the parameter i.
        ShipmentItemsResponse.ShipmentItem shipmentItem = shipmentItems.get(viewHolder.getAdapterPosition());

        String address = shipmentItem.getShipmentDestination().getCity();

        // The state is appended only when it is present and not empty, e.g. "Austin" plus "TX"
        // gives "Austin, TX", while a blank state leaves just "Austin".
        if (shipmentItem.getShipmentDestination().getState() != null && !shipmentItem.getShipmentDestination().getState().isEmpty()){
            address += ", " + shipmentItem.getShipmentDestination().getState() ;
        }

        String date = FormatUtils.formatDate(viewHolder.itemView.getContext(), shipmentItem.getUpdatedAt());

        String cost = "";
        String itemString = "";

        // Pending rows show the estimated cost string as it is; other sections format the total
        // cost.
        if (section.equals("Pending Shipments")){
            cost = shipmentItem.getEstimatedCost();
            itemString  = viewHolder.itemView.getContext().getResources().getString(R.string.pending_item);
        }else {
            // The US symbols force a '.' decimal separator, which Double.parseDouble below
            // requires. A comma separator would fail to parse and show "N/A". With rounding UP,
            // 12.341 becomes "12.35" and 12.3 becomes "12.30".
            DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
            decimalFormat.setRoundingMode(RoundingMode.UP);
            cost = decimalFormat.format(shipmentItem.getTotalCost());
            itemString = viewHolder.itemView.getContext().getResources().getString(R.string.item);
        }



        // Tracking details are hidden for pending rows and in edit mode; the else branch never
        // sets them visible again.
        if (section.equals("Pending Shipments") || enableEdit){

            viewHolder.shipmentTrackingNumberLabel.setVisibility(View.GONE);
            viewHolder.shipmentTrackingNumber.setVisibility(View.GONE);
            viewHolder.trackingNumberDivider.setVisibility(View.GONE);

        }else {

            // Recycled holders may carry an earlier row's text, colour and listener, so both
            // branches reset all three.
            if (shipmentItem.getTrackingNumber() != null && !shipmentItem.getTrackingNumber().isEmpty()){

                viewHolder.shipmentTrackingNumber.setText(shipmentItem.getTrackingNumber());
                viewHolder.shipmentTrackingNumber.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.blueTitle));

                viewHolder.shipmentTrackingNumber.setOnClickListener(view -> {
                    int position = viewHolder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) onShipmentActionListener.onTrackShipment(shipmentItems.get(position));
                });

            }else {
                viewHolder.shipmentTrackingNumber.setText("N/A");
                // Without this, a recycled row would keep the previous shipment's tracking click
                // handler.
                viewHolder.shipmentTrackingNumber.setOnClickListener(null);
                viewHolder.shipmentTrackingNumber.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.secondary_text_default));
            }
        }

        String costString = "N/A";

        if (!cost.isEmpty()) {

            // The -1 start value stays when parsing fails, so text that is not a number ends up as
            // "N/A", the same as a negative cost.
            double COST = -1;

            try {
                COST = Double.parseDouble(cost);
            } catch (Exception ignored) {
            }


            // Zero is allowed: a cost of "0.00" shows as "$0.00".
            if (!(COST < 0)) {
                costString = "$" + cost;
            }

        }

        viewHolder.shipmentAddress.setText(address);
        viewHolder.shipmentMethod.setText(shipmentItem.getShipmentMethod().getTitle());
        viewHolder.shipmentCost.setText(costString);
        viewHolder.shipmentDate.setText(date);
        viewHolder.shipmentCount.setText(String.valueOf(shipmentItem.getMailOperationShipmentsCount()));
        // A count of 0 or 1 keeps the singular string; 2 or more adds "s".
        if (shipmentItem.getMailOperationShipmentsCount() > 1) itemString += "s";
        viewHolder.shipmentItems.setText(itemString);


        viewHolder.itemView.setOnClickListener(view -> {
            int position = viewHolder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) onShipmentActionListener.onSelectShipment(shipmentItems.get(position));
        });

        // Reads the first mail-operation shipment, so that list must hold at least one entry when
        // edit mode is on. Buttons appear only while that operation has no lock id.
        if (enableEdit && shipmentItem.getMailOperationShipments().get(0).getMailOperation().getMailOperationLockId() == null) {
            viewHolder.editBtn.setVisibility(View.VISIBLE);
            viewHolder.deleteBtn.setVisibility(View.VISIBLE);

            viewHolder.editBtn.setOnClickListener(view -> {
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) onShipmentActionListener.onEditShipment(shipmentItems.get(position));
            });
            viewHolder.deleteBtn.setOnClickListener(view -> {
                int position = viewHolder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) onShipmentActionListener.onCancelShipment(shipmentItems.get(position));
            });
        }else {
            // Hidden explicitly because a recycled holder may still show buttons from an editable
            // row.
            viewHolder.editBtn.setVisibility(View.GONE);
            viewHolder.deleteBtn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return shipmentItems.size();
    }

    public static class ShipmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shipmentAddress)
        TextView shipmentAddress;
        @BindView(R.id.shipmentMethodLabel)
        TextView shipmentMethodLabel;
        @BindView(R.id.shipmentCostLabel)
        TextView shipmentCostLabel;
        @BindView(R.id.shipmentDateLabel)
        TextView shipmentDateLabel;
        @BindView(R.id.shipmentTrackingNumberLabel)
        TextView shipmentTrackingNumberLabel;
        @BindView(R.id.shipmentTrackingNumber)
        TextView shipmentTrackingNumber;
        @BindView(R.id.shipmentCount)
        TextView shipmentCount;
        @BindView(R.id.shipmentMethod)
        TextView shipmentMethod;
        @BindView(R.id.shipmentCost)
        TextView shipmentCost;
        @BindView(R.id.shipmentItems)
        TextView shipmentItems;
        @BindView(R.id.shipmentDate)
        TextView shipmentDate;
        @BindView(R.id.divider4)
        View trackingNumberDivider;
        @BindView(R.id.editBtn)
        ImageView editBtn;
        @BindView(R.id.deleteBtn)
        ImageView deleteBtn;

        public ShipmentViewHolder(@NonNull View itemView, String section) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Past rows relabel cost and date and start with edit and delete hidden.
            // onBindViewHolder sets those buttons' visibility again on every bind.
            if (section.equals("Past Shipments")) {
                shipmentCostLabel.setText(R.string.actual_cost_label);
                shipmentDateLabel.setText(R.string.ship_date);
                shipmentItems.setText(R.string.item);

                editBtn.setVisibility(View.GONE);
                deleteBtn.setVisibility(View.GONE);
            }


        }
    }
}
