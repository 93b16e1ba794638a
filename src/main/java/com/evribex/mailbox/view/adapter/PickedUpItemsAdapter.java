/*
 * Lists picked-up mail items, each row showing the sender, the pickup date, the service-site city
 * and state, who picked the item up, and a cover image. The cover is loaded through Glide with an
 * Authorization bearer header built once, in the constructor, from the stored "TOKEN" preference.
 * addItems appends and clear swaps in an empty list, both redrawing every row. A tap reports the
 * item at the holder's current position to the OnItemSelectedListener.
 */
package com.evribex.mailbox.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.evribex.mailbox.Interfaces.OnItemSelectedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.utils.FormatUtils;
import com.evribex.mailbox.utils.GlideApp;
import com.evribex.mailbox.utils.MailItemsUtils;

import java.util.ArrayList;

public class PickedUpItemsAdapter extends RecyclerView.Adapter<PickedUpItemsAdapter.PickedUpItemViewHolder> {

    ArrayList<MailItemModel> pickedUpItems;
    OnItemSelectedListener<MailItemModel> onItemSelectedListener;
    Context context;
    /**
     * Shared by every image request; built once, so a token saved after construction is not used
     * until a new adapter is made.
     */
    Headers headers;


    public PickedUpItemsAdapter(Context context, OnItemSelectedListener<MailItemModel> onItemSelectedListener) {

        this.context = context;
        this.onItemSelectedListener = onItemSelectedListener;
        pickedUpItems = new ArrayList<>();

        // Must run after context is set, since it reads preferences through that context.
        initHeaders();
    }

    public void addItems(ArrayList<MailItemModel> items) {

        pickedUpItems.addAll(items);
        notifyDataSetChanged();


    }

    public void clear() {

        pickedUpItems = new ArrayList<>();
        notifyDataSetChanged();

    }

    private void initHeaders() {

        String token = new Preferences(context).getPreferenceString("TOKEN", "");

        headers = new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + token)
                .build();

    }


    @NonNull
    @Override
    public PickedUpItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PickedUpItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picked_up, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PickedUpItemViewHolder viewHolder, int i) {

        // Looks the item up by the holder's live position rather than the parameter i.
        MailItemModel mailItemModel = pickedUpItems.get(viewHolder.getAdapterPosition());

        String senderName = mailItemModel.getItem_mail().getSender_name();

        // With no sender name, the row shows the name for the item's type instead.
        if (senderName == null || senderName.isEmpty()) {
            String type = MailItemsUtils.getNameByType(viewHolder.itemView.getContext(), mailItemModel.getItem_type_id());
            senderName = type;
        }

        // An empty date means no last pickup operation is recorded.
        String pickedUpDate = mailItemModel.getLast_mail_operation_pickup() != null
                ? FormatUtils.formatDate(viewHolder.itemView.getContext(), mailItemModel.getLast_mail_operation_pickup().getCreated_at())
                : "";
        // The city and state are joined without checks, unlike the outgoing shipment rows, which
        // omit a blank state.
        String pickedUpLocation = mailItemModel.getItem_mail().getService_site().getCity() + ", " + mailItemModel.getItem_mail().getService_site().getState();
        String pickedUpBy = "";

        // Each level of the pickup chain may be null; if any is, "picked up by" stays empty.
        if (mailItemModel.getLast_mail_operation_pickup() != null && mailItemModel.getLast_mail_operation_pickup().getMailOperationPickup() != null && mailItemModel.getLast_mail_operation_pickup().getMailOperationPickup().getPickup() != null) {
            pickedUpBy = mailItemModel.getLast_mail_operation_pickup().getMailOperationPickup().getPickup().getPickup_by();
        }

        viewHolder.senderName.setText(senderName);
        viewHolder.pickedUpDate.setText(pickedUpDate);
        viewHolder.pickedUpLocation.setText(pickedUpLocation);
        viewHolder.pickedUpBy.setText(pickedUpBy);

        // Wrapping the URL in a GlideUrl with the headers sends the bearer token with the image
        // request.
        GlideUrl mailItemCoverImage = new GlideUrl(mailItemModel.getCoverImageUrl(context), headers);

        // The same inbox placeholder shows while loading and after a failed load.
        GlideApp.with(context)
                .load(mailItemCoverImage)
                .placeholder(R.drawable.placeholder_inbox)
                .error(R.drawable.placeholder_inbox)
                .into(viewHolder.mailCover);


        // The item is looked up when the tap happens, so a tap after the list changes reports the
        // shipment now in that row.
        viewHolder.itemView.setOnClickListener(view -> onItemSelectedListener.onItemSelectedListener(pickedUpItems.get(viewHolder.getAdapterPosition())));

    }

    @Override
    public int getItemCount() {
        return pickedUpItems.size();
    }

    public static class PickedUpItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.senderName)
        TextView senderName;
        @BindView(R.id.pickedUpDate)
        TextView pickedUpDate;
        @BindView(R.id.pickedUpLocation)
        TextView pickedUpLocation;
        @BindView(R.id.pickedUpBy)
        TextView pickedUpBy;
        @BindView(R.id.mailCover)
        ImageView mailCover;

        public PickedUpItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
