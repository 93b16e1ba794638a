/*
 * Shows mail items as cards in a RecyclerView and tracks which of them the user has selected.
 * Items arrive through addItems, which also rebuilds the bearer-token headers that
 * onBindViewHolder attaches to every cover image request, so addItems must run before any row is
 * bound. Binding fills each card from its MailItemModel: icon, sender, page count, dates, status,
 * badges and a cover image whose load resizes the card. Selection is kept as a list of item ids
 * shared by selectItem, addAllToSelection, clearSelection and the selection queries, and each
 * change is reported to the ItemsSelectionListener when one is set.
 */
package com.evribex.mailbox.ui.mail_items_screen.adapter;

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

import com.bumptech.glide.Glide;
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
import com.evribex.mailbox.Interfaces.OnItemRemovedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.utils.DateTimeFormatUtils;
import com.evribex.mailbox.utils.MailItemsUtils;

import java.util.ArrayList;

public class MailItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for icons, strings, Glide requests and display metrics during binding.
     */
    private Context mContext;
    private ArrayList<MailItemModel> mItems = new ArrayList<>();
    /**
     * Selection is held by item id, not by position, so it does not depend on where an item sits
     * in mItems.
     */
    private ArrayList<Integer> mSelectedItemsIds = new ArrayList<>();

    private OnItemLongPressListener mItemLongPressListener;
    private OnItemClickListener mItemPressListener;
    private ItemsSelectionListener itemsSelectionListener;
    private OnItemRemovedListener onShipmentItemRemovedListener;

    /**
     * Both flags are read at bind time; changing one affects only rows bound afterwards.
     */
    private boolean isDetailsAdapter = false;
    private boolean isShipmentMailItemsAdapter = false;
    /**
     * Null until addItems first runs initHeaders.
     */
    private Headers mHeaders;


    public MailItemsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Reads the stored token on every call, so each addItems picks up the token current at that
     * moment.
     */
    private void initHeaders() {
        String token = SharedPreferencesManager.instance.getPreferenceString("TOKEN", "");
        mHeaders = new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + token)
                .build();
    }

    /**
     * Returns the adapter's own list, so changes made through it skip the notify calls the other
     * methods make.
     */
    public ArrayList<MailItemModel> getItems(){
        return mItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new MailItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MailItemViewHolder mailItemViewHolder = (MailItemViewHolder) viewHolder;
        int adapterPosition = mailItemViewHolder.getAdapterPosition();
        final MailItemModel mailItemModel = mItems.get(adapterPosition);
        // When the item has no user_item it is treated as read (1); the last argument is true only
        // outside details mode.
        mailItemViewHolder.typeIcon.setImageDrawable(MailItemsUtils.getMailIcon(
                mContext,
                mailItemModel.getItem_type_id(),
                mailItemModel.getItem_mail().getLast_status_id(),
                mailItemModel.getUser_item() != null ? mailItemModel.getUser_item().getIs_read() : 1,
                mailItemModel, !isDetailsAdapter));

        String senderName = mailItemModel.getItem_mail().getSender_name();
        // A null or empty sender name falls back to a label derived from the item type.
        if (senderName != null && (!senderName.equalsIgnoreCase(""))) {
            mailItemViewHolder.senderName.setText(senderName);
        } else {
            mailItemViewHolder.senderName.setText(MailItemsUtils.getNameByType(mContext, mailItemModel.getItem_type_id()));
        }

        //set scanned items count.
        int pageCount = mailItemModel.getContentPagesCount();
        //if no pages, check for scanned images
        int parentImagesCount = mailItemModel.getItem_mail().getItem_mail_contents().get(0).getItem_mail_content_pages().size();
        // Page count wins; otherwise the image count of the first content is shown only for
        // consolidated items with more than one image. Example: pageCount 0, 3 images,
        // isConsolidated 1 shows "3"; with 1 image the counter is hidden. Reading the first
        // content requires item_mail_contents to hold at least one entry.
        if(pageCount > 0) {
            //If content page count exists set the number of pages.
            mailItemViewHolder.scannedItemsCount.setText("" + pageCount);
            mailItemViewHolder.scannedItemsLayout.setVisibility(View.VISIBLE);
        }   else if (parentImagesCount > 1 && mailItemModel.getIsConsolidated()==1) {
            //check main image count. consolidated enabled for this image.
            mailItemViewHolder.scannedItemsCount.setText(String.valueOf(parentImagesCount));
            mailItemViewHolder.scannedItemsLayout.setVisibility(View.VISIBLE);
        } else {
            mailItemViewHolder.scannedItemsLayout.setVisibility(View.GONE);
        }


        try{
            // Pending-recycle items show two dated lines; status ids 9 and 11 label the second one
            // Recycled, and any other pending-recycle status labels it Shredded. Both lines use
            // the same date formatter.
            if(MailItemsUtils.isMailPendingRecycle(mailItemModel.getItem_mail().getLast_status_id())){
                String recyledtxt = "Received: " + DateTimeFormatUtils.INSTANCE.getItemDate(mailItemModel.getRecieved_date());
                if(mailItemModel.getItem_mail().getLast_status_id().intValue() == 9
                    || mailItemModel.getItem_mail().getLast_status_id().intValue() == 11) {
                    recyledtxt += "\n" + "Recycled: " + DateTimeFormatUtils.INSTANCE.getItemDate(mailItemModel.getLast_operation_requested_at());
                } else {
                    recyledtxt += "\n" + "Shredded: " + DateTimeFormatUtils.INSTANCE.getItemDate(mailItemModel.getLast_operation_requested_at());
                }
                mailItemViewHolder.date.setText(recyledtxt);
            } else if(mailItemModel.isTrashed() && MailItemsUtils.isMailScanDeleted(mailItemModel.getItem_mail().getLast_status_id())
                && !isDetailsAdapter && !isShipmentMailItemsAdapter){
                String deletedTxt = "Received: " + DateTimeFormatUtils.INSTANCE.getItemDate(mailItemModel.getRecieved_date());
                deletedTxt += "\n" + "Deleted: " + DateTimeFormatUtils.INSTANCE.getItemDate(mailItemModel.getScans_trash_date());
                mailItemViewHolder.date.setText(deletedTxt);
            } else {
                mailItemViewHolder.date.setText( DateTimeFormatUtils.INSTANCE.getItemDate(mailItemModel.getRecieved_date()));
            }
        } catch (Exception e){
            try {
                mailItemViewHolder.date.setText( DateTimeFormatUtils.INSTANCE.getItemDate(mailItemModel.getRecieved_date()));
            } catch (Exception e1){
                mailItemViewHolder.date.setText("");
            }
        }

        MailItemModel.LastMailOperationTransfer lastMailOperation = mailItemModel.getLast_mail_operation_transfer();
        // Transferred is shown only when the transfer has a creator and its operation id equals
        // the item's last operation id; otherwise the status text comes from the status id.
        if (lastMailOperation != null && lastMailOperation.getCreated_by() != null
                && mailItemModel.getLast_mail_operation() != null
                && lastMailOperation.getOperation_id() == mailItemModel.getLast_mail_operation().getOperation_id()) {
            mailItemViewHolder.mailStatus.setVisibility(View.VISIBLE);
            mailItemViewHolder.mailStatus.setText(R.string.status_transferred);
        } else if(mailItemModel.getItem_mail().getLast_status_id() == null) {
            mailItemViewHolder.mailStatus.setVisibility(View.GONE);
        } else {
            String statusTxt = MailItemsUtils.getMailStatus(mContext, mailItemModel.getItem_type_id(), mailItemModel.getItem_mail().getLast_status_id(), mailItemModel);
            if(statusTxt == null) {
                mailItemViewHolder.mailStatus.setVisibility(View.GONE);
            } else {
                mailItemViewHolder.mailStatus.setVisibility(View.VISIBLE);
                mailItemViewHolder.mailStatus.setText(statusTxt);
            }
        }

        // Only details mode shows the barcode.
        if (isDetailsAdapter) {
            mailItemViewHolder.mailId.setVisibility(View.VISIBLE);
            mailItemViewHolder.mailId.setText(mailItemModel.getBarcode());
        } else {
            mailItemViewHolder.mailId.setVisibility(View.GONE);
        }

        // The delete button exists only in shipment mode. Its click removes the item at the
        // position this bind received, refreshes the whole list and reports the removed id.
        if(isShipmentMailItemsAdapter) {
            mailItemViewHolder.deleteBtn.setVisibility(View.VISIBLE);
            mailItemViewHolder.deleteBtn.setOnClickListener(v -> {
                MailItemModel removedItem = mItems.remove(position);
                notifyDataSetChanged();
                if(onShipmentItemRemovedListener != null) {
                    onShipmentItemRemovedListener.onItemRemoved(removedItem.getId());
                }
            });
        }

        // The storage badge needs positive accruing days, a status that is neither scan-deleted,
        // pending recycle nor pending shipment, and a non-details adapter.
        if(mailItemModel.getAccruing_storage_days() > 0 && !MailItemsUtils.isMailScanDeleted(mailItemModel.getItem_mail().getLast_status_id())
                && !MailItemsUtils.isMailPendingRecycle(mailItemModel.getItem_mail().getLast_status_id())
                && !MailItemsUtils.isMailPendingShipment(mailItemModel.getItem_mail().getLast_status_id())
                && !isDetailsAdapter) {
            mailItemViewHolder.accruingStorage.setVisibility(View.VISIBLE);
        } else {
            mailItemViewHolder.accruingStorage.setVisibility(View.GONE);
        }

        if(mailItemModel.getItem_mail().getItem_scan_content_type_id() != null) {
            mailItemViewHolder.mailContentType.setVisibility(View.VISIBLE);
            // The content type id is mapped to a string resource id, which setText resolves.
            int typeTxt = MailItemsUtils.getMailContentType(mailItemModel.getItem_mail().getItem_scan_content_type_id());
            mailItemViewHolder.mailContentType.setText(typeTxt);
        } else {
            mailItemViewHolder.mailContentType.setVisibility(View.GONE);
        }

        // The cover request carries the authorization headers; the type's placeholder is shown
        // both while loading and on error.
        GlideUrl imageUrl = new GlideUrl(mailItemModel.getCoverImageUrl(mContext), mHeaders);
        Glide.with(mContext).load(imageUrl)
                .placeholder(MailItemsUtils.getMailPlaceholder(mContext, mailItemModel.getItem_type_id()))
                .error(MailItemsUtils.getMailPlaceholder(mContext, mailItemModel.getItem_type_id()))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide put the error drawable in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

                        // Card height is the image height capped at 175dp, plus 55dp. Example at
                        // density 2: cap 350px, gap 110px; a 200px image gives 310px, a 500px
                        // image gives 460px.
                        int maxHeight = (int) (metrics.density * 175f);
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        if (intrinsicHeight < maxHeight) {
                            //set as image height plus a 55dp gap
                            mailItemViewHolder.cardView.getLayoutParams().height = intrinsicHeight + (int) (55f * metrics.density);
                        } else {
                            //set to max height plus same gap.
                            mailItemViewHolder.cardView.getLayoutParams().height = maxHeight + (int) (55f * metrics.density);
                        }
                        // Returning false lets Glide still set the drawable on the ImageView.
                        return false;
                    }
                })
                .into(mailItemViewHolder.mailThump);
        // Holders are reused, so the check icon is set on every bind to match the current
        // selection.
        if (mSelectedItemsIds.contains(mailItemModel.getId())) {
            mailItemViewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            mailItemViewHolder.checkIcon.setVisibility(View.GONE);
        }

        // A long press always toggles selection and consumes the event.
        mailItemViewHolder.cardView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                selectItem(mailItemViewHolder, mailItemModel);
                return true;
            }
        });

        // A click does nothing without a click listener; when the listener returns false, the
        // click toggles selection instead.
        mailItemViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemPressListener != null) {
                    if (!mItemPressListener.onItemClickListener(position))
                        selectItem(mailItemViewHolder, mailItemModel);
                }
            }
        });
    }

    public void setDetailsAdapter(boolean detailsAdapter) {
        this.isDetailsAdapter = detailsAdapter;
    }

    public void setShipmentMailItemsAdapter(boolean shipmentMailItemsAdapter) {
        isShipmentMailItemsAdapter = shipmentMailItemsAdapter;
    }

    /**
     * Toggles one item: without an itemsSelectionListener nothing changes. On adding, the possible
     * actions are computed with the selection count after the add, so the first selected item
     * passes 1.
     */
    private void selectItem(MailItemViewHolder mailItemViewHolder, MailItemModel mailItem) {
        //select & deselect
        if (itemsSelectionListener != null) {
            if (mSelectedItemsIds.contains(mailItem.getId())) {
                mailItemViewHolder.checkIcon.setVisibility(View.GONE);
                // The Integer cast picks remove(Object), so the id is removed by value rather than
                // used as an index.
                mSelectedItemsIds.remove((Integer) mailItem.getId());
                itemsSelectionListener.removeItem(mailItem.getId());
            } else {
                mSelectedItemsIds.add(mailItem.getId());
                mailItemViewHolder.checkIcon.setVisibility(View.VISIBLE);

                itemsSelectionListener.addItem(mailItem.getId(),
                        MailItemsUtils.getPossibleActions(mailItem.getItem_type_id(),
                                mailItem.getItem_mail().getLast_status_id(),
                                mailItem.isTrashed(), mailItem, mSelectedItemsIds.size()));
            }
        }
    }

    public void setOnItemLongPressListener(OnItemLongPressListener onItemLongPressListener) {
        mItemLongPressListener = onItemLongPressListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mItemPressListener = onItemClickListener;
    }

    public void setItemsSelectionListener(ItemsSelectionListener itemsSelectionListener) {
        this.itemsSelectionListener = itemsSelectionListener;
    }

    public void setOnShipmentItemRemovedListener(OnItemRemovedListener onShipmentItemRemovedListener) {
        this.onShipmentItemRemovedListener = onShipmentItemRemovedListener;
    }

    /**
     * Appending notifies only the new range starting at the old size. Example: 10 items plus 5 new
     * notifies 5 insertions starting at 10. Passing true replaces the list and refreshes
     * everything.
     */
    public void addItems(ArrayList<MailItemModel> newItems, boolean shouldClearAndNotify) {
        initHeaders();
        if (shouldClearAndNotify) {
            mItems.clear();
            mItems.addAll(newItems);
            notifyDataSetChanged();
        } else {
            mItems.addAll(newItems);
            notifyItemRangeInserted(mItems.size() - newItems.size(), newItems.size());
        }
    }

    /**
     * The listener receives the live id list, which is emptied right after the call. Passing false
     * leaves redrawing to the caller.
     */
    public void clearSelection(boolean withNotify) {
        if (itemsSelectionListener != null) {
            itemsSelectionListener.removeItems(mSelectedItemsIds);
        }
        mSelectedItemsIds.clear();
        if (withNotify)
            notifyDataSetChanged();
    }

    /**
     * Acts as select-all or deselect-all: if the selection count equals the item count, everything
     * is cleared; otherwise the selection is rebuilt with every item. Example: 4 items with 3
     * selected clears, then adds all 4, reporting counts 1, 2, 3 and 4 in turn. Both paths clear
     * without notifying and redraw once at the end.
     */
    public void addAllToSelection() {
        if (mSelectedItemsIds.size() == mItems.size()) {
            clearSelection(false);
        } else {
            clearSelection(false);
            MailItemModel mailItem;
            //select all
            for (int i = 0; i < mItems.size(); i++) {
                mailItem = mItems.get(i);
                mSelectedItemsIds.add(mailItem.getId());
                if (itemsSelectionListener != null) {
                    itemsSelectionListener.addItem(mailItem.getId(),
                            MailItemsUtils.getPossibleActions(mailItem.getItem_type_id(),
                                    mailItem.getItem_mail().getLast_status_id(),
                                    mailItem.isTrashed(), mailItem, mSelectedItemsIds.size()));
                }
            }

        }
        notifyDataSetChanged();
    }

    public ArrayList<MailItemModel> getMailItems() {
        return mItems;
    }

    /**
     * Keeps the order of mItems; selected ids with no matching item are skipped.
     */
    public ArrayList<MailItemModel> getSelectedMailItems() {
        ArrayList<MailItemModel> selectedItems = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (mSelectedItemsIds.contains(mItems.get(i).getId())) {
                selectedItems.add(mItems.get(i));
            }
        }
        return selectedItems;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }


    /**
     * The fields are package-private so the binding class can assign them when ButterKnife.bind
     * runs in the constructor.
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
        @BindView(R.id.mail_content_type)
        TextView mailContentType;
        @BindView(R.id.mail_status)
        TextView mailStatus;
        @BindView(R.id.mail_id)
        TextView mailId;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.deleteBtn)
        ImageView deleteBtn;
        @BindView(R.id.accruingStorage)
        ImageView accruingStorage;

        @BindView(R.id.scanned_items_tv)
        TextView scannedItemsCount;
        @BindView(R.id.scanned_items_layout)
        LinearLayout scannedItemsLayout;

        public MailItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * For each listed id, sets status id 1 and last operation id 8, creating a LastMailOperation
     * through a new MailItemModel when none exists, marks the item read if it has a user_item, and
     * redraws just that row.
     */
    public void onOpenItemsComplete(ArrayList<Integer> mUpdatedIds) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mUpdatedIds.contains(mItems.get(i).getId())) {
                mItems.get(i).getItem_mail().setLast_status_id(1);
                if (mItems.get(i).getLast_mail_operation() == null) {
                    mItems.get(i).setLast_mail_operation(new MailItemModel().new LastMailOperation());
                }
                mItems.get(i).getLast_mail_operation().setOperation_id(8);
                if (mItems.get(i).getUser_item() != null) {
                    mItems.get(i).getUser_item().setIs_read(1);
                }
                notifyItemChanged(i);
            }
        }
    }

    /**
     * A null status id hides the status label at the next bind.
     */
    public void onCancelOpenItemsComplete(ArrayList<Integer> mUpdatedIds) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mUpdatedIds.contains(mItems.get(i).getId())) {
                mItems.get(i).getItem_mail().setLast_status_id(null);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * True when any of the given ids is currently selected; an empty list gives false.
     */
    public boolean isOpenedEnvelopes(ArrayList<Integer> selectedItems) {
        for (int envelopeId : selectedItems) {
            if (mSelectedItemsIds.contains(envelopeId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches are collected first and removed afterwards, so indexes do not shift during the scan.
     * The list is refreshed even when nothing matched; the result tells whether anything was
     * removed.
     */
    public boolean removeItems(ArrayList<Integer> itemsIds) {
        ArrayList<MailItemModel> deletedItems = new ArrayList<>();
        for (int i = 0; i < mItems.size(); i++) {
            if (itemsIds.contains(mItems.get(i).getId())) {
                deletedItems.add(mItems.get(i));
            }
        }
        mItems.removeAll(deletedItems);
        notifyDataSetChanged();
        return deletedItems.size() > 0;
    }
}
