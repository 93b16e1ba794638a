/*
 * Shows a mail item's history as a RecyclerView list, one row per HistoryModel with date, time and
 * status text. The adapter keeps the list it is given and appends later pages into that same list.
 * Each row shifts the UTC creation timestamp into the zone passed at construction. It builds the
 * status from the status id, the transfer record or the stored user profile.
 */
package com.evribex.mailbox.ui.mail_history_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.HistoryModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.utils.MailItemsUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class MailHistoryAdapter extends RecyclerView.Adapter<MailHistoryAdapter.HistoryViewHolder>{

    /**
     * Kept by reference, so pages appended by addHistoryAdapter also land in the caller's list.
     */
    List<HistoryModel> historyModels;
    TimeZone timeZone;
    public MailHistoryAdapter(List<HistoryModel> historyModels, TimeZone timeZone) {
        this.historyModels = historyModels;
        this.timeZone = timeZone;
    }

    /**
     * Redraws the whole list through notifyDataSetChanged rather than reporting only the inserted
     * range.
     */
    public void addHistoryAdapter(List<HistoryModel> historyModels){
        this.historyModels.addAll(historyModels);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HistoryViewHolder holder, int position) {
        HistoryModel historyModel = historyModels.get(position);
        try {
            //create spf object for input format
            SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Server timestamps are read as UTC so the output formats below can shift them into
            // timeZone.
            spf.setTimeZone(TimeZone.getTimeZone("UTC"));

            //create output formats for date and time
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
            SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
            format.setTimeZone(timeZone);
            time.setTimeZone(timeZone);
            String dateStr = historyModel.getCreatedAt();

            //parse date string and format it in the user's time zone
            dateStr = format.format(spf.parse(dateStr));
            // Example: 14:30:00 UTC in a zone two hours ahead prints as 04:30 PM, and then " / "
            // and the zone ID are appended.
            String timeStr = time.format(spf.parse(historyModel.getCreatedAt()));

            timeStr = timeStr + " / " + timeZone.getID();

            //set date on the view
            holder.date.setText(dateStr);
            holder.time.setText(timeStr);
        } catch (Exception e) {
            // Any failure, such as an unparseable or null createdAt, blanks both date and time;
            // the status text below is still set.
            holder.date.setText("");
            holder.time.setText("");
        }

        // Status 26 without a transfer record skips this branch and ends in the MailItemsUtils
        // branch.
        if(historyModel.getStatusId() == 26 && historyModel.getMailOperation().getMailOperationTransfer() != null){
            String message = "";

            String comment = historyModel.getMailOperation().getMailOperationTransfer().getComment();

            // Without createdBy the sentence has no sender name and starts directly with the
            // transfer phrase.
            if(historyModel.getCreatedBy() != null){
                message = historyModel.getMailOperation().getMailOperationTransfer().getFromUserFolder().getUser().getFullName();
            }
            message = message + " transferred mail to the mailbox of " + historyModel.getMailOperation().getMailOperationTransfer().getToUserFolder().getUser().getFullName();

            if(comment != null && !comment.isEmpty()){
                message= message + " With comment: " + comment;
            }

            holder.status.setText(message);
        }else if(historyModel.getStatusId() == 60){
            // Reads the stored USER_OBJECT profile again for each row bound with this status.
            UserModel  userModel = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
            String address = "";

            if(userModel.getStore() != null && userModel.getStore().getMain_service_site() != null){
                address = "Mail arrived at " + userModel.getStore().getMain_service_site().getCity() + ", " + userModel.getStore().getMain_service_site().getState();
            }else{

                address= "Mail arrived";

            }
            holder.status.setText(address);
        } else{
            // Every other status takes its text from MailItemsUtils.
            holder.status.setText(MailItemsUtils.getMailHistoryStatus(historyModel));
        }

    }

    @Override
    public int getItemCount() {
        return historyModels.size();
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_date)
        TextView date;
        @BindView(R.id.text_view_time)
        TextView time;
        @BindView(R.id.text_view_status)
        TextView status;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
