/*
 * Lists tracking checkpoints as rows showing the checkpoint message, a location built from city,
 * state and country, and a reformatted checkpoint time. addCheckpoints appends to the current list
 * and redraws, so calling it twice shows both batches one after the other. Binding reads each
 * checkpoint's text fields, and the time is parsed by trying several timestamp patterns in order.
 */
package com.evribex.mailbox.ui.shipment_screens.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.aftership_sdk.Classes.Checkpoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShipmentTrackingAdapter extends RecyclerView.Adapter<ShipmentTrackingAdapter.TrackingCheckpointViewHolder> {

    ArrayList<Checkpoint> checkpoints = new ArrayList<>();

    public ShipmentTrackingAdapter() {

    }

    public void addCheckpoints(ArrayList<Checkpoint> checkpoint) {
        checkpoints.addAll(checkpoint);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrackingCheckpointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipment_tracking, parent, false);
        return new TrackingCheckpointViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackingCheckpointViewHolder holder, int position) {
        Checkpoint checkpoint = checkpoints.get(holder.getAdapterPosition());

        holder.shipmentStatus.setText(checkpoint.getMessage());
        // Parts are joined with fixed separators: city "Austin", state "TX" and country "United
        // States" give "Austin TX, United States", while a state alone gives "TX, ".
        String location = "";
        if (checkpoint.getCity() != null && !checkpoint.getCity().isEmpty())
            location += checkpoint.getCity() + " ";

        if (checkpoint.getState() != null && !checkpoint.getState().isEmpty())
            location += checkpoint.getState() + ", ";

        if (checkpoint.getCountryName() != null && !checkpoint.getCountryName().isEmpty())
            location += checkpoint.getCountryName();

        // An empty location hides the line instead of leaving a blank gap; visibility is set in
        // both branches because rows are recycled.
        if (location.isEmpty()) holder.shipmentLocation.setVisibility(View.GONE);
        else {
            holder.shipmentLocation.setVisibility(View.VISIBLE);
            holder.shipmentLocation.setText(location);
        }
        String checkpointTime = checkpoint.getCheckpointTime();
        // Try each pattern in turn until one parses; the date-only pattern shows no time
        List<String> formats = Arrays.asList("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
        // Cleared first so that a time matching no pattern shows as empty rather than as a
        // recycled row's old value.
        holder.checkpointTime.setText("");
        for (int i = 0; i < formats.size(); i++) {
            try {
                // The first pattern reads an offset such as +02:00 and converts it to the device's
                // default time zone, while the second treats the text as local time.
                SimpleDateFormat parser = new SimpleDateFormat(formats.get(i));
                SimpleDateFormat formatDate = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a");

                // parse(String) may stop before the end of the text, so a full timestamp would
                // also match the shorter patterns; the order of the list, longest first, keeps the
                // offset and time from being ignored.
                String date = formatDate.format(parser.parse(checkpointTime));
                String time = formatTime.format(parser.parse(checkpointTime));

                // Index 2 must remain the date-only pattern; reordering the list would blank the
                // time for a different pattern, and a date-only result ends with a trailing space.
                if (i == 2) time = "";
                holder.checkpointTime.setText(date + " " + time);
                break;
            } catch (Exception e) {
                continue;
            }
        }
    }

    @Override
    public int getItemCount() {
        return checkpoints.size();
    }

    /**
     * This is an inner class, and ButterKnife fills its fields through the generated binding
     * class.
     */
    public class TrackingCheckpointViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shipmentStatus)
        TextView shipmentStatus;

        @BindView(R.id.shipmentLocation)
        TextView shipmentLocation;

        @BindView(R.id.checkpointTime)
        TextView checkpointTime;

        public TrackingCheckpointViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
