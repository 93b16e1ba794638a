/*
 * Shows shipping methods in a RecyclerView and tracks one selected method. Each row has a radio
 * button, a carrier logo, a title and a formatted price. The list comes from the constructor or
 * setShipmentMethod and grows through addShipmentMethod, and each change redraws every row. A tap
 * on a row or its radio button stores that method as selectedMethod, passes it to the listener
 * from setOnMethodSelectedListener, and redraws so the radio buttons follow the selection. The
 * listener must be set before the first tap.
 */
package com.evribex.mailbox.ui.shipment_screens.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnMethodSelectedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MethodModel;

import java.util.ArrayList;

public class MethodsAdapter extends RecyclerView.Adapter<MethodsAdapter.MethodViewHolder> {
    /**
     * Read by the inner MethodViewHolder to load the carrier drawables.
     */
    Context context;
    private ArrayList<MethodModel> data;
    /**
     * Stays null until setSelectedMethod or a row tap. While it is null, onBindViewHolder leaves a
     * recycled row's radio button as it was.
     */
    private MethodModel selectedMethod = null;
    private OnMethodSelectedListener mListener;

    public MethodsAdapter(ArrayList<MethodModel> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it show up at
     * the next redraw.
     */
    public void setShipmentMethod(ArrayList<MethodModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addShipmentMethod(MethodModel data) {
        this.data.add(data);
        notifyDataSetChanged();
    }

    public void setSelectedMethod(MethodModel selectedMethod) {
        this.selectedMethod = selectedMethod;
        notifyDataSetChanged();
    }

    /**
     * Formats with two decimals after a dollar sign, using the default locale's decimal separator:
     * 12.5f becomes "$12.50". A price of exactly 0 returns an empty string, so the price view
     * shows nothing.
     */
    public String calculatePrice(float price) {
        if (price != 0)
            return "$" + String.format("%.2f", price);
        else
            return "";
    }

    @NonNull
    @Override
    public MethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shipment_method_item, parent, false);
        return new MethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MethodViewHolder holder, int position) {
        MethodModel method = this.data.get(position);
        holder.methodName.setText(method.getTitle());
        holder.priceTextView.setText(calculatePrice(method.getTotal()));
        // Each method must carry a carrier with a non-null name, because loadCarrierLogo
        // lower-cases it.
        holder.loadCarrierLogo(method.getShipment_carrier().getName());

        // Rows are checked or unchecked only once a selection exists, by comparing the getId
        // values of the selected and bound methods.
        if (selectedMethod != null) {
            boolean isSelected = selectedMethod.getId() == method.getId();
            holder.setSelected(isSelected);
        }

        // The listener captures this bind's method object, not the position. Rows are redrawn
        // after every list change, so a reused holder gets a fresh listener.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedMethod = method;
                mListener.onMethodSelectedListener(method);
                // A full redraw unchecks the previously selected row, because each bind sets its
                // radio state again from selectedMethod.
                notifyDataSetChanged();
            }
        };

        holder.itemView.setOnClickListener(listener);
        holder.radioButton.setOnClickListener(listener);
    }

    public void setOnMethodSelectedListener(OnMethodSelectedListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Non-static so that loadCarrierLogo can reach the adapter's context.
     */
    public class MethodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radioButton)
        RadioButton radioButton;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.methodName)
        TextView methodName;
        @BindView(R.id.priceTextView)
        TextView priceTextView;

        public MethodViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setSelected(boolean isSelected) {
            this.radioButton.setChecked(isSelected);
        }

        /**
         * Names are matched ignoring case. An unknown name clears the image.
         */
        public void loadCarrierLogo(String carrierName) {
            // Matching is exact apart from case: "DHL" alone, or a name with a trailing space,
            // falls through to default.
            switch (carrierName.toLowerCase()) {
                case "canada post":
                    logo.setImageDrawable(context.getResources().getDrawable(R.drawable.canada));
                    break;
                case "usps":
                    logo.setImageDrawable(context.getResources().getDrawable(R.drawable.usps));
                    break;
                case "ups":
                    logo.setImageDrawable(context.getResources().getDrawable(R.drawable.ups));
                    break;
                case "dhl express":
                    logo.setImageDrawable(context.getResources().getDrawable(R.drawable.dhl));
                    break;
                case "fedex":
                    logo.setImageDrawable(context.getResources().getDrawable(R.drawable.fedex));
                    break;
                default:
                    logo.setImageDrawable(null);
                    break;
            }
        }
    }
}
