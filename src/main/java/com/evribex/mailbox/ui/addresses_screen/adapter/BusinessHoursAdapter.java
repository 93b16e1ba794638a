/*
 * Lists a store's business days, one row per day. Each row shows a day label and either the closed
 * string or each shift's time range on its own line. setStoreBusinessDays swaps in the whole list
 * and redraws. Until it is called, the list is empty and no rows show.
 */
package com.evribex.mailbox.ui.addresses_screen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.StoreModel;
import com.evribex.mailbox.utils.Constants;
import com.evribex.mailbox.utils.DateTimeFormatUtils;

import java.util.ArrayList;

public class BusinessHoursAdapter extends RecyclerView.Adapter<BusinessHoursAdapter.BusinessHourViewHolder> {

    ArrayList<StoreModel.StoreBusinessDays> storeBusinessDays = new ArrayList<>();

    public void setStoreBusinessDays(ArrayList<StoreModel.StoreBusinessDays> storeBusinessDays) {
        this.storeBusinessDays = storeBusinessDays;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BusinessHourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BusinessHourViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_business_hour, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BusinessHourViewHolder holder, int position) {
        // Reads the entry at the holder's adapter position, not at the position argument.
        StoreModel.StoreBusinessDays storeBusinessDay = storeBusinessDays.get(holder.getAdapterPosition());
        // The label comes from Constants.DayIdToValue, keyed by the day's id.
        holder.businessDay.setText(Constants.DayIdToValue.get(storeBusinessDay.getDay()));

        // Holidays and days without a shift list both show the closed string. An empty but
        // non-null shift list falls through and ends with blank text.
        if (storeBusinessDay.isHoliday() || storeBusinessDay.getStoreBusinessShifts() == null){
            holder.businessTime.setText(R.string.closed);
            return;
        }

        String time = "";
        for (StoreModel.StoreBusinessShift shift : storeBusinessDay.getStoreBusinessShifts()){
            // A newline goes only between shifts. For shifts A and B the text is A.from - A.to,
            // then a line break, then B.from - B.to, with each time passed through getTimeFormat.
            if (!time.isEmpty())
                time += "\n";
            time = time + DateTimeFormatUtils.INSTANCE.getTimeFormat(shift.getTimeFrom()) + " - " + DateTimeFormatUtils.INSTANCE.getTimeFormat(shift.getTimeTo());
        }
        holder.businessTime.setText(time);
    }

    @Override
    public int getItemCount() {
        return storeBusinessDays.size();
    }

    public static class BusinessHourViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.businessDay)
        TextView businessDay;

        @BindView(R.id.businessTime)
        TextView businessTime;

        public BusinessHourViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
