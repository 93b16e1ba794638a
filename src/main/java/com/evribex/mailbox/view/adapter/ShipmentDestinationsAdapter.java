/*
 * Lists shipment destination addresses, each with an optional radio selection and with edit and
 * delete actions. Row clicks report the position to an OnItemClickListener. Edit and delete both
 * go through one OnActionClickListener, tagged "EDIT_ACTION" or "DELETE_ACTION", and delete is
 * reported only after the user confirms in a dialog. The adapter never changes the selection or
 * the list by itself; the owner is expected to push new data and the selected index back through
 * addShipmentDestinations.
 */
package com.evribex.mailbox.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnActionClickListener;
import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.utils.ShipmentUtils;

import java.util.ArrayList;

public class ShipmentDestinationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Own copy of the caller's items: the constructor and addShipmentDestinations copy elements
     * in, so later changes to the caller's list are not seen until the next
     * addShipmentDestinations.
     */
    private ArrayList<ShipmentDestinationModel> mAddresses = new ArrayList<>();
    /**
     * Position of the checked row; it is not range-checked, so a value such as -1 leaves every
     * radio button unchecked.
     */
    private int mSelectedIndex = 0;

    private OnItemClickListener itemClickListener;
    private OnActionClickListener editClickListener;
    private Boolean enableSelection = true;

    public ShipmentDestinationsAdapter(Context mContext, OnItemClickListener itemListener, OnActionClickListener editListener ,ArrayList<ShipmentDestinationModel> mAddresses, int selectedIndex) {
        this.mContext = mContext;
        this.itemClickListener = itemListener;
        this.editClickListener = editListener;
        this.mAddresses.addAll(mAddresses);
        this.mSelectedIndex = selectedIndex;

    }
    /**
     * Takes effect only when rows are next bound, since no refresh is triggered here.
     */
    public void enableSelection(Boolean enableSelection){
      this.enableSelection = enableSelection;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new shipmentDestinationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        shipmentDestinationViewHolder mAddressHolder = (shipmentDestinationViewHolder) holder;
        ShipmentDestinationModel shipmentAddress = mAddresses.get(position);
        // Shows the first name alone, or "X - Y" when company Y is present and not empty.
        String nameToDisplay = shipmentAddress.getFname();
        if (shipmentAddress.getCompany()!=null && !shipmentAddress.getCompany().isEmpty())
            nameToDisplay += " - " + shipmentAddress.getCompany();
        mAddressHolder.name.setText(nameToDisplay);
        mAddressHolder.address.setText(ShipmentUtils.getShipmentDestinationDetails(shipmentAddress));

        if (enableSelection){
            mAddressHolder.selectionBtn.setVisibility(View.VISIBLE);
            // Checked state is set on every bind because recycled holders keep the previous row's
            // state.
            mAddressHolder.selectionBtn.setChecked(position == mSelectedIndex);
            mAddressHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reports the position captured at bind time; choosing what becomes
                        // selected is left to the listener.
                        itemClickListener.onItemClickListener(position);
                    }
                }
            });
        }else {
            mAddressHolder.selectionBtn.setVisibility(View.GONE);
            // The click listener is cleared because a recycled holder may still carry one from a
            // bind with selection enabled.
            mAddressHolder.itemView.setOnClickListener(null);
        }
        // Visibility comes from a boolean resource, but the click listener below is attached
        // either way.
        mAddressHolder.editBtn.setVisibility(mContext.getResources().getBoolean(R.bool.enable_add_edit_shipment_destinations)?View.VISIBLE:View.GONE);
        mAddressHolder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // editClickListener is called without a null check, so the constructor needs a
               // non-null one for edit and delete.
               editClickListener.onActionClickListener(mAddresses.get(position),position,"EDIT_ACTION");

            }
        });
    mAddressHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Deletion asks for confirmation first. Cancel does nothing, and the item stays in the
            // list until the owner refreshes it.
            new MaterialDialog.Builder(mContext)
                    .title(R.string.delete_shipment_question)
                    .negativeColor(mContext.getResources().getColor(R.color.selection_color))
                    .positiveColor(mContext.getResources().getColor(R.color.selection_color))
                    .positiveText(R.string.delete)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Uses the position captured at bind time and reads the item when the
                            // user confirms.
                            editClickListener.onActionClickListener(mAddresses.get(position),position,"DELETE_ACTION");
                        }
                    })
                    .show();

            }
    });

    }


    /**
     * Replaces the items and the selected index together, then rebinds every row.
     */
    public void addShipmentDestinations(ArrayList<ShipmentDestinationModel> mAddresses,int mSelectedIndex){
        this.mSelectedIndex = mSelectedIndex;
        this.mAddresses.clear();
        this.mAddresses.addAll(mAddresses);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return mAddresses.size();
    }
    public static class shipmentDestinationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.radio_btn)
        RadioButton selectionBtn;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.separator)
        LinearLayout separator;
        @BindView(R.id.edit_btn)
        ImageView editBtn;
        @BindView(R.id.image_view_delete)
        ImageView deleteBtn;
        public shipmentDestinationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Shown by default; onBindViewHolder then shows or hides it according to
            // enableSelection.
            selectionBtn.setVisibility(View.VISIBLE);
        }
    }
}
