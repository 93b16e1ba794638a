/*
 * Pages through a list of mail items, building one detail fragment per position. Items are removed
 * from the list when a fragment reports them recycled or removed. Outer listeners are notified
 * first, then the list shrinks, and notifyDataSetChanged() makes the pager rebuild its pages.
 */
package com.evribex.mailbox.ui.mail_details_screen.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evribex.mailbox.Interfaces.OnItemRecycledListener;
import com.evribex.mailbox.Interfaces.OnItemRemovedListener;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsFragment;

import java.util.ArrayList;

public class MailDetailsAdapter extends FragmentStatePagerAdapter {

    private final ArrayList<MailItemModel> mItems = new ArrayList<>();
    private OnItemRecycledListener onItemRecycledListener;
    private OnItemRemovedListener onItemRemovedListener;

    public MailDetailsAdapter(
            FragmentManager fm,
            OnItemRecycledListener onItemRecycledListener,
            OnItemRemovedListener onItemRemovedListener) {
        super(fm);
        this.onItemRecycledListener = onItemRecycledListener;
        this.onItemRemovedListener = onItemRemovedListener;
    }

    @Override
    public Fragment getItem(int position) {
        MailDetailsFragment fragment = new MailDetailsFragment();

        Bundle bundle = new Bundle();
        // Each fragment receives its mail item as a serializable argument under the MAIL_ITEM key.
        bundle.putSerializable("MAIL_ITEM", mItems.get(position));
        fragment.setArguments(bundle);

        fragment.setOnItemRecycledListener(new OnItemRecycledListener() {
            @Override
            public void onItemRecycled(int id) {
                // Passes on the captured page position rather than the callback's id, and removes
                // the entry at that same index.
                if (onItemRecycledListener != null)
                    onItemRecycledListener.onItemRecycled(position);

                mItems.remove(position);
                notifyDataSetChanged();
            }
        });

        fragment.setOnItemRemovedListener(new OnItemRemovedListener() {
            @Override
            public void onItemRemoved(int id) {
                if (onItemRemovedListener != null)
                    onItemRemovedListener.onItemRemoved(id);
                // getMailItem returns an int, so remove(int) drops the entry by index. The -1
                // check avoids an IndexOutOfBoundsException when the id is no longer in the list.
                if (getMailItem(id) != -1)
                    mItems.remove(getMailItem(id));
                notifyDataSetChanged();
            }

            @Override
            public void onItemRemoved(ArrayList<Integer> ids) {
                if (onItemRemovedListener != null)
                    onItemRemovedListener.onItemRemoved(ids);

                // Ids that are not present are skipped by the same -1 check, including duplicates
                // whose entry was already removed earlier in this loop.
                for (int id : ids) {
                    if (getMailItem(id) != -1)
                        mItems.remove(getMailItem(id));
                }
                notifyDataSetChanged();
            }
        });

        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed after notifyDataSetChanged(),
        // so fragments are recreated and removed items disappear.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    /**
     * Appends without de-duplicating, so the same mail can appear on two pages.
     */
    public void addItems(ArrayList<MailItemModel> itemModels) {
        mItems.addAll(itemModels);
        notifyDataSetChanged();
    }

    // Index of the mail item with the given id, or -1 if none matches.
    private int getMailItem(int id) {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId() == id)
                return i;
        }
        return -1;
    }
}
