package com.evribex.mailbox.view.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.evribex.mailbox.Interfaces.OnThumbnailClickListener;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.ScanUrlModel;
import com.evribex.mailbox.utils.MailItemsUtils;
import com.evribex.mailbox.view.custom.SquareImageView;

import java.util.ArrayList;

/**
 * Grid of a mail item's scanned pages as square thumbnails. In selectable mode each thumbnail
 * carries a check box and a tap toggles whether that page is chosen (kept in the page's
 * ScanUrlModel, so the caller can change the choices and call notifyDataSetChanged). Otherwise a
 * tap goes to the OnThumbnailClickListener with the page's position.
 */
public class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailViewHolder> {

    private final Context mContext;
    private final ArrayList<ScanUrlModel> mItems;
    private final boolean mSelectable;
    private final Headers mHeaders;
    private OnThumbnailClickListener onThumbnailClickListener;

    /**
     * Keeps the given list by reference rather than copying it.
     */
    public ThumbnailsAdapter(Context context, ArrayList<ScanUrlModel> items, boolean selectable) {
        this.mContext = context;
        this.mItems = items;
        this.mSelectable = selectable;
        // Scan images are served only to the signed-in user, so each request carries the token
        // stored when the adapter is built.
        String token = SharedPreferencesManager.instance.getPreferenceString("TOKEN", "");
        mHeaders = new LazyHeaders.Builder()
                .addHeader("Authorization", "Bearer " + token)
                .build();
    }

    public void setOnThumbnailClickListener(OnThumbnailClickListener onThumbnailClickListener) {
        this.onThumbnailClickListener = onThumbnailClickListener;
    }

    /**
     * Aliases of the chosen pages, in list order; the server identifies a page by its alias.
     */
    public ArrayList<String> getSelectedAliases() {
        ArrayList<String> aliases = new ArrayList<>();
        for (ScanUrlModel item : mItems) {
            if (item.isChecked())
                aliases.add(item.getAlias());
        }
        return aliases;
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int margin = dpToPx(context, 4);

        FrameLayout layout = new FrameLayout(context);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, margin);
        layout.setLayoutParams(layoutParams);

        // Square, as wide as the grid column.
        SquareImageView image = new SquareImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        layout.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        CheckBox checkBox = new CheckBox(context);
        // The whole thumbnail handles the tap, so the box only shows the state.
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        layout.addView(checkBox, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));

        return new ThumbnailViewHolder(layout, image, checkBox);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder, int position) {
        ScanUrlModel item = mItems.get(position);

        Glide.with(mContext).load(new GlideUrl(item.getUrl(), mHeaders))
                .placeholder(MailItemsUtils.getMailPlaceholder(mContext, 0))
                .error(MailItemsUtils.getMailPlaceholder(mContext, 0))
                .into(holder.image);

        if (mSelectable) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(item.isChecked());
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time, since rows can move after binding.
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION)
                return;
            if (mSelectable) {
                ScanUrlModel clickedItem = mItems.get(clickedPosition);
                clickedItem.setChecked(!clickedItem.isChecked());
                holder.checkBox.setChecked(clickedItem.isChecked());
            } else if (onThumbnailClickListener != null) {
                onThumbnailClickListener.onThumbnailClickListener(clickedPosition, holder.image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    private static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox checkBox;

        ThumbnailViewHolder(View itemView, ImageView image, CheckBox checkBox) {
            super(itemView);
            this.image = image;
            this.checkBox = checkBox;
        }
    }
}
