package com.evribex.mailbox.view.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page of a paged list when the user scrolls near its end. Pages are numbered
 * from 1: the screen loads page 1 itself, and onLoadMore then receives 2, 3, ... One request is
 * made per page; the next one waits until the list has grown. resetState starts over at page 1,
 * for when the list is reloaded from its first page.
 */
public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The page the screen loads itself, before any scrolling.
     */
    private static final int STARTING_PAGE_INDEX = 1;

    /**
     * How many rows may still be below the last visible one when the next page is requested.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;

    private int currentPage = STARTING_PAGE_INDEX;
    /**
     * Row count when the last request was made. A larger count means that page arrived.
     */
    private int previousTotalItemCount = 0;
    /**
     * True while a requested page has not arrived yet.
     */
    private boolean loading = true;

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        // The list shrank (cleared or reloaded without resetState): start over from page 1.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = STARTING_PAGE_INDEX;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) {
                loading = true;
            }
        }

        // The requested page has arrived once the list has more rows than before.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        if (!loading && lastVisibleItemPosition + VISIBLE_THRESHOLD > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /**
     * Call when the list is loaded again from page 1, so that paging starts over.
     */
    public void resetState() {
        currentPage = STARTING_PAGE_INDEX;
        previousTotalItemCount = 0;
        loading = true;
    }

    /**
     * Loads the given page and appends it to the list.
     *
     * @param page            the page to load, 2 or more
     * @param totalItemsCount rows in the list when the request is made
     * @param view            the list being scrolled
     */
    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
