/*
 * Builds one MailDetailsFragment per mail item for a pager, passing the item in as a serialized
 * "MAIL_ITEM" argument. Items are appended through addItems. When a fragment reports that it was
 * recycled, the adapter forwards that page's position to its own listener, drops the item and
 * refreshes. Because getItemPosition returns POSITION_NONE, each refresh makes the pager discard
 * and recreate its pages, so the fragments are rebuilt against the shifted list.
 */
package com.evribex.mailbox.view.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evribex.mailbox.Interfaces.OnItemRecycledListener;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.view.fragment.MailDetailsFragment;

import java.util.ArrayList;

public class MailDetailsAdapter extends FragmentStatePagerAdapter {
    /**
     * Only addItems and the recycle callback change this list, and getCount mirrors its size.
     */
    private final ArrayList<MailItemModel> mItems = new ArrayList<>();
    private OnItemRecycledListener onItemRecycledListener;

    public MailDetailsAdapter(FragmentManager fm, OnItemRecycledListener onItemRecycledListener) {
        super(fm);
        this.onItemRecycledListener = onItemRecycledListener;
    }

    @Override
    public Fragment getItem(final int position) {
        MailDetailsFragment fragment = new MailDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("MAIL_ITEM", mItems.get(position));
        fragment.setArguments(arguments);
        // position is captured when getItem runs, so with items A, B, C, recycling the page built
        // at 1 removes B and leaves A, C.
        fragment.setOnItemRecycledListener(new OnItemRecycledListener() {
            @Override
            public void onItemRecycled(int recycledPosition) {
                // The page's own position is reported and removed, not the callback argument
                if (onItemRecycledListener != null)
                    onItemRecycledListener.onItemRecycled(position);
                mItems.remove(position);
                // Without this refresh the pager would keep showing the page of the removed item.
                notifyDataSetChanged();
            }
        });
        return fragment;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    public void addItems(ArrayList<MailItemModel> items) {
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    // Forces the pager to rebuild every page whenever the data changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
