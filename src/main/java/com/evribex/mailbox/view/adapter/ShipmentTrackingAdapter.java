/*
 * Shows tracking checkpoints as rows with the status message, a location built from city, state
 * and country, and a formatted time. Checkpoints are only ever appended through addCheckpoints, so
 * the list grows and never clears. Each bind rebuilds the location and tries several input time
 * formats in turn, leaving the time blank if none parses.
 */
package com.evribex.mailbox.view.adapter;

import android.annotation.SuppressLint;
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


    /**
     * Append-only store of the rows shown.
     */
    ArrayList<Checkpoint> checkpoints = new ArrayList<>();

    /**
     * Appends rather than replaces, so passing the same checkpoints twice shows them twice.
     */
    public void addCheckpoints(ArrayList<Checkpoint> checkpoints){
        this.checkpoints.addAll(checkpoints);
        notifyDataSetChanged();
    }



    @Override
    public TrackingCheckpointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrackingCheckpointViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shipment_tracking, parent, false
                ));
    }

    @SuppressLint({"SetTextI18n"})
    @Override
    public void onBindViewHolder(TrackingCheckpointViewHolder holder, int position) {
        Checkpoint checkpoint = checkpoints.get(holder.getAdapterPosition());
        holder.shipmentStatus.setText(checkpoint.getMessage());
        // Parts are appended as found. City "Lyon", state "ARA" and country "France" give "Lyon
        // ARA, France"; city and state alone give "Lyon ARA, " with the trailing separator.
        String location = "";
        if (checkpoint.getCity() !=null && !checkpoint.getCity().isEmpty())
            location += checkpoint.getCity() + " ";
        if (checkpoint.getState() !=null && !checkpoint.getState().isEmpty())
            location += checkpoint.getState() + ", ";
        if (checkpoint.getCountryName() !=null && !checkpoint.getCountryName().isEmpty())
            location += checkpoint.getCountryName();

        // The location line is hidden when no part is known; the else branch makes it visible
        // again for recycled rows.
        if (location.isEmpty())
            holder.shipmentLocation.setVisibility(View.GONE);

        else {
            holder.shipmentLocation.setVisibility(View.VISIBLE);
            holder.shipmentLocation.setText(location);
        }

        String checkPointTime = checkpoint.getCheckpointTime();
        // Order matters. SimpleDateFormat.parse accepts a matching prefix, so "yyyy-MM-dd" would
        // also read a full timestamp as midnight, and the zone-less format would read a zoned one
        // as local time. The zoned format must be tried first, then the full one.
        List<String> formats = Arrays.asList("yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
        // Cleared first so a recycled row never keeps an old time when nothing below parses.
        holder.checkpointTime.setText("");
        int i = 0;
        // Try each input format in turn until one parses the checkpoint time
        while (i < formats.size()) {
            try {
                SimpleDateFormat inputTimeFormat = new SimpleDateFormat(formats.get(i));
                // Output uses the default locale and time zone; the time uses a 12-hour clock with
                // an AM/PM marker.
                SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy");
                SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
                String dateText = date.format(inputTimeFormat.parse(checkPointTime));
                String timeText = time.format(inputTimeFormat.parse(checkPointTime));
                // The date-only format carries no time, so only the date is shown, followed by a
                // space.
                if (i == 2)
                    timeText = "";
                holder.checkpointTime.setText(dateText + " " + timeText);
                break;
            } catch (Exception e) {
                // Any failure, including a null time string, moves on to the next format. After
                // all three fail the loop ends with the text still empty.
                i++;
            }
        }
    }

    @Override
    public int getItemCount() {
        return checkpoints.size();
    }


    /**
     * Row holder; its three text views are bound right after the super call.
     */
    public class TrackingCheckpointViewHolder extends RecyclerView.ViewHolder{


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
