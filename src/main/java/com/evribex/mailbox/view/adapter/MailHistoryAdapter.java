/*
 * Shows mail history entries in a RecyclerView as rows of date, time and status. Each createdAt
 * string is parsed as UTC in "yyyy-MM-dd HH:mm:ss" form and reformatted in the adapter's time
 * zone, and the zone id is appended to the time. The status line is built here for two status ids:
 * a transfer naming its source and target users with an optional comment, and an arrival naming
 * the stored user's city and state. All other ids go to MailItemsUtils.
 */
package com.evribex.mailbox.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.HistoryModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.utils.MailItemsUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class MailHistoryAdapter extends RecyclerView.Adapter<MailHistoryAdapter.HistoryViewHolder> {
    List<HistoryModel> historyModels;
    TimeZone timeZone;

    public MailHistoryAdapter(List<HistoryModel> historyModels, TimeZone timeZone) {
        this.historyModels = historyModels;
        this.timeZone = timeZone;
    }

    /**
     * Appends to the list passed at construction, so that list must be mutable. Every row is then
     * redrawn.
     */
    public void addHistoryAdapter(List<HistoryModel> models) {
        historyModels.addAll(models);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
        HistoryModel historyModel = historyModels.get(position);
        try {
            SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
            dateFormat.setTimeZone(timeZone);
            timeFormat.setTimeZone(timeZone);
            // A createdAt time part of 14:30:00, shown in a zone five hours behind UTC, becomes
            // "02:30 PM" minus five hours, which gives "09:30 AM / " followed by the zone id.
            String date = dateFormat.format(utcFormat.parse(historyModel.getCreatedAt()));
            String time = timeFormat.format(utcFormat.parse(historyModel.getCreatedAt()))
                    + " / " + timeZone.getID();
            holder.date.setText(date);
            holder.time.setText(time);

        } catch (Exception ignored) {
            holder.date.setText("");
            holder.time.setText("");
        }
        String status;
        // Status 26 is treated as a transfer only when a transfer record exists; otherwise it
        // falls through to MailItemsUtils.
        if (historyModel.getStatusId() == 26 && historyModel.getMailOperation().getMailOperationTransfer() != null) {
            String forwardingComment = historyModel.getMailOperation().getMailOperationTransfer().getComment();
            // When createdBy is null the sentence has no leading name and starts with "
            // transferred mail to the mailbox of".
            String fullName = historyModel.getCreatedBy() == null ? ""
                    : historyModel.getMailOperation().getMailOperationTransfer().getFromUserFolder().getUser().getFull_name();
            fullName += " transferred mail to the mailbox of "
                    + historyModel.getMailOperation().getMailOperationTransfer().getToUserFolder().getUser().getFull_name();
            status = fullName;
            if (forwardingComment != null && !forwardingComment.isEmpty()) {
                status += " With comment: " + forwardingComment;
            }

            holder.status.setText(status);
        } else if (historyModel.getStatusId() == 60) {
            // The user object is read from preferences on every bind of such a row, so the place
            // shown is that user's main service site, not one taken from the history entry.
            UserModel userModel = (UserModel) new Preferences(holder.itemView.getContext()).getPreferenceObject("USER_OBJECT", UserModel.class);
            status = "Mail arrived";
            // " at city, state" is appended only when both the store and its main service site are
            // present.
            if (userModel.getStore() != null) {
                if (userModel.getStore().getMain_service_site() != null) {
                    status += " at " + userModel.getStore().getMain_service_site().getCity()
                            + ", " + userModel.getStore().getMain_service_site().getState();
                }
            }
            holder.status.setText(status);
        } else {
            holder.status.setText(MailItemsUtils.getMailHistoryStatus(historyModel));
        }
    }

    @Override
    public int getItemCount() {
        return historyModels.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor, so they are set before
     * onBindViewHolder uses them.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_date)
        TextView date;
        @BindView(R.id.text_view_time)
        TextView time;
        @BindView(R.id.text_view_status)
        TextView status;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
