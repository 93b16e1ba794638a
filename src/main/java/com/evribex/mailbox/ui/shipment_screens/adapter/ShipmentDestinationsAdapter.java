/*
 * Shows shipment destination addresses as rows with a name, a formatted address, an optional radio
 * button and edit and delete icons. The adapter keeps its own copy of the addresses along with a
 * selected index. A row tap goes to the item listener with the row position. An edit tap, or a
 * delete confirmed in a dialog, goes to the action listener with the address, the position and an
 * action string. A tap does not move the check mark here, so the caller must pass the new index
 * back through addShipmentDestinations. enableSelection does not redraw, so it only affects rows
 * bound after it is called.
 */
package com.evribex.mailbox.ui.shipment_screens.adapter;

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
    private ArrayList<ShipmentDestinationModel> mAddresses = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    private OnActionClickListener editClickListener;
    /**
     * Position of the row whose radio button is checked; an index outside 0..size-1 leaves every
     * row unchecked.
     */
    private int mSelectedIndex = 0;
    /**
     * This is a boxed Boolean that onBindViewHolder unboxes, so it must not be set to null.
     */
    private Boolean enableSelection = true;

    public ShipmentDestinationsAdapter(Context context,
                                       OnItemClickListener clickListener,
                                       OnActionClickListener onEditClickListener,
                                       ArrayList<ShipmentDestinationModel> addresses,
                                       int selectedIndex) {
        this.mContext = context;
        this.itemClickListener = clickListener;
        this.editClickListener = onEditClickListener;
        // Copies the elements into the adapter's own list, so later changes to the caller's list
        // do not show until addShipmentDestinations is called; a null list throws.
        mAddresses.addAll(addresses);
        this.mSelectedIndex = selectedIndex;
    }

    public void enableSelection(Boolean flag) {
        enableSelection = flag;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_item, parent, false);
        shipmentDestinationViewHolder holder = new shipmentDestinationViewHolder(v);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final shipmentDestinationViewHolder mHolder = (shipmentDestinationViewHolder) holder;

        // The title is the first name plus " - company" when the company is non-empty, for example
        // fname "Alex" with company "Depot" gives "Alex - Depot", and a null or empty company
        // gives just "Alex".
        String fName = mAddresses.get(position).getFname();
        if (mAddresses.get(position).getCompany() != null && !mAddresses.get(position).getCompany().isEmpty())
            fName = fName + " - " + mAddresses.get(position).getCompany();

        mHolder.name.setText(fName);
        mHolder.address.setText(ShipmentUtils.getShipmentDestinationDetails(mAddresses.get(position)));

        // Rows are recycled, so both branches set the radio visibility and the click listener;
        // otherwise a row could keep a listener left over from an earlier bind.
        if (enableSelection) {
            mHolder.selectionBtn.setVisibility(View.VISIBLE);
            mHolder.selectionBtn.setChecked(position == mSelectedIndex);
            mHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) itemClickListener.onItemClickListener(position);
                }
            });

        } else {
            mHolder.selectionBtn.setVisibility(View.GONE);
            mHolder.itemView.setOnClickListener(null);
        }

        // Edit icon visibility comes from a boolean resource, so it can change with resource
        // qualifiers without code changes.
        mHolder.editBtn.setVisibility(mContext.getResources().getBoolean(R.bool.enable_add_edit_shipment_destinations) ? View.VISIBLE : View.GONE);

        mHolder.editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // editClickListener is called without a null check, so it must be non-null
                // whenever the edit or delete icon can be tapped.
                editClickListener.onActionClickListener(mAddresses.get(position), position, "EDIT_ACTION");
            }
        });


        mHolder.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Delete is confirmed first; only the positive button reports DELETE_ACTION, and
                // cancel closes the dialog without calling the listener.
                new MaterialDialog.Builder(mContext)
                        .title(R.string.delete_shipment_question)
                        .negativeColor(mContext.getResources().getColor(R.color.selection_color))
                        .positiveColor(mContext.getResources().getColor(R.color.selection_color))
                        .positiveText(R.string.delete)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                editClickListener.onActionClickListener(mAddresses.get(position), position, "DELETE_ACTION");
                            }
                        })
                        .show();
            }
        });
    }

    public void addShipmentDestinations(ArrayList<ShipmentDestinationModel> addresses, int selectedIndex) {
        // Replaces the list and the selection together, then notifyDataSetChanged rebinds the rows
        // so the captured positions and the checked row match the new data.
        mSelectedIndex = selectedIndex;
        mAddresses.clear();
        mAddresses.addAll(addresses);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mAddresses.size();
    }

    /**
     * ButterKnife fills these fields through the generated binding class; the constructor makes
     * the radio button visible, and onBindViewHolder may hide it again.
     */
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

        public shipmentDestinationViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            selectionBtn.setVisibility(View.VISIBLE);
        }
    }
}
