package com.evribex.mailbox.Interfaces;

import android.view.View;

public interface OnThumbnailClickListener {
    /**
     * The thumbnail at clickedItemIndex was clicked; anchorView is its view, e.g. for a shared
     * element transition. Returns true when the click was consumed.
     */
    boolean onThumbnailClickListener(int clickedItemIndex, View anchorView);
}
