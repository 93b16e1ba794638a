/*
 * Runs the all-mail screen: a three-page pager of mail lists (new, opened, saved) plus a
 * contextual action bar for choosing several items at once. Each page reports selections,
 * refreshes and unread changes back to this fragment. The fragment keeps the selected mail ids
 * with the actions each allows, shows the union of those actions in the action bar, and passes the
 * chosen operation to the presenter. The presenter answers through the view methods, which update
 * the banner, the unread label and the tab dots, or pass a finished operation on to every page.
 * Results from the shipment and move-to-folder screens come back through onActivityResult and
 * reach the pages the same way.
 */
package com.evribex.mailbox.view.fragment;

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

import androidx.annotation.NonNull;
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
import com.evribex.mailbox.Interfaces.OnRefreshListener;
import com.evribex.mailbox.Interfaces.OnUnreadItemsListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.presenter.AllMailsFragmentPresenter;
import com.evribex.mailbox.presenter.AllMailsFragmentPresenterImp;
import com.evribex.mailbox.utils.InAppReviewUtils;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.view.HomeFragmentView;
import com.evribex.mailbox.view.activity.MoveToFolderActivity;
import com.evribex.mailbox.view.activity.ShipmentActivity;
import com.evribex.mailbox.view.adapter.HomeViewPagerAdapter;
import com.evribex.mailbox.view.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllMailsFragment extends Fragment implements HomeFragmentView, ActionMode.Callback, OnRefreshListener,
        ItemsSelectionListener, OnItemsUpdatedListener, OnUnreadItemsListener {

    /**
     * Null whenever no selection mode is showing. addItem starts one and onDestroyActionMode
     * clears it, so callers that skip the null check need an active mode.
     */
    protected ActionMode mActionMode;

    /**
     * Holds the three pages in a fixed order: index 0 is new, 1 is opened and 2 is saved.
     * setInboxUnseen and the move-to-folder lookup rely on these indices.
     */
    protected ViewPagerAdapter mViewPagerAdapter;
    /**
     * Created in onCreateView with this fragment as its view, so each user action goes out through
     * it and each answer comes back through the view methods.
     */
    protected AllMailsFragmentPresenter mHomePresenterImp;
    /**
     * Request codes that let onActivityResult tell shipment results from move-to-folder results,
     * and both from any other result.
     */
    public static final int SHIPMENT_ACTIVITY_REQUEST = 0;
    public static final int MOVE_TO_FOLDER_ACTIVITY_REQUEST = 1;
    /**
     * initViewPager adds all three pages to both lists. The start and end of action mode, and each
     * finished operation, are sent to every page in them.
     */
    protected ArrayList<ActionModeListener> mActionModeListeners = new ArrayList<>();
    protected ArrayList<ActionCompleteListener> mActionCompleteListeners = new ArrayList<>();
    /**
     * The current selection, mapping each mail id to the action names that item allows. The keys
     * are what each action sends to the presenter, and the values decide which menu items
     * showActions reveals. Putting an id that is already present replaces its actions.
     */
    private Map<Integer, ArrayList<String>> mSelectedIdsWithAction = new HashMap<>();
    /**
     * Built on first use by showGetAddressesDialog and reused after that.
     */
    MaterialDialog mProgressDialog;

    /**
     * Banner that shows update progress or the last update message. setUpdatedTime hides it again
     * after a delay.
     */
    @BindView(R.id.updated_layout)
    LinearLayout mUpdatedView;

    @BindView(R.id.updated_time)
    TextView mUpdatedTime;

    @BindView(R.id.home_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.home_tabs)
    TabLayout mTabLayout;
    protected Context context;

    private Unbinder unbinder;

    @BindView(R.id.unread_count)
    TextView mUnreadCountView;
    /**
     * Last value given to setUnreadCount, kept so that decreaseUnreadCount can subtract from it.
     */
    int mUnreadCount = 0;

    public AllMailsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for presenter calls, dialogs and toasts.
        context = getActivity();
        getActivity().setTitle(R.string.all_mails);

        View view = inflater.inflate(R.layout.fragment_all_mails, container, false);
        // Binding has to come before initViewPager and initTabLayout, because both use the bound
        // pager and tab views.
        unbinder = ButterKnife.bind(this, view);

        mHomePresenterImp = new AllMailsFragmentPresenterImp(this);

        initViewPager();
        initTabLayout();
        // Runs last, after the pages and tabs exist, so any view callbacks it triggers find them
        // in place.
        mHomePresenterImp.onCreate(context);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings taken in onCreateView.
        unbinder.unbind();
    }

    protected void initViewPager() {

        // Uses the child fragment manager because the pages are nested inside this fragment.
        mViewPagerAdapter = new HomeViewPagerAdapter(getChildFragmentManager());

        MailItemsFragment newMailItemsFragment = new MailItemsFragment();
        MailItemsFragment openedMailItemsFragment = new MailItemsFragment();
        MailItemsFragment savedMailItemsFragment = new MailItemsFragment();

        Bundle newBundle = new Bundle();
        Bundle openedBundle = new Bundle();
        Bundle savedBundle = new Bundle();

        // All three tabs use the same page class, and only this ITEMS_SECTION argument tells them
        // apart.
        newBundle.putString("ITEMS_SECTION", "new");
        openedBundle.putString("ITEMS_SECTION", "opened");
        savedBundle.putString("ITEMS_SECTION", "saved");

        newMailItemsFragment.setArguments(newBundle);
        openedMailItemsFragment.setArguments(openedBundle);
        savedMailItemsFragment.setArguments(savedBundle);

        // This fragment registers for each page's refresh, unread, selection and update callbacks,
        // so every page reports to one place.
        newMailItemsFragment.setOnRefreshListener(this);
        openedMailItemsFragment.setOnRefreshListener(this);
        savedMailItemsFragment.setOnRefreshListener(this);

        newMailItemsFragment.setOnUnreadItemsListener(this);
        openedMailItemsFragment.setOnUnreadItemsListener(this);
        savedMailItemsFragment.setOnUnreadItemsListener(this);

        newMailItemsFragment.setItemsSelectionListener(this);
        openedMailItemsFragment.setItemsSelectionListener(this);
        savedMailItemsFragment.setItemsSelectionListener(this);

        newMailItemsFragment.setOnItemsUpdatedListener(this);
        openedMailItemsFragment.setOnItemsUpdatedListener(this);
        savedMailItemsFragment.setOnItemsUpdatedListener(this);

        // Every page gets every broadcast, whichever tab is on screen, in the order they are added
        // here.
        mActionModeListeners.add(newMailItemsFragment);
        mActionModeListeners.add(openedMailItemsFragment);
        mActionModeListeners.add(savedMailItemsFragment);
        mActionCompleteListeners.add(newMailItemsFragment);
        mActionCompleteListeners.add(openedMailItemsFragment);
        mActionCompleteListeners.add(savedMailItemsFragment);

        // The order of addFrag fixes each tab's index and title.
        mViewPagerAdapter.addFrag(newMailItemsFragment, getString(R.string.nav_new));
        mViewPagerAdapter.addFrag(openedMailItemsFragment, getString(R.string.nav_opened));
        mViewPagerAdapter.addFrag(savedMailItemsFragment, getString(R.string.nav_saved));

        mViewPager.setAdapter(mViewPagerAdapter);
        // A limit of 3 covers both other pages, so none is destroyed off screen. reloadTabs and
        // onActivityResult reach every page by index.
        mViewPager.setOffscreenPageLimit(3);

    }

    protected void initTabLayout() {

        // Builds one tab per adapter page from its titles, so it must run after initViewPager.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i=0; i < mTabLayout.getTabCount(); i++) {
            // Swaps in the adapter's custom view with tab_title and tab_count. The listener below
            // and showUnseenIndicator look these up by id.
            mTabLayout.getTabAt(i).setCustomView(mViewPagerAdapter.getTabView(context, mTabLayout, i));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setTextColor(getResources().getColor(android.R.color.white));
                    // Selecting a tab hides the unseen dot that showUnseenIndicator set on it.
                    tab.getCustomView().findViewById(R.id.tab_count).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setTextColor(getResources().getColor(R.color.unselected_tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void OnSwipeToRefreshListener(int pageIndex) {

        // Asks the presenter for a fresh unread count alongside the tab refresh.
        mHomePresenterImp.getUnreadCount(context);
        // The page that was pulled refreshes itself, so only the other pages are told to refresh
        // here.
        reloadTabs(pageIndex);
        // The Updating banner appears only when online. Offline, the other tabs still refresh but
        // no banner shows.
        if (NetworkUtils.isNetworkConnected(context)) {
            showUpdatedLayout(true, getString(R.string.updating));
        }

    }

    @Override
    public void reloadTabs(int pageIndex) {
        // Refreshes every page except pageIndex. For pageIndex 1, pages 0 and 2 refresh. A value
        // outside 0 to 2 refreshes all three.
        for (int i=0; i<mViewPagerAdapter.getCount(); i++) {

            if (i != pageIndex) {
                ((MailItemsFragment)mViewPagerAdapter.getFragment(i)).refresh();
            }

        }
    }

    @Override
    public void setUnreadCount(int unreadCount) {

        mUnreadCount = unreadCount;
        // Zero hides the label. Otherwise the text is pluralised: 1 gives "1 Unread item" and 3
        // gives "3 Unread items".
        if (unreadCount == 0) {

            mUnreadCountView.setVisibility(View.GONE);

        } else {

            String unreadCountString = unreadCount + " Unread item";
            if (unreadCount > 1) {
                unreadCountString = unreadCountString + "s";
            }
            mUnreadCountView.setVisibility(View.VISIBLE);
            mUnreadCountView.setText(unreadCountString);
        }

    }

    @Override
    public void decreaseUnreadCount(int amount) {
        // Subtraction is skipped only once the count is zero or below. The result is clamped at
        // zero, so 2 minus 3 leaves 0.
        if (mUnreadCount > 0) {
            mUnreadCount = Math.max(0, mUnreadCount - amount);
        }
        // Redraws the label even when nothing was subtracted.
        setUnreadCount(mUnreadCount);
    }

    @Override
    public void setTabCount(int pageIndex, int count) {

    }

    @Override
    public void showUnseenIndicator(int pageIndex) {
        // Marks only tabs other than the selected one, since selecting a tab clears its dot
        // straight away.
        if (mTabLayout.getSelectedTabPosition() != pageIndex) {
            mTabLayout.getTabAt(pageIndex).getCustomView().findViewById(R.id.tab_count).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void startShipmentActivity(ArrayList<ShipmentDestinationModel> destinationModels, ArrayList<Integer> mailIds, int count) {

        // The weight and digital flag come only from the items selected on the visible tab.
        ArrayList<MailItemModel> selectedMailItems = ((MailItemsFragment)mViewPagerAdapter.getFragment(mViewPager.getCurrentItem())).getSelectedMailItems();

        boolean includeDigital = false;

        double shipmentWeight = 0.0;

        // Sums the known weights and skips null ones: 1.5, null and 2.0 give 3.5. includeDigital
        // turns true if any selected item has content pages.
        for (int i=0; i<selectedMailItems.size(); i++) {
            if (selectedMailItems.get(i).getContentPagesCount() > 0) {
                includeDigital = true;
            }
            if (selectedMailItems.get(i).getItem_mail().getWeight() != null) {
                shipmentWeight += selectedMailItems.get(i).getItem_mail().getWeight();
            }
        }

        // The shipment screen gets the presenter's addresses, ids and count, plus the two values
        // worked out above. Its result returns under SHIPMENT_ACTIVITY_REQUEST.
        Intent intent = new Intent(context, ShipmentActivity.class);
        intent.putExtra("ADDRESSES_KEY", destinationModels);
        intent.putExtra("MAIL_IDS_KEY", mailIds);
        intent.putExtra("COUNT_KEY", count);
        intent.putExtra("SHIPMENT_WEIGHT", shipmentWeight);
        intent.putExtra("SHOW_SAVE_DIGITAL_COPIES_KEY", includeDigital);
        startActivityForResult(intent, SHIPMENT_ACTIVITY_REQUEST);
    }

    @Override
    public void setItemsOpenRequested (ArrayList<Integer> mailIds) {
        // Each of the three pages is told about the ids, no matter which tab they were selected
        // on. Null entries are skipped.
        if (mActionCompleteListeners != null && mActionCompleteListeners.size() > 0) {
           for (ActionCompleteListener item: mActionCompleteListeners) {
                if (item != null) {
                    item.onOpenItemsComplete(mailIds);
                }
            }
        }
    }

    @Override
    public void setItemsOpenCanceled(ArrayList<Integer> mailIds) {

        // Same broadcast as above, for an open request that was canceled.
        if (mActionCompleteListeners != null && mActionCompleteListeners.size() > 0) {
            for (ActionCompleteListener item: mActionCompleteListeners) {
                if (item != null) {
                    item.onCancelOpenItemsComplete(mailIds);
                }
            }
        }

    }

    @Override
    public void setRecycleRequested(ArrayList<Integer> mailIds) {
        // Same broadcast, for items sent to recycling.
        if (mActionCompleteListeners != null && mActionCompleteListeners.size() > 0) {
            for (ActionCompleteListener item: mActionCompleteListeners) {
                if (item != null) {
                    item.onRecycleItemsComplete(mailIds);
                }
            }
        }
    }

    @Override
    public void setRecycleCanceled(ArrayList<Integer> mailIds) {

        // Same broadcast, for a canceled recycle.
        if (mActionCompleteListeners != null && mActionCompleteListeners.size() > 0) {
            for (ActionCompleteListener item: mActionCompleteListeners) {
                if (item != null) {
                    item.onCancelRecycleItemsComplete(mailIds);
                }
            }
        }

    }

    @Override
    public void setItemsRestored(ArrayList<Integer> mailIds) {
        // Same broadcast, for restored items.
        if (mActionCompleteListeners != null && mActionCompleteListeners.size() > 0) {
            for (ActionCompleteListener item: mActionCompleteListeners) {
                if (item != null) {
                    item.onItemsRestoredComplete(mailIds);
                }
            }
        }
    }

    @Override
    public void setItemsDeletedPermanently(ArrayList<Integer> mailIds) {
        // Same broadcast, for items deleted for good.
        if (mActionCompleteListeners != null && mActionCompleteListeners.size() > 0) {
            for (ActionCompleteListener item: mActionCompleteListeners) {
                if (item != null) {
                    item.onItemsDeletedPermanentlyComplete(mailIds);
                }
            }
        }
    }

    @Override
    public void setDeleteDigitalCopyRequested(ArrayList<Integer> mailIds) {

        // Same broadcast, for removed digital copies.
        if (mActionCompleteListeners != null && mActionCompleteListeners.size() > 0) {
            for (ActionCompleteListener item: mActionCompleteListeners) {
                if (item != null) {
                    item.onDeleteDigitalCopiesComplete(mailIds);
                }
            }
        }

    }

    @Override
    public void disableActionMode() {
        // Finishing the mode leads to onDestroyActionMode, which sets the field to null. An active
        // mode is needed here.
        mActionMode.finish();
    }

    @Override
    public void enableRecycle(boolean isEnabled) {
        // Needs an active mode, because it reaches the menu through mActionMode.
        mActionMode.getMenu().findItem(R.id.action_recycle).setEnabled(isEnabled);
    }

    @Override
    public void addItem(Integer mailId, ArrayList<String> selectableActions) {

        if (mActionMode == null) {
            // startSupportActionMode calls onCreateActionMode, which inflates the menu before
            // showActions runs below. It gives back null if that callback returns false.
            mActionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(this);
        }
        // Stores or replaces this item's allowed actions before the menu is worked out again.
        mSelectedIdsWithAction.put(mailId, selectableActions);
        showActions();

        if (mActionMode != null) {
            // The title is the number of selected ids, so selecting a third item shows "3".
            mActionMode.setTitle(String.valueOf(mSelectedIdsWithAction.size()));
        }

    }

    @Override
    public void addItems(ArrayList<Integer> itemIds) {

        if (mActionMode != null) {
            // The title shows the map's current size, and itemIds itself is not read here.
            mActionMode.setTitle(String.valueOf(mSelectedIdsWithAction.size()));
        }
    }

    @Override
    public void removeItems(ArrayList<Integer> mailIds) {
        // Ids that are not selected are simply ignored by remove.
        for (Integer item: mailIds) {
            mSelectedIdsWithAction.remove(item);
        }
        // Works out the menu again, so actions offered only by the removed items disappear.
        showActions();

        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(mSelectedIdsWithAction.size()));
        }
    }

    @Override
    public void removeItem(Integer mailId) {
        mSelectedIdsWithAction.remove(mailId);

        showActions();

        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(mSelectedIdsWithAction.size()));
        }
    }

    protected void showActions() {

        // Without an active mode there is no menu, so the selection is kept and the menu is built
        // on the next addItem.
        if (mActionMode != null) {
            ArrayList<String> occurredActions = new ArrayList<>();
            Menu menu = mActionMode.getMenu();
            // Every action starts hidden, so an action disappears once no selected item offers it.
            menu.findItem(R.id.action_open).setVisible(false);
            menu.findItem(R.id.action_rescan).setVisible(false);
            menu.findItem(R.id.action_ship).setVisible(false);
            menu.findItem(R.id.action_recycle).setVisible(false);
            menu.findItem(R.id.action_cancel_open).setVisible(false);
            menu.findItem(R.id.action_cancel_rescan).setVisible(false);
            menu.findItem(R.id.action_cancel_recycle).setVisible(false);

            menu.findItem(R.id.action_delete_digital_copy).setVisible(false);

            menu.findItem(R.id.action_restore).setVisible(false);
            menu.findItem(R.id.action_delete_permanently).setVisible(false);
            menu.findItem(R.id.action_move_to_folder).setVisible(false);

            // Show every action that at least one selected item allows
            for (ArrayList<String> itemActions: mSelectedIdsWithAction.values()) {

                for (String action: itemActions ) {

                    // Each action name is handled once across all selected items, whatever number
                    // of items list it.
                    if (!occurredActions.contains(action)) {
                        occurredActions.add(action);
                    } else {
                        continue;
                    }

                    // The names must match exactly, case included. A name not listed here shows
                    // nothing. For items allowing [Forward, Recycle] and [Recycle with options,
                    // Cancel Open], ship, recycle and cancel-open become visible.
                    switch (action) {

                        case "Forward":
                            menu.findItem(R.id.action_ship).setVisible(true);
                            break;

                        case "Delete Digital Copy":
                            menu.findItem(R.id.action_delete_digital_copy).setVisible(true);
                            break;

                        case "Open & Scan":
                            menu.findItem(R.id.action_open).setVisible(true);
                            break;

                        // Both recycle variants show the same menu item. recycleClicked later
                        // receives the full action list to choose between them.
                        case "Recycle with options":
                        case "Recycle":
                            menu.findItem(R.id.action_recycle).setVisible(true);
                            break;

                        case "Cancel Open":
                            menu.findItem(R.id.action_cancel_open).setVisible(true);
                            break;

                        case "Cancel Recycle":
                            menu.findItem(R.id.action_cancel_recycle).setVisible(true);
                            break;


                        case "Restore":
                            menu.findItem(R.id.action_restore).setVisible(true);
                            break;

                        case "Delete Permanently":
                            menu.findItem(R.id.action_delete_permanently).setVisible(true);
                            break;
                        case "Move To":
                            menu.findItem(R.id.action_move_to_folder).setVisible(true);
                            break;
                    }
                }
            }

        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Inflates the full action menu. showActions then decides which entries are visible.
        getActivity().getMenuInflater().inflate(R.menu.menu_actions, menu);

        // Tells every page that selection mode has started.
        if (mActionModeListeners != null && mActionModeListeners.size() > 0) {
            for (ActionModeListener item: mActionModeListeners) {
                if (item != null) {
                    item.onCreateActionMode();
                }
            }
        }
        // Returning true lets the mode start. False would make startSupportActionMode return null.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returns false because nothing is changed at prepare time. Visibility is handled by
        // showActions.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_rescan:
                break;

            case R.id.action_open:
                // Sends a new list copied from the selected ids, so later selection changes don't
                // alter what the presenter received.
                mHomePresenterImp.openItems(context, new ArrayList<>(mSelectedIdsWithAction.keySet()));
                break;

            case R.id.action_ship:

                // Counts only the items that allow Forward, while all selected ids are still
                // passed. With three selected and two forwardable, the count is 2.
                int selectedMailsCount = 0;
                for (ArrayList<String> actions: mSelectedIdsWithAction.values()) {
                    if (actions.contains("Forward")) {
                        selectedMailsCount++;
                    }
                }
                mHomePresenterImp.shipItems(context, new ArrayList<>(mSelectedIdsWithAction.keySet()), selectedMailsCount);
                break;

            case R.id.action_recycle:
                // Joins every item's actions, duplicates included. [Recycle] and [Recycle,
                // Forward] give [Recycle, Recycle, Forward].
                ArrayList<String> actions = new ArrayList<>();
                for (ArrayList<String> action: mSelectedIdsWithAction.values()) {
                    actions.addAll(action);
                }
                mHomePresenterImp.recycleClicked(context, new ArrayList<>(mSelectedIdsWithAction.keySet()), actions);
                break;

            case R.id.action_cancel_open:
                mHomePresenterImp.cancelOpenItems(context, new ArrayList<>(mSelectedIdsWithAction.keySet()));
                break;

            case R.id.action_cancel_rescan:
                break;

            case R.id.action_cancel_recycle:
                mHomePresenterImp.cancelRecycle(context, new ArrayList<>(mSelectedIdsWithAction.keySet()));
                break;

            case R.id.action_delete_permanently:
                // Shows a confirmation dialog first, and the presenter is called only if the user
                // confirms.
                permanentlyDeleteItem();
                break;

            case R.id.action_restore:
                mHomePresenterImp.restoreItems(context, new ArrayList<>(mSelectedIdsWithAction.keySet()));
                break;

            case R.id.action_delete_digital_copy:
                mHomePresenterImp.deleteDigitalCopies(context, new ArrayList<>(mSelectedIdsWithAction.keySet()));
                break;
            case R.id.action_move_to_folder:
                Intent intent = new Intent(getActivity(), MoveToFolderActivity.class);
                intent.putExtra("MAIL_IDS_KEY", new ArrayList<>(mSelectedIdsWithAction.keySet()));
                try {
                    // Takes the folder id from the first item on the first tab. If that tab is
                    // empty or any step throws, the extra is left out and the screen still starts.
                    intent.putExtra("FOLDER_ID", ((MailItemModel) ((MailItemsFragment) mViewPagerAdapter.getFragment(0)).getItems().get(0)).getUser_item().getUser_folder_id());
                } catch (Exception ignored) {}
                startActivityForResult(intent, MOVE_TO_FOLDER_ACTIVITY_REQUEST);
                // Ends selection mode right away, before the move-to-folder result comes back.
                disableActionMode();
                break;

            default:
                break;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code goes to the superclass and makes every page reload.
        if (requestCode != SHIPMENT_ACTIVITY_REQUEST && requestCode != MOVE_TO_FOLDER_ACTIVITY_REQUEST) {

            super.onActivityResult(requestCode, resultCode, data);
            for (int i=0; i<mViewPagerAdapter.getCount(); i++) {
                ((MailItemsFragment)mViewPagerAdapter.getFragment(i)).reload();
            }

        } else if (resultCode == Activity.RESULT_OK) {

            // Both the shipment and move-to-folder screens return the affected ids under
            // MAIL_IDS_KEY. A result that is not OK is ignored.
            ArrayList<Integer> mailItemIds = data.getIntegerArrayListExtra("MAIL_IDS_KEY");

            if (mActionCompleteListeners != null && mActionCompleteListeners.size() > 0) {
                for (ActionCompleteListener item: mActionCompleteListeners) {
                    if (item != null) {
                        // Both kinds of result reach the pages as onShipItemsComplete.
                        item.onShipItemsComplete(mailItemIds);
                    }
                }

                // Called once after all pages are told, and only when there are listeners to tell.
                mHomePresenterImp.onMailActionComplete(getActivity().getApplicationContext());
            }
        }
    }

    @Override
    public void showConfirmationDialog(String message) {
        // Simple yes/no confirmation. OK recycles the selection with option 0.
        new MaterialDialog.Builder(context)
                .title(message)
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Reads the selection when the user confirms, not when the dialog was
                        // built.
                        mHomePresenterImp.recycleItems(context, new ArrayList<>(mSelectedIdsWithAction.keySet()), 0);
                    }
                })
                .show();

    }

    @Override
    public void showConfirmationOptionsDialog(String warning) {
        new MaterialDialog.Builder(context)
                .title(R.string.action_recycle)
                .items(R.array.recycle_options)
                .content(warning)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // The second option deletes the items, so ask once more
                        if (which == 1) {
                            new MaterialDialog.Builder(context)
                                    .title("Are you sure you want to delete?")
                                    .negativeColor(getResources().getColor(R.color.selection_color))
                                    .positiveColor(getResources().getColor(R.color.selection_color))
                                    .positiveText(R.string.confirm)
                                    .negativeText(R.string.cancel)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            mHomePresenterImp.recycleItems(context, new ArrayList<>(mSelectedIdsWithAction.keySet()), 1);
                                        }
                                    })
                                    .show();
                        } else {
                            // Any option other than the second is passed to the presenter as its
                            // index, without asking again.
                            mHomePresenterImp.recycleItems(context, new ArrayList<>(mSelectedIdsWithAction.keySet()), which);
                        }

                        return true;
                    }
                })
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .show();
    }

    @Override
    public void showGetAddressesDialog(boolean show) {

        // Created once and then only shown or dismissed. Hiding before the first show still builds
        // the dialog.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(context)
                    .progress(true, 0)
                    .content(R.string.getting_addresses)
                    .cancelable(false)
                    .build();
        }
        if (show) {
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }

    }

    private void permanentlyDeleteItem() {

        String title = getActivity().getResources().getString(
                R.string.delete_permanently_warning);

        // One item uses the resource text. Several items give a title with the count, such as
        // "...these 4 items?".
        if (mSelectedIdsWithAction.size() > 1) {
            title = "Are you sure you want to permanently delete these "
                    + mSelectedIdsWithAction.size() + " items?";
        }

        new MaterialDialog.Builder(getActivity())
                .title(title)
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mHomePresenterImp.permanentlyDeleteItems(context, new ArrayList<>(mSelectedIdsWithAction.keySet()));
                    }
                })
                .show();
    }

    @Override
    public void showUpdatedLayout(boolean enabled, String message) {
        // The bound views may already be cleared by unbinder, so each one is checked.
        if (mUpdatedView != null) {
            mUpdatedView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        // A null message leaves the current text as it is. The delayed hide in setUpdatedTime
        // relies on this.
        if (message != null) {
            if (mUpdatedTime != null) {
                mUpdatedTime.setText(message);
            }
        }
    }

    @Override
    public void setUpdatedTime(String message) {
        showUpdatedLayout(true, message);

        // Shows the message now and hides the banner 4000 ms later. The Handler posts to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                showUpdatedLayout(false, null);
            }
        }, 4000);
    }

    @Override
    public void setItemsUpdatedListener(String message) {
        setUpdatedTime(message);
    }

    @Override
    public void showToastMessage(int resInt) {
        Toast.makeText(context, resInt, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String resString) {
        Toast.makeText(context, resString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setInboxUnseen(boolean isNew, boolean isOpened, boolean isSaved) {
        // The flags map to the fixed tab indices: new is 0, opened is 1 and saved is 2.
        if (isNew) {
            showUnseenIndicator(0);
        }
        if (isOpened) {
            showUnseenIndicator(1);
        }
        if (isSaved) {
            showUnseenIndicator(2);
        }
    }

    @Override
    public void showInAppReview() {
        InAppReviewUtils.launchInAppReview(getActivity());
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

        // Cleared first so that the next addItem starts a new mode. Every page is then told that
        // selection mode ended.
        mActionMode = null;
        if (mActionModeListeners != null && mActionModeListeners.size() > 0) {
            for (ActionModeListener item: mActionModeListeners) {
                if (item != null) {
                    item.onDestroyActionMode();
                }
            }
        }
    }

}
