/*
 * Shows one section of mail items as a paged, pull-to-refresh list and relays user actions and
 * their results between the presenter and listeners supplied by the host. onCreate reads the
 * section name and an optional folder from the arguments. onCreateView binds the views, builds the
 * presenter, adapter and endless-scroll listener, and requests the first page. The presenter calls
 * back through MailItemsView to fill the adapter and to toggle the progress and empty-state views,
 * while the adapter reports selection changes and clicks back to this fragment. Completed bulk
 * actions arrive through ActionCompleteListener and, depending on mSection, drop items locally
 * and/or reload the whole section.
 */
package com.evribex.mailbox.ui.mail_items_screen.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evribex.mailbox.Interfaces.ActionCompleteListener;
import com.evribex.mailbox.Interfaces.ActionModeListener;
import com.evribex.mailbox.Interfaces.ItemsSelectionListener;
import com.evribex.mailbox.Interfaces.OnItemClickListener;
import com.evribex.mailbox.Interfaces.OnItemsUpdatedListener;
import com.evribex.mailbox.Interfaces.OnRefreshListener;
import com.evribex.mailbox.Interfaces.OnUnreadItemsListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity;
import com.evribex.mailbox.ui.mail_items_screen.adapter.MailItemsAdapter;
import com.evribex.mailbox.ui.mail_items_screen.presenter.MailItemsPresenter;
import com.evribex.mailbox.ui.mail_items_screen.presenter.MailItemsPresenterImp;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class MailItemsFragment extends Fragment implements MailItemsView, ActionModeListener,
        ItemsSelectionListener, OnItemClickListener, ActionCompleteListener {

    /**
     * Request code for the details screen; onActivityResult matches it to apply the list that
     * screen hands back.
     */
    public static final int MAIL_DETAILS_REQUEST = 0;
    /**
     * Request code whose OK result only triggers a reload of the section.
     */
    public static final int SHIPMENT_ITEMS = 4;

    @BindView(R.id.no_mails_layout)
    LinearLayout mNoMailsLayout;

    @BindView(R.id.no_mails_msg)
    TextView mNoMailsMsg;

    @BindView(R.id.no_mail_img)
    ImageView mNoMailImg;

    @BindView(R.id.addresses_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.recycler_view_layout)
    LinearLayout mRecyclerViewLayout;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @BindView(R.id.action_select_all)
    TextView mSelectAll;

    /**
     * Receives selection changes relayed from the adapter; when it is null they are dropped.
     */
    private ItemsSelectionListener itemsSelectionListener;

    private OnUnreadItemsListener onUnreadItemsListener;
    private OnItemsUpdatedListener onItemsUpdatedListener;
    private OnRefreshListener onRefreshListener;

    private MailItemsAdapter mMailItemsAdapter;
    private MailItemsPresenter mPresenter;
    private EndlessRecyclerViewScrollListener mEndlessScrollListener;

    /**
     * True between onCreateActionMode and onDestroyActionMode; while it is set, item clicks do not
     * open the details screen.
     */
    private boolean mIsActionModeEnabled = false;
    private Unbinder unbinder;
    /**
     * Section name from the "ITEMS_SECTION" argument; it chooses the branch in nearly every
     * callback and is passed to the presenter on every load.
     */
    private String mSection;
    /**
     * Optional folder filter from the "FILTER_BY_FOLDER_NAME" argument, handed to the presenter
     * when the view is created.
     */
    private FolderModel folderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both mSection and folderModel stay null.
        if (getArguments() != null) {
            mSection = getArguments().getString("ITEMS_SECTION");
            folderModel = (FolderModel) getArguments().getSerializable("FILTER_BY_FOLDER_NAME");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_mail_items, container, false);

        unbinder = ButterKnife.bind(this, view);

        // A new presenter is made on every view creation, and the folder is set before the first
        // load further down so that it applies to that load.
        mPresenter = new MailItemsPresenterImp(getContext(), this);
        if (folderModel != null) {
            mPresenter.setFolder(folderModel);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        //Set a layout manager
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //Set The Adapter
        mMailItemsAdapter = new MailItemsAdapter(getContext());
        // The fragment registers itself so adapter selection and click events pass through it
        // before they reach the host listeners.
        mMailItemsAdapter.setItemsSelectionListener(this);
        mMailItemsAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mMailItemsAdapter);

        //Add Scroll Listener
        mEndlessScrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                mPresenter.loadNextPage(mSection, page);
            }
        };
        mRecyclerView.addOnScrollListener(mEndlessScrollListener);


        //Set Swipe listener
        mSwipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads this list, then tells the host which tab refreshed: "new" maps to 0,
                // "opened" to 1 and any other section to 2; these matches are case-sensitive,
                // unlike most below.
                refresh();
                if (onRefreshListener != null) {
                    onRefreshListener.OnSwipeToRefreshListener((mSection.equals("new") ? 0 :
                            (mSection.equals("opened")) ? 1 : 2));
                }

            }
        });

        //Show Progress
        mSwipeContainer.setRefreshing(true);

        //LoadFirstPage

        if (SharedPreferencesManager.instance.getPreferenceInt("INBOX_FOLDER_ID", -1) != -1) {
            // The first page loads only when an inbox folder id is stored, since the default of -1
            // means none; otherwise the spinner shown just above is left running here.
            mPresenter.onCreateView(mSection);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the bound view fields back to null, so view methods called after this see null
        // views; showProgress checks for that.
        unbinder.unbind();
    }

    /**
     * Host hook that receives the tab index when the user swipes to refresh.
     */
    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnUnreadItemsListener(OnUnreadItemsListener onUnreadItemsListener) {
        this.onUnreadItemsListener = onUnreadItemsListener;
    }

    public void setItemsSelectionListener(ItemsSelectionListener itemsSelectionListener) {
        this.itemsSelectionListener = itemsSelectionListener;
    }

    /**
     * Receives the "updated" time text and the tab counts; setTabCount calls it without a null
     * check.
     */
    public void setOnItemsUpdatedListener(OnItemsUpdatedListener onItemsUpdatedListener) {
        this.onItemsUpdatedListener = onItemsUpdatedListener;
    }

    /**
     * Used for swipe-to-refresh and callable by the host: shows the spinner, restarts paging, then
     * reloads every item of the section.
     */
    public void refresh() {
        showProgress(true);
        if (mEndlessScrollListener != null) {
            mEndlessScrollListener.resetState();
        }
        reload();
    }

    public void reload() {
        // Covers calls that arrive before onCreateView has built the presenter.
        if (mPresenter == null) {
            mPresenter = new MailItemsPresenterImp(getContext(), this);
        }
        mPresenter.reloadAll(mSection);
    }

    @OnClick(R.id.action_select_all)
    void selectAll() {
        // Bound to the select-all text view, which is visible only in action mode.
        mMailItemsAdapter.addAllToSelection();
    }

    @Override
    public void setNoMailsMsg(String msg, int res) {
        mNoMailsMsg.setText(msg);
        mNoMailImg.setImageResource(res);
    }

    @Override
    public void showNoMailsLayout(boolean noMatching) {
        if (noMatching)
            mNoMailsLayout.setVisibility(View.VISIBLE);
        else
            mNoMailsLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUpdatedTime(String time) {
        // The time string is only forwarded; with no listener set it is discarded.
        if (onItemsUpdatedListener != null) {
            onItemsUpdatedListener.setItemsUpdatedListener(time);
        }
    }

    @Override
    public void setItemsUpdated() {
        if (onItemsUpdatedListener != null) {
            // Same as setUpdatedTime, but with the localized "updated now" text.
            onItemsUpdatedListener.setItemsUpdatedListener(getString(R.string.updated_now));
        }
    }

    @Override
    public void addMailItems(ArrayList<MailItemModel> mailItems, boolean clear) {
        // The clear flag decides whether the items replace or extend the adapter list; only an
        // empty result switches the empty-state layout on, and it is never hidden here.
        mMailItemsAdapter.addItems(mailItems, clear);
        if (mMailItemsAdapter.getItemCount() == 0) {
            showNoMailsLayout(true);
        }
    }

    @Override
    public void showProgress(boolean active) {
        // The field is null after unbinding, so a late presenter callback only skips the spinner
        // update.
        if (mSwipeContainer != null)
            mSwipeContainer.setRefreshing(active);
    }

    @Override
    public void showErrorDialog(int code, int errId, int title) {

    }

    @Override
    public void showToastMessage(int errID) {
        // errID is a string resource id, shown as a long toast.
        Toast.makeText(getContext(), errID, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setTabCount(int newMailsCount) {
        // Tab index 1 for every section except "Pending Recycle", which maps to 0; the match is
        // case-sensitive.
        onItemsUpdatedListener.setTabCount(!mSection.equals("Pending Recycle") ? 1 : 0,
                newMailsCount);
    }

    @Override
    public boolean onItemClickListener(int position) {
        // During multi-select the method returns false without opening anything.
        if (mIsActionModeEnabled) {
            return false;
        }
        // Opening an unread item (is_read 0) lowers the host's unread counter by one before the
        // details screen starts.
        if (mMailItemsAdapter.getMailItems().get(position).getUser_item().getIs_read() == 0) {
            if (onUnreadItemsListener != null) {
                onUnreadItemsListener.decreaseUnreadCount(1);
            }
        }
        Intent intent = new Intent(getContext(), MailDetailsActivity.class);
        // The full current list and the clicked index are passed, and onActivityResult expects a
        // list back under the same "MAIL_ITEMS" key.
        intent.putExtra("MAIL_ITEMS", mMailItemsAdapter.getMailItems());
        intent.putExtra("SELECTED_POSITION", position);
        intent.putExtra("ITEMS_SECTION", mSection);
        startActivityForResult(intent, MAIL_DETAILS_REQUEST);
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On OK from details, an empty returned list shows the empty state; "Pending Recycle" and
        // "Deleted Scans" are reloaded from the presenter, while other sections replace the
        // adapter contents with the returned list.
        if (requestCode == MAIL_DETAILS_REQUEST && resultCode == Activity.RESULT_OK) {

            ArrayList<MailItemModel> mailItems = (ArrayList<MailItemModel>) data.getSerializableExtra("MAIL_ITEMS");
            if (mailItems.size() == 0) {
                showNoMailsLayout(true);
            }

            if (mSection.equalsIgnoreCase("Pending Recycle") ||
                    mSection.equalsIgnoreCase("Deleted Scans")) {
                reload();
            } else {
                mMailItemsAdapter.addItems(mailItems, true);
            }

        }
        // Shipment results are handled separately and always reload, whatever data carries.
        if (requestCode == SHIPMENT_ITEMS && resultCode == Activity.RESULT_OK) {
            reload();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateActionMode() {
        mSelectAll.setVisibility(View.VISIBLE);
        // Action mode shifts the list up by 12 times the integer ratio densityDpi / 160, so at 480
        // dpi the top margin becomes -36 px and at 240 dpi -12 px, while at 120 dpi the ratio
        // truncates to 0 and nothing moves.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(0,
                (-12 * (getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT)),
                0, 0);
        mRecyclerViewLayout.setLayoutParams(params);
        mIsActionModeEnabled = true;
    }

    @Override
    public void onDestroyActionMode() {
        mSelectAll.setVisibility(View.GONE);
        // Restores a zero margin, re-enables item clicks and clears the adapter selection.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        mRecyclerViewLayout.setLayoutParams(params);
        mIsActionModeEnabled = false;
        mMailItemsAdapter.clearSelection(true);
    }

    /**
     * Lets the host read the adapter's current selection.
     */
    public ArrayList<MailItemModel> getSelectedMailItems() {
        return mMailItemsAdapter.getSelectedMailItems();
    }

    public ArrayList<MailItemModel> getItems() {
        return mMailItemsAdapter.getItems();
    }

    /**
     * Selection callbacks from the adapter are passed unchanged to the host listener, or dropped
     * when none is set.
     */
    @Override
    public void addItem(Integer item_id, ArrayList<String> p_numbers) {
        if (itemsSelectionListener != null) {
            itemsSelectionListener.addItem(item_id, p_numbers);
        }
    }

    @Override
    public void addItems(ArrayList<Integer> item_ids) {
        if (itemsSelectionListener != null) {
            itemsSelectionListener.addItems(item_ids);
        }
    }

    @Override
    public void removeItems(ArrayList<Integer> item_ids) {
        if (itemsSelectionListener != null) {
            itemsSelectionListener.removeItems(item_ids);
        }
    }

    @Override
    public void removeItem(Integer item_id) {
        if (itemsSelectionListener != null) {
            itemsSelectionListener.removeItem(item_id);
        }
    }

    @Override
    public void onOpenItemsComplete(ArrayList<Integer> itemIds) {
        // Only the "new" and "Folder" sections react: the adapter marks the items first, then the
        // whole section is reloaded.
        if (mSection.equalsIgnoreCase("new")
                || mSection.equalsIgnoreCase("Folder")) {
            mMailItemsAdapter.onOpenItemsComplete(itemIds);
            mPresenter.reloadAll(mSection);
        }
    }

    @Override
    public void onCancelOpenItemsComplete(ArrayList<Integer> itemIds) {
        if (mSection.equalsIgnoreCase("new")
                || mSection.equalsIgnoreCase("Folder")) {
            mMailItemsAdapter.onCancelOpenItemsComplete(itemIds);
            mPresenter.reloadAll(mSection);
        }
    }

    @Override
    public void onPickupItemsComplete(ArrayList<Integer> itemIds) {
        // Pickup changes reload in every section.
        mPresenter.reloadAll(mSection);
    }

    @Override
    public void onCancelPickupItemsComplete(ArrayList<Integer> itemIds) {
        mPresenter.reloadAll(mSection);
    }

    @Override
    public boolean onRecycleItemsComplete(ArrayList<Integer> itemIds) {
        // In "saved" and "Folder" the adapter is left untouched and the section reloads; elsewhere
        // the items are removed locally, and a reload follows only when removeItems returns true.
        // Returns false on every path.
        if (mSection.equalsIgnoreCase("saved") ||
                mSection.equalsIgnoreCase("Folder") ||
                mMailItemsAdapter.removeItems(itemIds)) {
            mPresenter.reloadAll(mSection);
        }
        return false;
    }

    @Override
    public boolean onShredItemsComplete(ArrayList<Integer> itemIds) {
        // Same rule as onRecycleItemsComplete.
        if (mSection.equalsIgnoreCase("saved") ||
                mSection.equalsIgnoreCase("Folder") ||
                mMailItemsAdapter.removeItems(itemIds)) {
            mPresenter.reloadAll(mSection);
        }

        return false;
    }

    @Override
    public boolean onCancelRecycleItemsComplete(ArrayList<Integer> itemIds) {
        // Short-circuit order matters: removeItems runs only for "saved", and there the reload
        // depends on its result; "opened", "Pending Recycle" and "Folder" always reload, and other
        // sections do nothing.
        if (mSection.equalsIgnoreCase("opened") ||
                mSection.equalsIgnoreCase("Pending Recycle") ||
                mSection.equalsIgnoreCase("Folder") ||
                (mSection.equalsIgnoreCase("saved") && mMailItemsAdapter.removeItems(itemIds))) {
            mPresenter.reloadAll(mSection);
        }
        return false;
    }

    @Override
    public boolean onCancelShredItemsComplete(ArrayList<Integer> itemIds) {
        // Same shape as onCancelRecycleItemsComplete, with "Pending Shred" in place of "Pending
        // Recycle".
        if (mSection.equalsIgnoreCase("opened") ||
                mSection.equalsIgnoreCase("Pending Shred") ||
                mSection.equalsIgnoreCase("Folder") ||
                (mSection.equalsIgnoreCase("saved") && mMailItemsAdapter.removeItems(itemIds))) {
            mPresenter.reloadAll(mSection);
        }
        return false;
    }

    @Override
    public boolean onDeleteDigitalCopiesComplete(ArrayList<Integer> itemIds) {
        // Both conditions must hold: items are removed only in "saved" or "Folder", and the reload
        // follows only if that removal returns true.
        if ((mSection.equalsIgnoreCase("saved") ||
                mSection.equalsIgnoreCase("Folder")) && mMailItemsAdapter.removeItems(itemIds)) {
            mPresenter.reloadAll(mSection);
        }
        return false;
    }

    @Override
    public void onShipmentEdited(ArrayList<Integer> itemIds) {
        // Reloads only in "new", "saved", "Folder" and "opened"; other sections ignore the edit.
        if (mSection.equalsIgnoreCase("new") ||
                mSection.equalsIgnoreCase("saved") ||
                mSection.equalsIgnoreCase("Folder") ||
                mSection.equalsIgnoreCase("opened")) {
            mPresenter.reloadAll(mSection);
        }
    }

    @Override
    public void onMarkForConsolidate(ArrayList<Integer> itemIds) {
        // Same section filter as onShipmentEdited.
        if (mSection.equalsIgnoreCase("new") ||
                mSection.equalsIgnoreCase("saved") ||
                mSection.equalsIgnoreCase("Folder") ||
                mSection.equalsIgnoreCase("opened")) {
            mPresenter.reloadAll(mSection);
        }
    }

    @Override
    public void onShipItemsComplete(ArrayList<Integer> itemIds) {
        // "Folder" reloads without touching the adapter; any other section removes the shipped
        // items and reloads only when removeItems returns true.
        if (mSection.equalsIgnoreCase("Folder") ||
                mMailItemsAdapter.removeItems(itemIds)) {
            mPresenter.reloadAll(mSection);
        }
    }

    @Override
    public void onItemsRestoredComplete(ArrayList<Integer> itemIds) {
        // Only "Deleted Scans" reacts: the items are removed locally, and the section reloads when
        // the removal returns true.
        if (mSection.equalsIgnoreCase("Deleted Scans") &&
                mMailItemsAdapter.removeItems(itemIds)) {
            mPresenter.reloadAll(mSection);
        }
    }

    @Override
    public void onItemsDeletedPermanentlyComplete(ArrayList<Integer> itemIds) {
        // Same rule as onItemsRestoredComplete.
        if (mSection.equalsIgnoreCase("Deleted Scans") &&
                mMailItemsAdapter.removeItems(itemIds)) {
            mPresenter.reloadAll(mSection);
        }
    }

    /**
     * The answer comes from the adapter's data for the given item ids.
     */
    public boolean isOpenedEnvelopes(ArrayList<Integer> itemIds) {
        return mMailItemsAdapter.isOpenedEnvelopes(itemIds);
    }
}
