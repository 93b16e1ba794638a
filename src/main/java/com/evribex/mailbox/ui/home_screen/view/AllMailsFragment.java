/*
 * Hosts three mail-item lists, built from the same fragment class with the sections "new",
 * "opened" and "saved", as tabs of a ViewPager, and runs one contextual action mode over the items
 * selected in them. The child lists report selections through addItem and removeItem, which fill
 * mSelectedIdsWithAction, a map from mail id to that item's allowed action labels; showActions
 * turns the union of those labels into visible menu entries. Menu clicks go to the presenter or
 * start other screens. The presenter's results come back through the set…Requested and
 * set…Canceled callbacks, which pass the ids on to every child list. Add to Shipment first sorts
 * the selected items into groups and shows a dialog naming the non-eligible ones, and its OK
 * button consolidates only the eligible ids.
 */
package com.evribex.mailbox.ui.home_screen.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.Interfaces.ActionCompleteListener;
import com.evribex.mailbox.Interfaces.ActionModeListener;
import com.evribex.mailbox.Interfaces.ItemsSelectionListener;
import com.evribex.mailbox.Interfaces.OnItemsUpdatedListener;
import com.evribex.mailbox.Interfaces.OnMarkForShipmentUpdated;
import com.evribex.mailbox.Interfaces.OnRefreshListener;
import com.evribex.mailbox.Interfaces.OnUnreadItemsListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.ui.consolidation_screen.view.ConsolidationCartActivity;
import com.evribex.mailbox.ui.folders_screens.view.MoveToFolderActivity;
import com.evribex.mailbox.ui.home_screen.adapter.HomeViewPagerAdapter;
import com.evribex.mailbox.ui.home_screen.presenter.AllMailsFragmentPresenter;
import com.evribex.mailbox.ui.home_screen.presenter.AllMailsFragmentPresenterImp;
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment;
import com.evribex.mailbox.ui.pickup_request.view.PickupRequestActivity;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentActivity;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentMailItemsActivity;
import com.evribex.mailbox.utils.AccountStatusUtils;
import com.evribex.mailbox.utils.InAppReviewUtils;
import com.evribex.mailbox.utils.MailItemsUtils;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.utils.UiUtils;
import com.evribex.mailbox.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as its own action-mode callback and as the refresh, selection, update and unread listener
 * of all three child lists, so every event from any tab arrives at this one instance and works on
 * the same selection map.
 */
public class AllMailsFragment extends Fragment implements HomeFragmentView, ActionMode.Callback, OnRefreshListener,
        ItemsSelectionListener, OnItemsUpdatedListener, OnUnreadItemsListener {
    /**
     * Request codes for startActivityForResult. Shipment (0) and move-to-folder (1) share one
     * branch in onActivityResult. Consolidation (3) and the literal 4 used by
     * startShipmentMailItemsActivity fall to the default branch there, which reloads every page.
     */
    public static final int MOVE_TO_FOLDER_ACTIVITY_REQUEST = 1;
    public static final int CONSOLIDATION_ITEMS_ACTIVITY_REQUEST = 3;
    public static final int SHIPMENT_ACTIVITY_REQUEST = 0;
    /**
     * The host activity, stored in onCreateView; it is null before that call, so the dialogs and
     * toasts that use it need the view to have been created.
     */
    protected Context context;
    @BindView(R.id.home_tabs)
    protected TabLayout tabLayout;
    @BindView(R.id.home_viewpager)
    protected ViewPager viewPager;

    @BindView(R.id.updated_layout)
    protected LinearLayout updatedView;

    /**
     * Built in initViewPager. Every getFragment(i) result is cast to MailItemsFragment, so any
     * page added to this adapter must be of that type or the casts throw.
     */
    protected ViewPagerAdapter viewPagerAdapter;
    /**
     * Non-null only while the contextual bar is on screen. addItem sets it on the first selection
     * and onDestroyActionMode clears it, so null checks throughout decide whether menu updates
     * apply.
     */
    protected ActionMode mActionMode;
    /**
     * Both listener lists hold the same three child fragments, added in initViewPager. Each
     * action-mode or action-complete event is sent to all three, whichever tab is showing.
     */
    protected ArrayList<ActionModeListener> actionModeListeners = new ArrayList<>();
    protected ArrayList<ActionCompleteListener> actionCompleteListeners = new ArrayList<>();
    protected AllMailsFragmentPresenter mHomePresenterImp;
    /**
     * Key is the mail id and value is that item's action labels, which showActions and the
     * recycle, shred and cancel handlers read. Putting an id that is already present replaces its
     * labels without changing the size. Being a HashMap, the id lists built from keySet() come out
     * in hash order, not in selection order.
     */
    protected Map<Integer, ArrayList<String>> mSelectedIdsWithAction = new HashMap<>();
    @BindView(R.id.unread_count)
    TextView mUnreadCountView;
    @BindView(R.id.updated_time)
    TextView mUpdatedTime;
    /**
     * Last count passed to setUnreadCount; decreaseUnreadCount lowers it locally without waiting
     * for a new server value.
     */
    int mUnreadCount = 0;
    private Unbinder unbinder;
    private OnMarkForShipmentUpdated onMarkForShipmentUpdated;
    /**
     * Both dialogs are built on their first use and then reused; the loading one is shown and
     * hidden around action clicks.
     */
    MaterialDialog mProgressDialog, LoadingDialog;
    /**
     * Set or extended by setShipmentMailItems and sent by startShipmentMailItemsActivity. It stays
     * null until a mode-1 call assigns it.
     */
    ArrayList<MailItemModel> shipmentMailItems;

    /**
     * The five counters below are zeroed and refilled by getEligibleItems.
     * handleNonEligibleItemsDialog and the handle… methods then read them, so they are only valid
     * right after that call.
     */
    protected int eligibleItemsCount = 0;
    protected int itemsReadyForShipmentCount = 0;
    protected int consolidatedItemsCount = 0;
    protected int consolidatedItemsInCartCount = 0;
    protected int digitalCopiesCount = 0;
    /**
     * Registered in a field initialiser so that registration happens while the fragment is being
     * constructed, as the Activity Result API requires before the fragment is started. Only the
     * pickup screen is launched through it; the other screens use startActivityForResult.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Marks the items pickup-requested only on RESULT_OK with a non-null intent whose int
            // extra "pickup_item_request_completed" equals 1. The same key carries the outgoing id
            // list, but here it is read back as an int flag.
            if (result != null && result.getResultCode() == Activity.RESULT_OK && result.getData() != null)
                if (result.getData().getIntExtra("pickup_item_request_completed", 0) == 1) {
                    // The ids come from the current selection map, not from the result intent, so
                    // the selection must still be intact when the pickup screen returns.
                    ArrayList<Integer> selectedItems = new ArrayList<Integer>(mSelectedIdsWithAction.keySet());
                    setItemsPickupRequested(selectedItems);
                }
            // Runs for every result, cancelled ones too: the action mode is closed and the
            // presenter is told an action finished.
            disableActionMode();
            mHomePresenterImp.onMailActionComplete(getActivity().getApplicationContext());
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored first because initTabLayout (for the tab views) and presenter.onCreate both use
        // this field.
        context = getActivity();
        getActivity().setTitle(R.string.all_mails);
        View view = inflater.inflate(R.layout.fragment_all_mails,
                container, false);
        // Binding must come before initViewPager and initTabLayout, which use the bound viewPager
        // and tabLayout fields.
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created before the pages exist but started only after the views are
        // ready, so its first callbacks (unread count, update time) find bound views.
        mHomePresenterImp = new AllMailsFragmentPresenterImp(this);
        initViewPager();
        initTabLayout();
        mHomePresenterImp.onCreate(context);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound in onDestroy rather than onDestroyView, so the bound fields keep
        // pointing at the old views until the fragment itself is destroyed.
        unbinder.unbind();
    }

    protected void initViewPager() {
        viewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager());

        // The three pages are the same class and differ only by the ITEMS_SECTION argument set
        // below.
        MailItemsFragment newItemsFragment = new MailItemsFragment();
        MailItemsFragment openedItemsFragment = new MailItemsFragment();
        MailItemsFragment savedItemsFragment = new MailItemsFragment();

        Bundle newItemsBundle = new Bundle();
        Bundle openedItemsBundle = new Bundle();
        Bundle savedItemsBundle = new Bundle();

        newItemsBundle.putString("ITEMS_SECTION", "new");
        openedItemsBundle.putString("ITEMS_SECTION", "opened");
        savedItemsBundle.putString("ITEMS_SECTION", "saved");

        newItemsFragment.setArguments(newItemsBundle);
        openedItemsFragment.setArguments(openedItemsBundle);
        savedItemsFragment.setArguments(savedItemsBundle);

        // Each page gets this fragment as its refresh, unread, selection and items-updated
        // listener, so all four kinds of event arrive here no matter which tab raised them.
        newItemsFragment.setOnRefreshListener(this);
        openedItemsFragment.setOnRefreshListener(this);
        savedItemsFragment.setOnRefreshListener(this);

        newItemsFragment.setOnUnreadItemsListener(this);
        openedItemsFragment.setOnUnreadItemsListener(this);
        savedItemsFragment.setOnUnreadItemsListener(this);

        newItemsFragment.setItemsSelectionListener(this);
        openedItemsFragment.setItemsSelectionListener(this);
        savedItemsFragment.setItemsSelectionListener(this);

        newItemsFragment.setOnItemsUpdatedListener(this);
        openedItemsFragment.setOnItemsUpdatedListener(this);
        savedItemsFragment.setOnItemsUpdatedListener(this);

        actionModeListeners.add(newItemsFragment);
        actionModeListeners.add(openedItemsFragment);
        actionModeListeners.add(savedItemsFragment);

        actionCompleteListeners.add(newItemsFragment);
        actionCompleteListeners.add(openedItemsFragment);
        actionCompleteListeners.add(savedItemsFragment);

        // Insertion order fixes tab positions: 0 is new, 1 opened, 2 saved. setInboxUnseen and the
        // move-to-folder branch rely on these indexes.
        viewPagerAdapter.addFrag(newItemsFragment, getString(R.string.nav_new));
        viewPagerAdapter.addFrag(openedItemsFragment, getString(R.string.nav_opened));
        viewPagerAdapter.addFrag(savedItemsFragment, getString(R.string.nav_saved));

        viewPager.setAdapter(viewPagerAdapter);
        // With only three pages, a limit of 3 keeps every page alive. That keeps getFragment,
        // refresh and the listener broadcasts working on live fragments instead of destroyed ones.
        viewPager.setOffscreenPageLimit(3);
    }

    protected void initTabLayout() {
        // setupWithViewPager makes one tab per adapter page, and the loop then swaps each tab's
        // default view for the adapter's custom view, which holds tab_title and tab_count.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(viewPagerAdapter.getTabView(context, tabLayout, i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab turns its title white and hides its tab_count marker;
                // showUnseenIndicator only makes the marker visible on tabs that are not selected.
                if (tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                    tv.setTextColor(getResources().getColor(android.R.color.white));
                    tab.getCustomView().findViewById(R.id.tab_count).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tab_title);
                    // Unselecting only recolours the title; the unseen marker is left as it is.
                    tv.setTextColor(getResources().getColor(R.color.unselected_tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * May never be called; notifyMarkForShipmentUpdated uses this listener without a null check,
     * so it must be set before the presenter triggers that callback.
     */
    public void setOnMarkForShipmentUpdated(OnMarkForShipmentUpdated onMarkForShipmentUpdated) {
        this.onMarkForShipmentUpdated = onMarkForShipmentUpdated;
    }

    @Override
    public void OnSwipeToRefreshListener(int position) {
        mHomePresenterImp.getUnreadCount(context);
        reloadTabs(position);
        if (NetworkUtils.isNetworkConnected(context))
            showUpdatedLayout(true, getString(R.string.updating));
    }


    @Override
    public void reloadTabs(int position) {
        // Skips the page at the given position and calls refresh() on the others; with position 1,
        // pages 0 and 2 are refreshed.
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            if (i != position) {
                MailItemsFragment fragment = (MailItemsFragment) viewPagerAdapter.getFragment(i);
                fragment.refresh();
            }
        }
    }

    @Override
    public void setUnreadCount(int unreadCount) {
        mUnreadCount = unreadCount;
        if (mUnreadCount == 0) {
            mUnreadCountView.setVisibility(View.GONE);
        } else {
            String count = mUnreadCount + " Unread item";
            if (mUnreadCount > 1) {
                count += "s";
            }
            mUnreadCountView.setVisibility(View.VISIBLE);
            mUnreadCountView.setText(count);
        }
    }

    @Override
    public void decreaseUnreadCount(int itemsCount) {
        if (mUnreadCount > 0) {
            mUnreadCount = Math.max(0, mUnreadCount - itemsCount);
        }
        setUnreadCount(mUnreadCount);
    }

    @Override
    public void showUnseenIndicator(int position) {
        if (tabLayout.getSelectedTabPosition() != position)
            tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_count).setVisibility(View.VISIBLE);
    }

    @Override
    public void notifyMarkForShipmentUpdated() {
        onMarkForShipmentUpdated.OnMarkForShipmentUpdated();
    }

    @Override
    public void startShipmentActivity(ArrayList<ShipmentDestinationModel> destinationModels, ArrayList<Integer> mailIds) {
        Intent intent = new Intent(context, ShipmentActivity.class);
        intent.putExtra("SHIPMENT_CART", true);
        intent.putExtra("ADDRESSES_KEY", destinationModels);
        intent.putExtra("MAIL_IDS_KEY", mailIds);
        intent.putExtra("MAIL_ID_KEY", mailIds);
        // The mail items come only from the page currently showing, while the ids come from the
        // presenter, so both sets must belong to the same tab. This local variable hides the
        // shipmentMailItems field.
        int fragmentPos = viewPager.getCurrentItem();
        MailItemsFragment fragment = (MailItemsFragment) viewPagerAdapter.getFragment(fragmentPos);
        ArrayList<MailItemModel> shipmentMailItems = fragment.getSelectedMailItems();
        intent.putExtra("SHIPMENT_MAIL_ITEMS", shipmentMailItems);
        // The result comes back through onActivityResult under SHIPMENT_ACTIVITY_REQUEST, which
        // sends onShipItemsComplete to all pages.
        startActivityForResult(intent, SHIPMENT_ACTIVITY_REQUEST);
    }

    @Override
    public void setItemsOpenRequested(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onOpenItemsComplete(mailIds);
        }
    }

    @Override
    public void setItemsOpenCanceled(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onCancelOpenItemsComplete(mailIds);
        }
    }

    @Override
    public void setItemsPickupRequested(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onPickupItemsComplete(mailIds);
        }
    }

    @Override
    public void setItemsPickupCanceled(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onCancelPickupItemsComplete(mailIds);
        }
    }


    @Override
    public void setRecycleRequested(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onRecycleItemsComplete(mailIds);
        }
    }

    @Override
    public void setShredRequested(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onShredItemsComplete(mailIds);
        }
    }

    @Override
    public void setShipmentEditRequested(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onShipmentEdited(mailIds);
        }
    }

    @Override
    public void setRecycleCanceled(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onCancelRecycleItemsComplete(mailIds);
        }
    }

    @Override
    public void setShredCanceled(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onCancelShredItemsComplete(mailIds);
        }
    }

    @Override
    public void setItemsRestored(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onItemsRestoredComplete(mailIds);
        }
    }

    @Override
    public void setItemsDeletedPermanently(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onItemsDeletedPermanentlyComplete(mailIds);
        }
    }

    @Override
    public void setDeleteDigitalCopyRequested(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onDeleteDigitalCopiesComplete(mailIds);
        }
    }

    @Override
    public void setMarkForConsolidatedRequested(ArrayList<Integer> mailIds) {
        if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
            for (ActionCompleteListener listener : actionCompleteListeners)
                if (listener != null)
                    listener.onMarkForConsolidate(mailIds);
        }
    }

    @Override
    public void disableActionMode() {
        if (mActionMode != null)
            mActionMode.finish();
    }

    @Override
    public void enableRecycle(boolean isEnabled) {
        if (mActionMode != null)
            mActionMode.getMenu().findItem(R.id.action_recycle).setEnabled(isEnabled);
    }

    @Override
    public void enableShred(boolean isEnabled) {
        if (mActionMode != null)
            mActionMode.getMenu().findItem(R.id.action_shred).setEnabled(isEnabled);
    }

    @Override
    public void addItem(Integer mailId, ArrayList<String> actions) {
        if (mActionMode == null)
            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);

        // Adding the same id again replaces its labels, and the count shown in the title stays the
        // same.
        mSelectedIdsWithAction.put(mailId, actions);
        showActions();

        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(mSelectedIdsWithAction.size()));
    }

    @Override
    public void addItems(ArrayList<Integer> mailIds) {
        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(mSelectedIdsWithAction.size()));
    }

    @Override
    public void removeItems(ArrayList<Integer> mailIds) {
        for (Integer id : mailIds)
            mSelectedIdsWithAction.remove(id);

        showActions();

        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(mSelectedIdsWithAction.size()));
    }

    @Override
    public void removeItem(Integer mailId) {
        mSelectedIdsWithAction.remove(mailId);
        showActions();
        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(mSelectedIdsWithAction.size()));
    }

    protected void showActions() {
        // Recomputes the menu from scratch: every action is hidden first, then each label found in
        // any selected item turns its entry on. For example, item A with ["Recycle", "Shred"] and
        // item B with ["Recycle with options"] show only Recycle and Shred.
        if (mActionMode != null) {
            ArrayList<String> actions = new ArrayList<>();
            Menu actionMenu = mActionMode.getMenu();
            actionMenu.findItem(R.id.action_open).setVisible(false);
            actionMenu.findItem(R.id.action_rescan).setVisible(false);
            actionMenu.findItem(R.id.action_add_to_shipment).setVisible(false);
            actionMenu.findItem(R.id.action_view_shipment_cart).setVisible(false);
            actionMenu.findItem(R.id.action_ship).setVisible(false);
            actionMenu.findItem(R.id.action_recycle).setVisible(false);
            actionMenu.findItem(R.id.action_shred).setVisible(false);
            actionMenu.findItem(R.id.action_cancel_open).setVisible(false);
            actionMenu.findItem(R.id.action_cancel_rescan).setVisible(false);
            actionMenu.findItem(R.id.action_cancel_recycle).setVisible(false);
            actionMenu.findItem(R.id.action_cancel_shred).setVisible(false);
            actionMenu.findItem(R.id.action_cancel_request).setVisible(false);
            actionMenu.findItem(R.id.action_delete_digital_copy).setVisible(false);
            actionMenu.findItem(R.id.action_restore).setVisible(false);
            actionMenu.findItem(R.id.action_delete_permanently).setVisible(false);
            actionMenu.findItem(R.id.action_move_to_folder).setVisible(false);
            actionMenu.findItem(R.id.action_pickup).setVisible(false);
            actionMenu.findItem(R.id.action_cancel_pickup).setVisible(false);

            // The actions list skips labels already handled, so each distinct label goes through
            // the switch once. Labels with no case are ignored.
            for (ArrayList<String> mailActions : mSelectedIdsWithAction.values())
                for (String action : mailActions) {
                    if (!actions.contains(action)) {
                        actions.add(action);
                        switch (action) {
                            case "Open & Scan":
                                actionMenu.findItem(R.id.action_open).setVisible(true);
                                break;
                            case "Cancel Open":
                                actionMenu.findItem(R.id.action_cancel_open).setVisible(true);
                                break;
                            case "Cancel Pick up":
                                actionMenu.findItem(R.id.action_cancel_pickup).setVisible(true);
                                break;
                            case "Delete Digital Copy":
                                actionMenu.findItem(R.id.action_delete_digital_copy).setVisible(true);
                                break;
                            case "Restore":
                                actionMenu.findItem(R.id.action_restore).setVisible(true);
                                break;
                            case "Delete Permanently":
                                actionMenu.findItem(R.id.action_delete_permanently).setVisible(true);
                                break;
                            case "Ship":
                                // Ship shows only for a single selection; with two items that both
                                // allow "Ship", the entry stays hidden.
                                actionMenu.findItem(R.id.action_ship).setVisible(mSelectedIdsWithAction.size() == 1);
                                break;
                            case "Add to Shipment":
                                actionMenu.findItem(R.id.action_add_to_shipment).setVisible(true);
                                break;
                            case "Recycle":
                            // Both recycle labels map to one menu entry, and both shred labels do
                            // the same; the choice between plain and options is left to
                            // recycleClicked or shredClicked.
                            case "Recycle with options":
                                actionMenu.findItem(R.id.action_recycle).setVisible(true);
                                break;
                            case "Shred":
                            case "Shred with options":
                                actionMenu.findItem(R.id.action_shred).setVisible(true);
                                break;
                            case "Cancel Recycle":
                                actionMenu.findItem(R.id.action_cancel_recycle).setVisible(true);
                                break;
                            case "Cancel Shred":
                                actionMenu.findItem(R.id.action_cancel_shred).setVisible(true);
                                break;
                            case "Pick up":
                                actionMenu.findItem(R.id.action_pickup).setVisible(true);
                                break;
                            case "View Consolidation":
                                actionMenu.findItem(R.id.action_view_shipment_cart).setVisible(true);
                                break;
                            case "Move To":
                                actionMenu.findItem(R.id.action_move_to_folder).setVisible(true);
                                break;
                        }
                    }
                }
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.menu_actions, menu);
        if (actionModeListeners != null && actionModeListeners.size() > 0) {
            for (ActionModeListener listener : actionModeListeners)
                if (listener != null)
                    listener.onCreateActionMode();
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        // The loading dialog goes up before the switch. Branches without showLoadingDialog(false)
        // leave it on screen: cancel pickup, delete digital copy, restore, and delete permanently,
        // which hides it when its dialog is cancelled.
        showLoadingDialog(true);
        switch (item.getItemId()) {
            case R.id.action_open:
                showLoadingDialog(false);
                // When AccountStatusUtils reports a payment issue, the requested action is
                // replaced by the payment prompt. The same check guards most of the branches
                // below.
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    mHomePresenterImp.openItems(context,
                            new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                }
                break;
            case R.id.action_cancel_open:
                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    mHomePresenterImp.cancelOpenItems(context,
                            new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                }
                break;
            case R.id.action_cancel_pickup:
                // This branch has no payment check and no showLoadingDialog(false), so the loading
                // dialog stays up until something else hides it.
                mHomePresenterImp.cancelPickupItems(context,
                        new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                break;
            case R.id.action_pickup:
                Intent pickupIntent = new Intent(context, PickupRequestActivity.class);
                // Passes the selected ids to the pickup screen; its result comes back through the
                // startForResult callback, not through onActivityResult.
                pickupIntent.putIntegerArrayListExtra("pickup_item_request_completed", new ArrayList<>(mSelectedIdsWithAction.keySet()));
                pickupIntent.putExtra("is_only_one_item", 0);
                startForResult.launch(pickupIntent);
                showLoadingDialog(false);
                break;
            case R.id.action_recycle:
                // The labels of all selected items are flattened with duplicates kept; two items
                // that both allow "Recycle" give ["Recycle", "Recycle"]. The presenter receives
                // this list alongside the ids.
                ArrayList<String> actions = new ArrayList<>();
                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    for (ArrayList<String> mailActions : mSelectedIdsWithAction.values())
                        actions.addAll(mailActions);
                    mHomePresenterImp.recycleClicked(context,
                            new ArrayList<Integer>(mSelectedIdsWithAction.keySet()), actions);
                }
                break;
            case R.id.action_shred:
                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    // Reuses the list variable declared in the recycle case; it is assigned a new
                    // list, so the two cases never share contents.
                    actions = new ArrayList<>();
                    for (ArrayList<String> mailActions : mSelectedIdsWithAction.values())
                        actions.addAll(mailActions);
                    mHomePresenterImp.shredClicked(context,
                            new ArrayList<Integer>(mSelectedIdsWithAction.keySet()), actions);
                }
                break;
            case R.id.action_cancel_request:
                ArrayList<Integer> recycleIds = new ArrayList<>();
                ArrayList<Integer> shredIds = new ArrayList<>();

                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    // For each item, the first "Cancel Recycle" or "Cancel Shred" label in its
                    // list decides its group, and the inner break stops the search there. An item
                    // with both labels goes to whichever comes first.
                    for (Map.Entry<Integer, ArrayList<String>> set : mSelectedIdsWithAction.entrySet()) {
                        Integer key = set.getKey();
                        for (String action : set.getValue()) {
                            if (action.equals("Cancel Recycle")) {
                                recycleIds.add(key);
                                break;
                            } else if (action.equals("Cancel Shred")) {
                                shredIds.add(key);
                                break;
                            }
                        }
                    }
                }
                // Shred cancellations go to the presenter before recycle ones. After a payment
                // prompt both lists are empty and neither call is made.
                if (!shredIds.isEmpty())
                    mHomePresenterImp.cancelShred(context, shredIds);
                if (!recycleIds.isEmpty())
                    mHomePresenterImp.cancelRecycle(context, recycleIds);
                break;
            case R.id.action_add_to_shipment:
                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    // Sends the selection through the eligibility check, which either consolidates
                    // straight away or asks first with a dialog.
                    handleNonEligibleItemsDialog();
                }
                break;
            case R.id.action_ship:
                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    mHomePresenterImp.shipItems(context,
                            new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                }
                break;
            case R.id.action_cancel_recycle:
                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    mHomePresenterImp.cancelRecycle(context,
                            new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                }
                break;
            case R.id.action_cancel_shred:
                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    mHomePresenterImp.cancelShred(context,
                            new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                }
                break;
            case R.id.action_delete_digital_copy:
                // Like cancel pickup and restore, this branch leaves the loading dialog showing.
                mHomePresenterImp.deleteDigitalCopies(context,
                        new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                break;
            case R.id.action_restore:
                mHomePresenterImp.restoreItems(context,
                        new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                break;
            case R.id.action_move_to_folder:
                showLoadingDialog(false);
                Intent moveToFolderIntent = new Intent(getActivity(), MoveToFolderActivity.class);
                moveToFolderIntent.putExtra("MAIL_IDS_KEY", new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                try {
                    // The folder id comes from the first item of page 0 (new), not from the
                    // selected items. Any exception, such as an empty list or a missing user_item,
                    // just leaves the extra out.
                    MailItemsFragment mailItemsFragment = (MailItemsFragment) viewPagerAdapter.getFragment(0);
                    MailItemModel mailItem = mailItemsFragment.getItems().get(0);
                    moveToFolderIntent.putExtra("FOLDER_ID", mailItem.getUser_item().getUser_folder_id());
                } catch (Exception e) {
                    // the folder id is optional; start without it
                }
                startActivityForResult(moveToFolderIntent, MOVE_TO_FOLDER_ACTIVITY_REQUEST);
                // The action mode is closed right after the launch, so the result handler in
                // onActivityResult gets its ids from the returned intent and not from the
                // selection.
                disableActionMode();
                break;
            case R.id.action_delete_permanently:
                // The confirmation dialog hides the loading dialog on negative or cancel; on
                // confirm it stays until the presenter hides it.
                permanentlyDeleteItem();
                break;
            case R.id.action_view_shipment_cart:
                showLoadingDialog(false);
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    startConsolidationMailItemsActivity();
                }
                break;
        }
        return true;
    }

    /**
     * Appends every page's selected items to the given list and returns that same list. Callers
     * pass a new empty list so items from an earlier call don't pile up.
     */
    private ArrayList<MailItemModel> getSelectedItemsAcrossAllFragments(ArrayList<MailItemModel> selectedMailItems) {
        for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
            MailItemsFragment mailItemsFragment = (MailItemsFragment) viewPagerAdapter.getFragment(i);
            selectedMailItems.addAll(mailItemsFragment.getSelectedMailItems());
        }
        return selectedMailItems;
    }

    private void resetCounts() {
        // All five counters are zeroed so that a second Add to Shipment click doesn't add to the
        // totals of the first.
        eligibleItemsCount = 0;
        itemsReadyForShipmentCount = 0;
        consolidatedItemsCount = 0;
        consolidatedItemsInCartCount = 0;
        digitalCopiesCount = 0;
    }

    /**
     * Sorts the selected items from all pages. A complete item already in the consolidation cart
     * counts as in-cart, a complete one ready for shipment counts as consolidated, and any other
     * complete item is eligible. An incomplete digital item counts as a digital copy. An
     * incomplete non-digital item is counted nowhere, and later code treats it as pending.
     */
    private ArrayList<Integer> getEligibleItems() {
        ArrayList<MailItemModel> selectedMailItems = this.getSelectedItemsAcrossAllFragments(new ArrayList<>());
        ArrayList<Integer> eligibleItems = new ArrayList<>();
        resetCounts();

        for (MailItemModel item : selectedMailItems) {
            if (MailItemsUtils.isMailStatusComplete(item)) {
                // The cart check comes first, so an item that is both in the cart and ready for
                // shipment is counted only as in-cart.
                if (MailItemsUtils.isMailAddedToConsolidate(item))
                    consolidatedItemsInCartCount++;
                else if (MailItemsUtils.isMailReadyForShipment(item))
                    consolidatedItemsCount++;
                else {
                    // Only eligible ids are collected; the other groups are kept as counts for the
                    // dialog text.
                    eligibleItems.add(item.getId());
                    eligibleItemsCount++;
                }
            } else {
                if (MailItemsUtils.isDigitalItem(item)) {
                    digitalCopiesCount++;
                }
            }
        }
        return eligibleItems;
    }

    /**
     * OK consolidates only the eligible ids, which may be an empty list; Cancel just closes the
     * dialog.
     */
    private void showTwoOptionDialog(String title, String description, ArrayList<Integer> eligibleItems) {
        UiUtils.INSTANCE.showTwoOptionDialog(
                getContext(),
                title,
                description,
                getString(R.string.ok),
                getString(R.string.cancel),
                (dialog, which) -> mHomePresenterImp.consolidateToCart(getContext(), eligibleItems),
                (dialog, which) -> dialog.dismiss()
        );
    }

    /**
     * nonEligible is the selected count minus the eligible count. The branches choose a handler by
     * which of the consolidated, in-cart and digital counts are non-zero; all eight combinations
     * are covered, and the final else (all zero) means every non-eligible item is pending.
     * Example: 5 selected, 2 eligible, 1 in cart and no others gives nonEligible 3 and goes to
     * handleCartItems.
     */
    public void handleNonEligibleItemsDialog() {
        ArrayList<Integer> eligibleItems = getEligibleItems();
        // The selected size comes from the map while eligibleItemsCount comes from the pages'
        // selected items, so both must describe the same selection for the subtraction to hold.
        int nonEligibleItemsCount = mSelectedIdsWithAction.size() - eligibleItemsCount;
        if(mSelectedIdsWithAction.size() > eligibleItemsCount){
            if (consolidatedItemsCount > 0 && consolidatedItemsInCartCount > 0 && digitalCopiesCount > 0) {
                //Overall items are non-eligible: eligible items + consolidated items + cart items + digital copies
                handleConsolidatedAndCartItemsAndDigitalCopies(nonEligibleItemsCount, eligibleItems);
            } else if (consolidatedItemsCount > 0 && consolidatedItemsInCartCount > 0 && digitalCopiesCount == 0) {
                //Overall items are non-eligible: eligible items + consolidated items + cart items
                handleConsolidatedAndCartItems(nonEligibleItemsCount, eligibleItems);
            } else if (consolidatedItemsCount > 0 && consolidatedItemsInCartCount == 0 && digitalCopiesCount > 0) {
                //Overall items are non-eligible: eligible items + consolidated items + digital copies
                handleConsolidatedAndDigitalCopies(nonEligibleItemsCount,eligibleItems);
            } else if (consolidatedItemsCount > 0 && consolidatedItemsInCartCount == 0 && digitalCopiesCount == 0) {
                //Overall items are non-eligible: eligible items + consolidated items
                handleConsolidatedItems(nonEligibleItemsCount,eligibleItems);
            } else if(consolidatedItemsCount == 0 && consolidatedItemsInCartCount > 0 && digitalCopiesCount > 0){
                //Overall items are non-eligible: eligible items + cart items + digital copies
                handleCartItemsAndDigitalCopies(nonEligibleItemsCount,eligibleItems);
            } else if (consolidatedItemsCount == 0 && consolidatedItemsInCartCount > 0 && digitalCopiesCount == 0) {
                //Overall items are non-eligible: eligible items + cart items
                handleCartItems(nonEligibleItemsCount,eligibleItems);
            } else if(consolidatedItemsCount == 0 && consolidatedItemsInCartCount == 0 && digitalCopiesCount > 0){
                //Overall items are non-eligible: eligible items + digital copies
                handleDigitalCopies(nonEligibleItemsCount,eligibleItems);
            } else {
                //Overall items are non-eligible: eligible items + pending items
                handlePendingItems(nonEligibleItemsCount, eligibleItems);
            }
        } else {
            //There is no non-eligible items from the selected items for this action
            mHomePresenterImp.consolidateToCart(getContext(), new ArrayList<>(mSelectedIdsWithAction.keySet()));
        }
    }

    /**
     * pendingItemsCount is what remains after the three known groups. The if is true exactly when
     * that remainder is non-zero, since nonEligible already equals size minus eligible. Example:
     * 10 selected, 3 eligible, 2 consolidated, 1 in cart, 2 digital gives nonEligible 7 and
     * pending 2, so the first branch is taken.
     */
    private void handleConsolidatedAndCartItemsAndDigitalCopies(int nonEligibleItemsCount, ArrayList<Integer> eligibleItems) {
        String items,has_have;
        String items_readyForShipment, has_have_readyForShipment;
        String items_inCart, is_are_inCart;
        String items_digitalCopies, is_are_digitalCopies, copy_copies;
        String title, description;
        int pendingItemsCount = nonEligibleItemsCount - (consolidatedItemsCount + consolidatedItemsInCartCount + digitalCopiesCount);
        if(mSelectedIdsWithAction.size() - eligibleItemsCount != (consolidatedItemsCount + consolidatedItemsInCartCount + digitalCopiesCount)) {
            // Each word pair follows its own count through pluralOrSingular. The argument order
            // must match the placeholders of the string resource, so adding or reordering a group
            // means changing both.
            items = pluralOrSingular(pendingItemsCount, "item", "items");
            has_have = pluralOrSingular(pendingItemsCount, "has", "have");
            items_readyForShipment = pluralOrSingular(consolidatedItemsCount, "item", "items");
            has_have_readyForShipment = pluralOrSingular(consolidatedItemsCount, "has", "have");
            items_inCart = pluralOrSingular(consolidatedItemsInCartCount, "item", "items");
            is_are_inCart = pluralOrSingular(consolidatedItemsInCartCount, "is", "are");
            items_digitalCopies = pluralOrSingular(digitalCopiesCount, "item", "items");
            is_are_digitalCopies = pluralOrSingular(digitalCopiesCount, "is", "are");
            copy_copies = pluralOrSingular(digitalCopiesCount, "copy", "copies");
            description = String.format(
                    getString(R.string.non_eligible_pending_consolidate_cart_digital_message),
                    pendingItemsCount, items, has_have,
                    consolidatedItemsCount, items_readyForShipment, has_have_readyForShipment,
                    consolidatedItemsInCartCount, items_inCart, is_are_inCart,
                    digitalCopiesCount, items_digitalCopies, is_are_digitalCopies, copy_copies
            );
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        } else {
            // No pending items here, so the shorter resource without a pending clause is used; the
            // title still uses the plural title resource.
            items_readyForShipment = pluralOrSingular(consolidatedItemsCount, "item", "items");
            has_have_readyForShipment = pluralOrSingular(consolidatedItemsCount, "has", "have");
            items_inCart = pluralOrSingular(consolidatedItemsInCartCount, "item", "items");
            is_are_inCart = pluralOrSingular(consolidatedItemsInCartCount, "is", "are");
            items_digitalCopies = pluralOrSingular(digitalCopiesCount, "item", "items");
            is_are_digitalCopies = pluralOrSingular(digitalCopiesCount, "is", "are");
            copy_copies = pluralOrSingular(digitalCopiesCount, "copy", "copies");
            description = String.format(
                    getString(R.string.non_eligible_consolidate_cart_digital_message),
                    consolidatedItemsCount, items_readyForShipment, has_have_readyForShipment,consolidatedItemsInCartCount, items_inCart, is_are_inCart,
                    digitalCopiesCount, items_digitalCopies, is_are_digitalCopies, copy_copies
            );
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        }
    }

    /**
     * Same scheme without digital copies: pending is nonEligible minus consolidated minus in-cart.
     * Example: 6 selected, 2 eligible, 1 consolidated, 1 in cart gives nonEligible 4 and pending
     * 2, so the branch that mentions pending items is used.
     */
    private void handleConsolidatedAndCartItems(int nonEligibleItemsCount, ArrayList<Integer> eligibleItems) {
        String items,has_have;
        String items_readyForShipment, has_have_readyForShipment;
        String items_inCart, is_are_inCart;
        String title, description;
        int pendingItemsCount = nonEligibleItemsCount - (consolidatedItemsCount + consolidatedItemsInCartCount);
        if(mSelectedIdsWithAction.size() - eligibleItemsCount != (consolidatedItemsCount + consolidatedItemsInCartCount)) {
            items = pluralOrSingular(pendingItemsCount, "item", "items");
            has_have = pluralOrSingular(pendingItemsCount, "has", "have");
            items_readyForShipment = pluralOrSingular(consolidatedItemsCount, "item", "items");
            has_have_readyForShipment = pluralOrSingular(consolidatedItemsCount, "has", "have");
            items_inCart = pluralOrSingular(consolidatedItemsInCartCount, "item", "items");
            is_are_inCart = pluralOrSingular(consolidatedItemsInCartCount, "is", "are");
            description = String.format(
                    getString(R.string.non_eligible_pending_consolidate_cart_message),
                    pendingItemsCount, items, has_have,
                    consolidatedItemsCount, items_readyForShipment, has_have_readyForShipment,
                    consolidatedItemsInCartCount, items_inCart, is_are_inCart
            );
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        } else {
            // All non-eligible items are either consolidated or in the cart; only those two groups
            // are formatted.
            items_readyForShipment = pluralOrSingular(consolidatedItemsCount, "item", "items");
            has_have_readyForShipment = pluralOrSingular(consolidatedItemsCount, "has", "have");
            items_inCart = pluralOrSingular(consolidatedItemsInCartCount, "item", "items");
            is_are_inCart = pluralOrSingular(consolidatedItemsInCartCount, "is", "are");
            description = String.format(
                    getString(R.string.non_eligible_consolidate_cart_message),
                    consolidatedItemsCount, items_readyForShipment , has_have_readyForShipment, consolidatedItemsInCartCount, items_inCart, is_are_inCart
            );
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        }
    }

    /**
     * Same scheme for consolidated items plus digital copies. Pending is nonEligible minus both
     * counts, and the if is true only when that is non-zero.
     */
    private void handleConsolidatedAndDigitalCopies(int nonEligibleItemsCount, ArrayList<Integer> eligibleItems) {
        String items, has_have;
        String items_readyForShipment, has_have_readyForShipment;
        String items_digitalCopies, is_are_digitalCopies, copy_copies;
        String title, description;
        int pendingItemsCount = nonEligibleItemsCount - (consolidatedItemsCount + digitalCopiesCount);
        if(mSelectedIdsWithAction.size() - eligibleItemsCount != (consolidatedItemsCount + digitalCopiesCount)) {
            items = pluralOrSingular(pendingItemsCount, "item", "items");
            has_have = pluralOrSingular(pendingItemsCount, "has", "have");
            items_readyForShipment = pluralOrSingular(consolidatedItemsCount, "item", "items");
            has_have_readyForShipment = pluralOrSingular(consolidatedItemsCount, "has", "have");
            items_digitalCopies = pluralOrSingular(digitalCopiesCount, "item", "items");
            is_are_digitalCopies = pluralOrSingular(digitalCopiesCount, "is", "are");
            copy_copies = pluralOrSingular(digitalCopiesCount, "copy", "copies");
            description = String.format(
                    getString(R.string.non_eligible_pending_consolidate_digital_message),
                    pendingItemsCount, items, has_have,
                    consolidatedItemsCount, items_readyForShipment, has_have_readyForShipment,
                    digitalCopiesCount, items_digitalCopies, is_are_digitalCopies, copy_copies
            );
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        } else {
            // Every non-eligible item is a consolidated item or a digital copy, so the pending
            // clause is left out.
            items_readyForShipment = pluralOrSingular(consolidatedItemsCount, "item", "items");
            has_have_readyForShipment = pluralOrSingular(consolidatedItemsCount, "has", "have");
            items_digitalCopies = pluralOrSingular(digitalCopiesCount, "item", "items");
            is_are_digitalCopies = pluralOrSingular(digitalCopiesCount, "is", "are");
            copy_copies = pluralOrSingular(digitalCopiesCount, "copy", "copies");
            description = String.format(
                    getString(R.string.non_eligible_consolidate_digital_message),
                            consolidatedItemsCount, items_readyForShipment, has_have_readyForShipment,
                            digitalCopiesCount, items_digitalCopies, is_are_digitalCopies, copy_copies
            );
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        }
    }

    /**
     * Same scheme for cart items plus digital copies. The in-cart verb here is "is/are", matching
     * the cart wording used in this handler's resources.
     */
    private void handleCartItemsAndDigitalCopies(int nonEligibleItemsCount, ArrayList<Integer> eligibleItems) {
        String items, has_have;
        String items_inCart, is_are_inCart;
        String items_digitalCopies, is_are_digitalCopies, copy_copies;
        String title, description;
        int pendingItemsCount = nonEligibleItemsCount - (consolidatedItemsInCartCount + digitalCopiesCount);
        if(mSelectedIdsWithAction.size() - eligibleItemsCount != (consolidatedItemsInCartCount + digitalCopiesCount)) {
            items = pluralOrSingular(pendingItemsCount, "item", "items");
            has_have = pluralOrSingular(pendingItemsCount, "has", "have");
            items_inCart = pluralOrSingular(consolidatedItemsInCartCount, "item", "items");
            is_are_inCart = pluralOrSingular(consolidatedItemsInCartCount, "is", "are");
            items_digitalCopies = pluralOrSingular(digitalCopiesCount, "item", "items");
            is_are_digitalCopies = pluralOrSingular(digitalCopiesCount, "is", "are");
            copy_copies = pluralOrSingular(digitalCopiesCount, "copy", "copies");
            description = String.format(
                    getString(R.string.non_eligible_pending_cart_digital_message),
                    pendingItemsCount, items, has_have,
                    consolidatedItemsInCartCount, items_inCart, is_are_inCart,
                    digitalCopiesCount, items_digitalCopies, is_are_digitalCopies, copy_copies
            );
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        } else {
            // No pending items: only the in-cart and digital-copy counts with their word pairs go
            // into the message.
            items_inCart = pluralOrSingular(consolidatedItemsInCartCount, "item", "items");
            is_are_inCart = pluralOrSingular(consolidatedItemsInCartCount, "is", "are");
            items_digitalCopies = pluralOrSingular(digitalCopiesCount, "item", "items");
            is_are_digitalCopies = pluralOrSingular(digitalCopiesCount, "is", "are");
            copy_copies = pluralOrSingular(digitalCopiesCount, "copy", "copies");
            description = String.format(
                    getString(R.string.non_eligible_cart_digital_message),
                    consolidatedItemsInCartCount, items_inCart, is_are_inCart,
                    digitalCopiesCount, items_digitalCopies, is_are_digitalCopies, copy_copies
            );
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        }
    }

    /**
     * Only consolidated items and possibly pending ones. Example: 4 selected, 1 eligible, 3
     * consolidated gives size−eligible equal to 3, so the else branch runs with "3 items have" and
     * the singular title resource.
     */
    private void handleConsolidatedItems(int nonEligibleItemsCount, ArrayList<Integer> eligibleItems) {
        String items, has_have;
        String title, description;
        if (mSelectedIdsWithAction.size() - eligibleItemsCount != consolidatedItemsCount) {
            int pendingItemsCount = nonEligibleItemsCount - consolidatedItemsCount;
            items = pluralOrSingular(pendingItemsCount, "item", "items");
            has_have = pluralOrSingular(pendingItemsCount, "has", "have");
            String items_readyForShipment = pluralOrSingular(consolidatedItemsCount, "item", "items");
            String has_have_readyForShipment = pluralOrSingular(consolidatedItemsCount, "has", "have");
            description = String.format(getString(R.string.non_eligible_pending_consolidate_message),
                    pendingItemsCount, items, has_have,
                    consolidatedItemsCount, items_readyForShipment, has_have_readyForShipment);
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        } else {
            items = pluralOrSingular(consolidatedItemsCount, "item", "items");
            has_have = pluralOrSingular(consolidatedItemsCount, "has", "have");
            // When every non-eligible item is consolidated, the singular title resource
            // non_eligible_items_title is used, as in the other single-group handlers.
            description = String.format(getString(R.string.non_eligible_consolidated_items_message), consolidatedItemsCount, items, has_have);
            title = getString(R.string.non_eligible_items_title, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        }
    }

    /**
     * Only in-cart items and possibly pending ones. The in-cart verb is "has/have" in the pending
     * branch but "is/are" in the else branch; each goes with its own string resource.
     */
    private void handleCartItems(int nonEligibleItemsCount, ArrayList<Integer> eligibleItems) {
        String items, has_have;
        String title, description;
        if(mSelectedIdsWithAction.size() - eligibleItemsCount != consolidatedItemsInCartCount){
            int pendingItemsCount = nonEligibleItemsCount - consolidatedItemsInCartCount;
            items = pluralOrSingular(pendingItemsCount, "item", "items");
            has_have = pluralOrSingular(pendingItemsCount, "has", "have");
            String items_inCart = pluralOrSingular(consolidatedItemsInCartCount, "item", "items");
            String has_have_inCart = pluralOrSingular(consolidatedItemsInCartCount, "has", "have");
            description = String.format(getString(R.string.non_eligible_pending_cart_message),
                    pendingItemsCount, items, has_have,
                    consolidatedItemsInCartCount, items_inCart, has_have_inCart);
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        } else {
            items = pluralOrSingular(consolidatedItemsInCartCount, "item", "items");
            has_have = pluralOrSingular(consolidatedItemsInCartCount, "is", "are");
            description = String.format(getString(R.string.non_eligible_cart_items_message), consolidatedItemsInCartCount, items, has_have);
            title = getString(R.string.non_eligible_items_title, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        }
    }

    /**
     * Reached when none of the three known groups is present, so every non-eligible item counts as
     * pending. Example: 3 selected, 1 eligible gives nonEligible 2 and "2 items have".
     */
    private void handlePendingItems(int nonEligibleItemsCount, ArrayList<Integer> eligibleItems) {
        String items, has_have;
        String title, description;
        items = pluralOrSingular(nonEligibleItemsCount, "item", "items");
        has_have = pluralOrSingular(nonEligibleItemsCount, "has", "have");
        description = String.format(getString(R.string.non_eligible_pending_items_message), nonEligibleItemsCount, items, has_have);
        title = getString(R.string.non_eligible_items_title, nonEligibleItemsCount);
        showTwoOptionDialog(title, description, eligibleItems);
    }

    /**
     * Only digital copies and possibly pending ones; "copy/copies" follows the digital count, so 1
     * gives "copy" and 2 gives "copies".
     */
    private void handleDigitalCopies(int nonEligibleItemsCount, ArrayList<Integer> eligibleItems){
        String items, has_have, is_are, copy_copies;
        String title, description;
        if (mSelectedIdsWithAction.size() - eligibleItemsCount != digitalCopiesCount) {
            //There is selected digital copies + pending items
            int pendingItemsCount = nonEligibleItemsCount - digitalCopiesCount;
            items = pluralOrSingular(pendingItemsCount, "item", "items");
            has_have = pluralOrSingular(pendingItemsCount, "has", "have");
            String items_digitalCopies = pluralOrSingular(digitalCopiesCount, "item", "items");
            String is_are_digitalCopies = pluralOrSingular(digitalCopiesCount, "is", "are");
            copy_copies = pluralOrSingular(digitalCopiesCount, "copy", "copies");
            description = String.format(getString(R.string.non_eligible_pending_digital_message),
                    pendingItemsCount, items, has_have,
                    digitalCopiesCount, items_digitalCopies, is_are_digitalCopies, copy_copies);
            title = getString(R.string.non_eligible_items_titles, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        } else {
            //There is only selected digital copies
            items = pluralOrSingular(digitalCopiesCount, "item", "items");
            is_are = pluralOrSingular(digitalCopiesCount, "is", "are");
            copy_copies = pluralOrSingular(digitalCopiesCount, "copy", "copies");
            description = String.format(getString(R.string.non_eligible_digital_message), digitalCopiesCount, items, is_are, copy_copies);
            title = getString(R.string.non_eligible_items_title, nonEligibleItemsCount);
            showTwoOptionDialog(title, description, eligibleItems);
        }
    }

    public void loadShipmentMailItems() {
        mHomePresenterImp.loadShipmentMailItems(context, 1);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shipment and move-to-folder results share one branch: on RESULT_OK, the ids in the
        // returned "MAIL_IDS_KEY" extra go to every page as shipped, and the presenter is told
        // once. Non-OK results in this branch do nothing.
        switch (requestCode) {
            case SHIPMENT_ACTIVITY_REQUEST:
            case MOVE_TO_FOLDER_ACTIVITY_REQUEST: {
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<Integer> mailIds = data.getIntegerArrayListExtra("MAIL_IDS_KEY");
                    if (actionCompleteListeners != null && actionCompleteListeners.size() > 0) {
                        for (ActionCompleteListener listener : actionCompleteListeners)
                            if (listener != null)
                                listener.onShipItemsComplete(mailIds);
                        // Sits inside the listener check, so the presenter is notified only when
                        // at least one page listener is registered.
                        mHomePresenterImp.onMailActionComplete(getActivity().getApplicationContext());
                    }
                }
                break;
            }
            // Every other request code, including consolidation (3) and the shipment-items view
            // (4), reloads all pages whatever the result code.
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
                    MailItemsFragment fragment = (MailItemsFragment) viewPagerAdapter.getFragment(i);
                    fragment.reload();
                }
            }
        }
    }

    @Override
    public void showConfirmationDialog(String action, boolean isShredding) {
        new MaterialDialog.Builder(context)
                .title(action)
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if (isShredding)
                            mHomePresenterImp.shredItems(context,
                                    new ArrayList<Integer>(mSelectedIdsWithAction.keySet()), 0);
                        else
                            mHomePresenterImp.recycleItems(context,
                                    new ArrayList<Integer>(mSelectedIdsWithAction.keySet()), 0);

                    }
                }).show();
    }

    @Override
    public void showConfirmationOptionsDialog(String title, String finalOption, int options, boolean isShredding) {
        new MaterialDialog.Builder(context)
                .title(title)
                .items(options)
                .content(finalOption)
                .itemsCallbackSingleChoice(
                        0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                if (which == 0) {
                                    new MaterialDialog.Builder(context)
                                            .title("Are you sure you want to delete?")
                                            .negativeColor(getResources().getColor(R.color.selection_color))
                                            .positiveColor(getResources().getColor(R.color.selection_color))
                                            .positiveText(R.string.confirm)
                                            .negativeText(R.string.cancel)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    if (isShredding)
                                                        mHomePresenterImp.shredItems(context,
                                                                new ArrayList<Integer>(mSelectedIdsWithAction.keySet()), 1);
                                                    else
                                                        mHomePresenterImp.recycleItems(context,
                                                                new ArrayList<Integer>(mSelectedIdsWithAction.keySet()), 1);

                                                }
                                            }).show();
                                } else {
                                    if (isShredding)
                                        mHomePresenterImp.shredItems(context,
                                                new ArrayList<Integer>(mSelectedIdsWithAction.keySet()), 0);
                                    else
                                        mHomePresenterImp.recycleItems(context,
                                                new ArrayList<Integer>(mSelectedIdsWithAction.keySet()), 0);
                                }
                                // Returning true accepts the choice in the single-choice list.
                                return true;
                            }
                        })
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .show();
    }

    private void permanentlyDeleteItem() {
        // More than one selected item gives a message built from the count, e.g. 3 gives
        // "...delete these 3 items?"; one or zero uses the resource text.
        String deleteWarningMessageDefault = getActivity().getResources().getString(R.string.delete_permanently_warning);
        String deleteWarningMessageHandler = mSelectedIdsWithAction.size() > 1 ? "Are you sure you want to permanently delete these " + mSelectedIdsWithAction.size() + " items?" : deleteWarningMessageDefault;

        new MaterialDialog.Builder(getActivity())
                .title(deleteWarningMessageHandler)
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mHomePresenterImp.permanentlyDeleteItems(context,
                                new ArrayList<Integer>(mSelectedIdsWithAction.keySet()));
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // Cancel and back/outside dismissal both hide the loading dialog left up by
                    // onActionItemClicked; OK leaves it for the presenter's flow.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        showLoadingDialog(false);
                    }
                })
                .cancelListener(dialog -> showLoadingDialog(false))
                .show();
    }


    @Override
    public void showGetAddressesDialog(boolean isShown) {
        // Built once from the activity context and not cancelable by the user, so every show(true)
        // needs a later show(false).
        if (mProgressDialog == null)
            mProgressDialog = new MaterialDialog.Builder(context)
                    .progress(true, 0)
                    .content(R.string.getting_addresses)
                    .cancelable(false)
                    .build();

        if (isShown)
            mProgressDialog.show();
        else
            mProgressDialog.dismiss();
    }

    @Override
    public void showUpdatedLayout(boolean isShown, String time) {
        // Guards against calls made before binding, when updatedView is still null.
        if (updatedView == null)
            return;
        if (isShown) {
            updatedView.setVisibility(View.VISIBLE);
            // A null time keeps the old text and only changes visibility.
            if (time != null && mUpdatedTime != null)
                mUpdatedTime.setText(time);
        } else
            updatedView.setVisibility(View.GONE);
    }

    @Override
    public void setUpdatedTime(String time) {
        showUpdatedLayout(true, time);
        if (!time.equals(context.getString(R.string.updating))) {
            // new Handler() binds to the calling thread's looper, so this must be called on a
            // thread that has one, normally the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showUpdatedLayout(false, null);
                }
            }, 5000);
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mActionMode = null;
        if (actionModeListeners != null && actionModeListeners.size() > 0) {
            for (ActionModeListener listener : actionModeListeners)
                if (listener != null)
                    listener.onDestroyActionMode();
        }
    }

    @Override
    public void setItemsUpdatedListener(String time) {
        setUpdatedTime(time);
    }

    @Override
    public void setTabCount(int count, int position) {

    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();

    }

    @Override
    public void setInboxUnseen(boolean newItemsUnseen, boolean openedItemsUnseen, boolean savedItemsUnseen) {
        if (newItemsUnseen)
            showUnseenIndicator(0);
        if (openedItemsUnseen)
            showUnseenIndicator(1);
        if (savedItemsUnseen)
            showUnseenIndicator(2);
    }

    @Override
    public void showInAppReview() {
        InAppReviewUtils.launchInAppReview(getActivity());
    }

    @Override
    public void showLoadingDialog(boolean isShown) {
        if (LoadingDialog == null)
            LoadingDialog = new MaterialDialog.Builder(getContext())
                    .progress(true, 0)
                    .content("Loading")
                    .cancelable(false)
                    .build();

        if (isShown)
            LoadingDialog.show();
        else
            LoadingDialog.dismiss();
    }

    @Override
    public void setShipmentMailItems(ArrayList<MailItemModel> shipmentMailItems, int mode) {
        if (mode == 1)
            this.shipmentMailItems = shipmentMailItems;
        else
            this.shipmentMailItems.addAll(shipmentMailItems);
    }

    @Override
    public void startShipmentMailItemsActivity() {
        Intent intent = new Intent(getActivity(), ShipmentMailItemsActivity.class);
        intent.putExtra("SHIPMENT_MAIL_ITEMS", shipmentMailItems);
        intent.putExtra("VIEW_SHIPMENT", true);
        startActivityForResult(intent, 4);
    }

    @Override
    public void startConsolidationMailItemsActivity() {
        Intent intent = new Intent(getActivity(), ConsolidationCartActivity.class);
        startActivityForResult(intent, CONSOLIDATION_ITEMS_ACTIVITY_REQUEST);
    }

    /**
     * Only exactly 1 picks the singular, so 0 gives "items" and "have", and 2 gives the plural
     * forms too.
     */
    private String pluralOrSingular(int count, String singular, String plural){
        return count == 1 ? singular : plural;
    }
}
