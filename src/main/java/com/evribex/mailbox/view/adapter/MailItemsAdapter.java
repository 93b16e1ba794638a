/*
 * Shows mail items in a RecyclerView as cards. Each card has a type icon, a sender, a status, a
 * date, an optional barcode, a scanned-page count and a cover image loaded with an Authorization
 * header. addItems loads the data and also rebuilds that header from the stored token, so the
 * header exists only after the first addItems call. A long press toggles an item's selection,
 * while a tap goes to the click listener first and toggles selection only when that listener
 * returns false. Selection is kept as a list of item ids, and each change is reported to the
 * selection listener together with the item's possible actions. Other public methods patch item
 * state after open, cancel-open or remove operations and refresh the affected rows.
 */
package com.evribex.mailbox.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.evribex.mailbox.Interfaces.ItemsSelectionListener;
import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.Interfaces.OnItemLongPressListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.utils.FormatUtils;
import com.evribex.mailbox.utils.GlideApp;
import com.evribex.mailbox.utils.MailItemsUtils;

import java.util.ArrayList;

public class MailItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Used for preferences, resources and date formatting, and as the Glide request scope.
     */
    private Context mContext;

    private ArrayList<MailItemModel> mItems = new ArrayList<>();
    /**
     * Ids of selected items, held as boxed Integers and matched with equals. Because selection is
     * keyed by id rather than position, it survives appends.
     */
    private ArrayList<Integer> mSelectedItemsIds = new ArrayList<>();
    private OnItemLongPressListener mItemLongPressListener;
    private OnItemClickListener mItemPressListener;
    private ItemsSelectionListener itemsSelectionListener;
    /**
     * Null until initHeaders runs from addItems.
     */
    private Headers mHeaders;
    /**
     * When true, the barcode row is shown and the trashed two-line date form is skipped.
     */
    private boolean isShipmentDetailsAdapter = false;

    public MailItemsAdapter(Context context) {
        mContext = context;
    }

    private void initHeaders() {
        // The token is re-read on every call. With no stored token the default "" yields a header
        // of just "Bearer ".
        String token = new Preferences(mContext).getPreferenceString("TOKEN", "");
        mHeaders = new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + token).build();
    }

    /**
     * Returns the adapter's own list, so changes made through it bypass adapter notifications.
     */
    public ArrayList<MailItemModel> getItems() {
        return mItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mail_item, parent, false);
        return new MailItemViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The bind-time position and model are captured by the click listeners below.
        final MailItemModel mailItemModel = mItems.get(position);
        final MailItemViewHolder mailItemViewHolder = (MailItemViewHolder) holder;

        // Items without user_item are treated as read, value 1.
        int isRead = 1;
        if (mailItemModel.getUser_item() != null)
            isRead = mailItemModel.getUser_item().getIs_read();

        /* set type icon */
        ((MailItemViewHolder) holder).typeIcon.setImageDrawable(MailItemsUtils.getMailIcon(mContext,
                mailItemModel.getItem_type_id(), mailItemModel.getItem_mail().getLast_status_id(), isRead, mailItemModel));

        /* set sender name */
        String senderName = mailItemModel.getItem_mail().getSender_name();
        // A null or empty sender falls back to a name derived from the item type.
        if (senderName == null || senderName.equalsIgnoreCase(""))
            ((MailItemViewHolder) holder).senderName.setText(MailItemsUtils.getNameByType(mContext, mailItemModel.getItem_type_id()));
        else
            ((MailItemViewHolder) holder).senderName.setText(senderName);

        // The count row is shown only for a positive page count. The explicit GONE is needed
        // because a recycled holder keeps its earlier visibility.
        int scannedItemsCount = mailItemModel.getContentPagesCount();
        if(scannedItemsCount > 0){
            mailItemViewHolder.scannedItemsCount.setText(""+scannedItemsCount);
            mailItemViewHolder.scannedItemsLayout.setVisibility(View.VISIBLE);
        } else {
            mailItemViewHolder.scannedItemsLayout.setVisibility(View.GONE);
        }

        /* set Date */

        try {

            // Three date forms are possible. A pending-recycle status gives "Received:
            // <date>\nRecycled: <date>". A trashed item with scan-deleted status, outside shipment
            // details, gives "Received: …\nDeleted: …". Anything else shows the received date
            // alone.
            if (MailItemsUtils.isMailPendingRecycle(mailItemModel.getItem_mail().getLast_status_id())) {
                String dateString = "Received: " +
                        FormatUtils.getItemDate(mContext, mailItemModel.getRecieved_date());

                String dateRecyclingRequested = "Recycled: " +
                        FormatUtils.getItemDate(mContext, mailItemModel.getLast_operation_requested_at());
                dateString = dateString + "\n" + dateRecyclingRequested;

                ((MailItemViewHolder) holder).date.setText(dateString);

            } else if(mailItemModel.isTrashed() && MailItemsUtils.isMailScanDeleted(mailItemModel.getItem_mail().getLast_status_id()) && !isShipmentDetailsAdapter) {

                String dateString = "Received: " +
                        FormatUtils.getItemDate(mContext, mailItemModel.getRecieved_date());

                String trashDate = "Deleted: " +
                        FormatUtils.getItemDate(mContext, mailItemModel.getScans_trash_date());
                dateString = dateString + "\n" + trashDate;

                ((MailItemViewHolder) holder).date.setText(dateString);

            } else {
                ((MailItemViewHolder) holder).date.setText(FormatUtils.getItemDate(mContext, mailItemModel.getRecieved_date()));
            }

        } catch (Exception e) {
            // If the two-line form throws, only the received date is shown. If that also throws,
            // the date text is cleared.
            try {
                ((MailItemViewHolder) holder).date.setText(FormatUtils.getItemDate(mContext, mailItemModel.getRecieved_date()));
            } catch (Exception e2) {
                ((MailItemViewHolder) holder).date.setText("");
            }
        }


        /* set Status */
        MailItemModel.LastMailOperationTransfer lastOperationTransfer = mailItemModel.getLast_mail_operation_transfer();

        // "Transferred" wins only when the last transfer has a creator and its operation id equals
        // the last mail operation's id. Otherwise the status comes from the type and the last
        // status id, and the label is hidden when either lookup gives null.
        if (lastOperationTransfer != null && lastOperationTransfer.getCreated_by() != null
                && mailItemModel.getLast_mail_operation() != null &&
                lastOperationTransfer.getOperation_id() == mailItemModel.getLast_mail_operation().getOperation_id()) {

            ((MailItemViewHolder) holder).mailStatus.setVisibility(View.VISIBLE);
            ((MailItemViewHolder) holder).mailStatus.setText(R.string.status_transferred);

        } else {

            // A null status id, as set by onCancelOpenItemsComplete, hides the label.
            if (mailItemModel.getItem_mail().getLast_status_id() == null) {
                ((MailItemViewHolder) holder).mailStatus.setVisibility(View.GONE);
            } else {
                String mailStatus = MailItemsUtils.getMailStatus(mContext, mailItemModel.getItem_type_id(),
                        mailItemModel.getItem_mail().getLast_status_id());

                if (mailStatus == null)
                    ((MailItemViewHolder) holder).mailStatus.setVisibility(View.GONE);
                else {
                    ((MailItemViewHolder) holder).mailStatus.setVisibility(View.VISIBLE);
                    ((MailItemViewHolder) holder).mailStatus.setText(mailStatus);
                }
            }

        }

        /* set Mail ID */
        if (isShipmentDetailsAdapter) {
            ((MailItemViewHolder) holder).mailId.setVisibility(View.VISIBLE);
            ((MailItemViewHolder) holder).mailId.setText(mailItemModel.getBarcode());
        } else {
            ((MailItemViewHolder) holder).mailId.setVisibility(View.GONE);
        }


        /* set thump */
        GlideUrl glideUrl = new GlideUrl(mailItemModel.getCoverImageUrl(mContext), mHeaders);
        // The cover URL is requested with the auth headers, and the inbox placeholder is shown
        // while loading and on error. Both listener callbacks return false, so Glide still places
        // the result or the error drawable itself.
        GlideApp.with(mContext)
                .load(glideUrl)
                .placeholder(R.drawable.placeholder_inbox)
                .error(R.drawable.placeholder_inbox)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
                        final float maxImageHeight = 175;
                        // The card height is the image's intrinsic height plus 55dp, capped at
                        // 175dp plus 55dp. For example, at density 2 the cap is 350px and the
                        // extra is 110px. A 200px image gives 310px, and a 500px image gives 350 +
                        // 110 = 460px.
                        int maxHeightPixels = (int) (maxImageHeight * dm.density);

                        // Resource ready, now you can get its dimensions
                        int height = resource.getIntrinsicHeight();
                        if (height < maxHeightPixels) {
                            int increasePixles = (int) (dm.density * 55);
                            mailItemViewHolder.cardView.getLayoutParams().height = height + increasePixles;
                        } else
                            mailItemViewHolder.cardView.getLayoutParams().height = maxHeightPixels + ((int) (dm.density * 55));
                        return false;
                    }
                })
                .into(mailItemViewHolder.mailThump);


        // Re-applied on every bind so a recycled holder shows this item's selection state, not a
        // previous one.
        if (mSelectedItemsIds.contains(mailItemModel.getId())) {
            ((MailItemViewHolder) holder).checkIcon.setVisibility(View.VISIBLE);
        } else {
            ((MailItemViewHolder) holder).checkIcon.setVisibility(View.GONE);
        }

        ((MailItemViewHolder) holder).cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectItem(mailItemViewHolder, mailItemModel);
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });

        ((MailItemViewHolder) holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // With no click listener a tap does nothing, and selection then happens only by
                 // long press. The position passed is the one captured at bind time.
                 if (mItemPressListener != null) {
                    boolean returnValue = mItemPressListener.onItemClickListener(position);
                    if (!returnValue)
                        selectItem(mailItemViewHolder, mailItemModel);
                }
            }
        });

    }

    public void setShipmentDetailsAdapter(boolean shipmentDetailsAdapter) {
        isShipmentDetailsAdapter = shipmentDetailsAdapter;
    }

    /**
     * Toggles one item's selection. With no selection listener nothing changes, not even the check
     * icon.
     */
    private void selectItem(MailItemViewHolder mailItemViewHolder, MailItemModel mailItemModel) {
        if (itemsSelectionListener != null) {
            if (mSelectedItemsIds.contains(mailItemModel.getId())) {
                mailItemViewHolder.checkIcon.setVisibility(View.GONE);
                // The cast to Object makes this remove by value; an int argument would remove by
                // index instead.
                mSelectedItemsIds.remove((Object) mailItemModel.getId());
                itemsSelectionListener.removeItem(mailItemModel.getId());
            } else {
                mSelectedItemsIds.add(mailItemModel.getId());
                mailItemViewHolder.checkIcon.setVisibility(View.VISIBLE);
                // Adding reports the item's possible actions, computed from type, status and
                // trashed flag, so the listener can offer actions for the current selection.
                itemsSelectionListener.addItem(mailItemModel.getId(),
                        MailItemsUtils.getPossibleActions(mailItemModel.getItem_type_id(),
                        mailItemModel.getItem_mail().getLast_status_id(), mailItemModel.isTrashed(), mailItemModel));
            }
        }
    }

    public void setOnItemLongPressListener(OnItemLongPressListener itemLongPressListener) {
        mItemLongPressListener = itemLongPressListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemPressListener = onItemClickListener;
    }

    public void setItemsSelectionListener(ItemsSelectionListener listener) {
        itemsSelectionListener = listener;
    }

    /**
     * With clear set, the list is replaced and fully refreshed. Otherwise the items are appended
     * and the inserted range starts at the old size. For example, 10 items plus 5 new ones
     * notifies the range (10, 5).
     */
    public void addItems(ArrayList<MailItemModel> items, boolean clear) {
        initHeaders();
        if (clear) {
            mItems.clear();
            this.mItems.addAll(items);
            notifyDataSetChanged();
        } else {
            this.mItems.addAll(items);
            notifyItemRangeInserted(mItems.size() - items.size(), items.size());
        }

    }

    /**
     * The listener is told about every selected id before the list is emptied. Passing isNotify as
     * false lets callers refresh once themselves.
     */
    public void clearSelection(boolean isNotify) {
        if (itemsSelectionListener != null)
            itemsSelectionListener.removeItems(mSelectedItemsIds);
        mSelectedItemsIds.clear();

        if (isNotify)
            notifyDataSetChanged();
    }

    /**
     * Acts as a select-all toggle. When the selected count equals the item count, the selection is
     * cleared; otherwise it is cleared and every item's id is added and reported one by one. Only
     * counts are compared here, not the ids themselves.
     */
    public void addAllToSelection() {
        if (mSelectedItemsIds.size() == mItems.size()) {
            // full select then clear all
            clearSelection(false);
        } else {
            clearSelection(false);
            for (int i = 0; i < mItems.size(); i++) {
                MailItemModel mailItemModel = mItems.get(i);
                mSelectedItemsIds.add(mailItemModel.getId());
                if (itemsSelectionListener != null) {
                    itemsSelectionListener.addItem(mailItemModel.getId(),
                            MailItemsUtils.getPossibleActions(mailItemModel.getItem_type_id(),
                            mailItemModel.getItem_mail().getLast_status_id(), mailItemModel.isTrashed(), mailItemModel));
                }
            }
        }
        // One full refresh updates every check icon in both branches.
        notifyDataSetChanged();
    }

    public ArrayList<MailItemModel> getMailItems() {
        return mItems;
    }


    /**
     * Results follow list order, not selection order, and selected ids no longer in the list are
     * skipped.
     */
    public ArrayList<MailItemModel> getSelectedMailItems() {
        ArrayList<MailItemModel> items = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mSelectedItemsIds.contains(mItems.get(i).getId())) {
                items.add(mItems.get(i));

            }
        }

        return items;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Fields are package-visible so the binding class can assign them.
     */
    public class MailItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;
        @BindView(R.id.type_icon)
        ImageView typeIcon;
        @BindView(R.id.check_icon)
        ImageView checkIcon;
        @BindView(R.id.mail_thump)
        ImageView mailThump;
        @BindView(R.id.sender_name)
        TextView senderName;
        @BindView(R.id.mail_status)
        TextView mailStatus;
        @BindView(R.id.mail_id)
        TextView mailId;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.scanned_items_tv)
        TextView scannedItemsCount;
        @BindView(R.id.scanned_items_layout)
        LinearLayout scannedItemsLayout;

        public MailItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the fields above from itemView by their ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * For each listed id, this sets status id 1, last operation id 8 and the read flag 1, then
     * refreshes only that row.
     */
    public void onOpenItemsComplete(ArrayList<Integer> items) {
        for (int i = 0; i < mItems.size(); i++) {
            if (items.contains(mItems.get(i).getId())) {
                mItems.get(i).getItem_mail().setLast_status_id(1);
                if(mItems.get(i).getLast_mail_operation() == null)
                    mItems.get(i).setLast_mail_operation(new MailItemModel().new LastMailOperation());
                mItems.get(i).getLast_mail_operation().setOperation_id(8);
                mItems.get(i).getUser_item().setIs_read(1);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Clears the status id of each listed item, which hides its status label on rebind.
     */
    public void onCancelOpenItemsComplete(ArrayList<Integer> items) {
        for (int i = 0; i < mItems.size(); i++) {
            if (items.contains(mItems.get(i).getId())) {
                mItems.get(i).getItem_mail().setLast_status_id(null);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Returns true if any given id is currently selected, and false for an empty list.
     */
    public boolean  isOpenedEnvelopes(ArrayList<Integer> selectedItems){
        for (int selectedId : selectedItems) {
            if(mSelectedItemsIds.contains(selectedId))
                return true;
        }
        return false;
    }

    /**
     * Matches are collected first and removed afterwards, so no indices shift during the scan. The
     * return value says whether anything was removed, though the refresh runs either way.
     */
    public boolean removeItems(ArrayList<Integer> selectedItems) {
        ArrayList<MailItemModel> itemsToRemove = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (selectedItems.contains(mItems.get(i).getId()))
                itemsToRemove.add(mItems.get(i));
        }
        mItems.removeAll(itemsToRemove);
        notifyDataSetChanged();
        return itemsToRemove.size() > 0;
    }
}
