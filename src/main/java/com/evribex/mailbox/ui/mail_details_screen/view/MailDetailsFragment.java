/*
 * Shows the details of one mail item passed in the fragment arguments and lets the user act on it
 * from the options menu. onCreate sets up the presenter, the screen context from the hosting
 * intent and an Authorization header for image requests. onCreateView binds the views and fills
 * them from the model in viewElements. Menu actions go to MailDetailsFragmentPresenterImp, which
 * is given this fragment as its view. The MailDetailsFragmentView callbacks below then change the
 * model's status locally and rebuild both the menu and the status label, so the screen stays in
 * step without reloading the item.
 */
package com.evribex.mailbox.ui.mail_details_screen.view;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.Interfaces.OnItemRecycledListener;
import com.evribex.mailbox.Interfaces.OnItemRemovedListener;
import com.evribex.mailbox.Interfaces.OnThumbnailClickListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ScanUrlModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.ui.consolidation_screen.view.ConsolidationCartActivity;
import com.evribex.mailbox.ui.folders_screens.view.MoveToFolderActivity;
import com.evribex.mailbox.ui.images_screen.ImagesActivity;
import com.evribex.mailbox.ui.mail_details_screen.adapter.PackageImageAdapter;
import com.evribex.mailbox.ui.mail_details_screen.presenter.MailDetailsFragmentPresenterImp;
import com.evribex.mailbox.ui.mail_history_screen.view.MailHistoryActivity;
import com.evribex.mailbox.ui.pickup_request.view.PickupRequestActivity;
import com.evribex.mailbox.ui.return_mail_screen.view.ReturnMailActivity;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentActivity;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentMailItemsActivity;
import com.evribex.mailbox.ui.transfer_mail_screen.view.TransferMailActivity;
import com.evribex.mailbox.utils.AccountStatusUtils;
import com.evribex.mailbox.utils.DateTimeFormatUtils;
import com.evribex.mailbox.utils.FileManager;
import com.evribex.mailbox.utils.InAppReviewUtils;
import com.evribex.mailbox.utils.MailItemsUtils;
import com.evribex.mailbox.view.adapter.ThumbnailsAdapter;
import com.evribex.mailbox.view.custom.FixedGridLayoutManager;
import com.evribex.mailbox.view.custom.ResizableImageView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class MailDetailsFragment extends Fragment implements MailDetailsFragmentView {

    /**
     * Request code shared by the transfer, return and shipment screens; onActivityResult treats
     * every OK result under it the same way, as a list of removed mail ids.
     */
    public static final int SHIPMENT_ACTIVITY_REQUEST = 0;
    public static final int MOVE_TO_FOLDER_ACTIVITY_REQUEST = 1;
    /**
     * Request code for the system create-document picker opened by chooseMailItemFileLocation; its
     * OK result carries the URI that the downloaded bytes are written to.
     */
    private static final int CREATE_MAIL_FILE = 2;
    /**
     * Selection size passed to MailItemsUtils.getPossibleActions, because this screen always acts
     * on exactly one item.
     */
    private static final int COUNT_OF_SELECTED_ITEM = 1;

    @BindView(R.id.card_view_package_images)
    CardView cardViewPackageImages;
    @BindView(R.id.recycler_view_package_images)
    RecyclerView recyclerViewPackageImages;
    @BindView(R.id.mail_content_too_big)
    TextView mailContentTooBig;
    @BindView(R.id.front_img)
    ResizableImageView mFrontImg;
    @BindView(R.id.back_img)
    ResizableImageView mBackImg;
    @BindView(R.id.type_icon)
    ImageView mTypeIcon;
    @BindView(R.id.mail_content_type)
    TextView
            mailContentType;
    @BindView(R.id.date)
    TextView mMailDate;
    @BindView(R.id.mail_id)
    TextView mMailId;
    @BindView(R.id.mail_storage)
    TextView mMailStorage;
    @BindView(R.id.transferred_msg)
    TextView mMailTransferredMsg;
    @BindView(R.id.transferred_comment)
    TextView mMailTransferredComment;
    @BindView(R.id.mail_status)
    TextView mMailStatus;
    @BindView(R.id.sender_name)
    EditText mSenderName;
    @BindView(R.id.thumbnail_recycler_view)
    RecyclerView mThumbnailRecyclerView;
    /**
     * Created only in viewElements for item types 1 and 2 when there are scans and the content is
     * not flagged as too big; otherwise it stays null.
     */
    ThumbnailsAdapter mAdapter;
    /**
     * Filled in viewElements for item types 1 and 2 only, and read again by updateOptionsMenu to
     * decide whether download and share are offered.
     */
    ArrayList<ScanUrlModel> scannedItemsUrls;
    Menu mOptionsMenu;
    /**
     * Built once in onCreate and attached to every Glide image request, including those made by
     * PackageImageAdapter.
     */
    Headers mHeaders;
    /**
     * The item shown on this screen; most methods dereference it without a null check, so it must
     * have been loaded from the arguments before the view is built.
     */
    MailItemModel mMailItemModel;
    MailDetailsFragmentPresenterImp mPresenter;
    @BindView(R.id.scanned_items_count)
    TextView mMailItemsCount;
    @BindView(R.id.image_view_action)
    ImageView actionViewEditSender;
    /**
     * Section name taken from the hosting intent and forwarded to the presenter; onActivityResult
     * compares it with "Pending Recycle" after a move-to-folder result.
     */
    String mItemsSection = "";
    /**
     * Set when the sender field enters edit mode; setSendEditSenderRequest sends the edit request
     * only while this is true and clears it after a valid submit.
     */
    boolean sendEditSenderRequest = false;
    @BindView(R.id.historyDetails)
    TextView historyDetails;

    /**
     * Accumulated over calls to setShipmentMailItems and handed whole to
     * ShipmentMailItemsActivity.
     */
    ArrayList<MailItemModel> shipmentMailItems;
    /**
     * True while the sender name field is in edit mode; it decides whether a tap on the action
     * icon starts editing or submits the change.
     */
    boolean editSenderState = false;
    /**
     * True when the hosting intent marks this as shipment mail details; it hides the folder,
     * restore, delete, return and transfer actions and the storage and deletion-date text.
     */
    boolean shipmentDetailOrigin = false;
    /**
     * Optional callbacks set by the host; the status callbacks check both for null before using
     * them.
     */
    OnItemRecycledListener onItemRecycledListener;
    OnItemRemovedListener onItemRemovedListener;
    AlertDialog rescanDialog;
    /**
     * Name of the temporary file written for sharing, kept so onDestroy can delete it.
     */
    String downloadedFilePath = "";
    /**
     * Built lazily on the first showProgressDialog call and reused afterwards, so its message text
     * is the one given on that first call.
     */
    MaterialDialog mProgressDialog;
    /**
     * Registered as a field initializer, so registration happens while the fragment is
     * constructed, before it is created, which the activity-result API requires.
     */
    ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only OK results are read; the pickup screen reports what happened through
                    // int extras, where 1 means the flag is set and 0 is the default when the
                    // extra is missing.
                    if (result!=null &&
                            result.getResultCode() == Activity.RESULT_OK) {
                        if(result.getData() != null)
                            if (result.getData().getIntExtra("pickup_item_request_completed", 0) == 1)
                                setItemPickupRequested();

                        else if (result.getData().getIntExtra("pickup_item_is_trashed", 0) == 1)
                            setItemShredded();
                    }
                }
            }
    );


    /**
     * Creates the presenter and loads the item before the view exists, so onCreateView can rely on
     * both being set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        mPresenter = new MailDetailsFragmentPresenterImp(this);
        mMailItemModel = getMailItem();

        // Read before the null check on the intent below; the flag defaults to false when the
        // extra is missing.
        shipmentDetailOrigin = getActivity().getIntent().getBooleanExtra("SHIPMENT_MAIL_DETAILS", false);
        if (getActivity().getIntent() != null) {
            mItemsSection = getActivity().getIntent().getStringExtra("ITEMS_SECTION");
            mPresenter.setItemsSection(mItemsSection);
        }

        // The stored token is read once here, so image requests made later on this screen keep
        // using it even if the stored value changes.
        String bearerToken = SharedPreferencesManager.instance.getPreferenceString("TOKEN", "");
        mHeaders = new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + bearerToken).build();
    }

    /**
     * Binds the views and fills them from the model, then replays the current visibility hint so
     * an item already visible when its view is built is marked read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mail_details, container, false);
        ButterKnife.bind(this, rootView);

        viewElements();

        // setUserVisibleHint marks the item read only when it has a context; calling it here
        // covers the case where the hint was set to visible before the fragment was attached.
        setUserVisibleHint(getUserVisibleHint());
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Used for consolidated type 1 and 2 items: shows the package images card in place of the
     * single front image, and a tap on any image opens the full-screen viewer at that position.
     */
    public void handlePackageImages() {
        cardViewPackageImages.setVisibility(View.VISIBLE);
        mFrontImg.setVisibility(View.GONE);

        PackageImageAdapter packageImageAdapter = new PackageImageAdapter(requireContext(),mMailItemModel.getItem_type_id(),mHeaders, (imagesUrls, position, transitionView) -> {
            // The adapter's URL list is copied into an ArrayList because startImagesActivity needs
            // that type for the intent extra.
            ArrayList<String> urls = new ArrayList<>(imagesUrls);
            startImagesActivity(position, transitionView, urls, mMailItemModel.getItem_type_id());
            return null;
        });
        packageImageAdapter.addToList(mMailItemModel.getCoverImageUrls());
        recyclerViewPackageImages.setAdapter(packageImageAdapter);
    }

    /**
     * Handles results from activities started with startActivityForResult; the pickup screen uses
     * the separate launcher above instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 is the one startConsolidationMailItemsActivity uses; an OK result from it
        // is ignored and returns before super.onActivityResult runs.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            return;
        }
        // Transfer, return and shipment all report the ids they removed; the list is forwarded
        // only when it is non-empty.
        if (requestCode == SHIPMENT_ACTIVITY_REQUEST && resultCode == Activity.RESULT_OK) {
            ArrayList<Integer> mailIds = data.getIntegerArrayListExtra("MAIL_IDS_KEY");
            if (mailIds != null && mailIds.size() > 0) {
                setItemsRemoved(mailIds);
            }
        } else if (requestCode == MOVE_TO_FOLDER_ACTIVITY_REQUEST && resultCode == Activity.RESULT_OK) {
            // Inside the "Pending Recycle" section a move result is not reported, so the item
            // stays in the host's list.
            if (!mItemsSection.equals("Pending Recycle")) {
                ArrayList<Integer> mailIds = data.getIntegerArrayListExtra("MAIL_IDS_KEY");
                if (mailIds != null && mailIds.size() > 0) {
                    // Only the first id is compared, because action_move_to_folder always sends a
                    // one-element list holding this item's id; a match is reported through the
                    // recycled listener.
                    if (mailIds.get(0) == mMailItemModel.getId()) {
                        setItemRecycled();
                    }
                }
            }
        } else if (requestCode == CREATE_MAIL_FILE && resultCode == Activity.RESULT_OK) {
            // Opens a stream on the URI the user picked and lets the presenter write the bytes it
            // downloaded; any failure, including a missing URI, ends in a download-error toast.
            try {
                Uri uri = data.getData();
                OutputStream outputStream = getActivity().getContentResolver().openOutputStream(uri);
                mPresenter.saveDownloadedFile(outputStream);
            } catch (Exception e) {
                showToastMessage(R.string.error_download_item);
            }
        }
        // Runs for every result except an OK result with request code 3, which returned above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Keeps a reference to the menu so updateOptionsMenu, enableRecycle and enableShred can change
     * its items after status changes.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_actions, menu);
        mOptionsMenu = menu;

        updateOptionsMenu();
    }

    /**
     * Rebuilds menu visibility from scratch: it hides all 21 action items, then shows the ones
     * named by MailItemsUtils.getPossibleActions for the item's type, last status and trash flag.
     * It does nothing until both the model and the menu exist, so it is safe to call from
     * callbacks that may arrive before onCreateOptionsMenu.
     */
    private void updateOptionsMenu() {
        if (mMailItemModel == null || mOptionsMenu == null)
            return;

        // Everything is hidden first, so an action offered under the previous status disappears
        // when the status changes.
        mOptionsMenu.findItem(R.id.action_open).setVisible(false);
        mOptionsMenu.findItem(R.id.action_rescan).setVisible(false);
        mOptionsMenu.findItem(R.id.action_add_to_shipment).setVisible(false);
        mOptionsMenu.findItem(R.id.action_view_shipment_cart).setVisible(false);
        mOptionsMenu.findItem(R.id.action_ship).setVisible(false);
        mOptionsMenu.findItem(R.id.action_return_item).setVisible(false);
        mOptionsMenu.findItem(R.id.action_recycle).setVisible(false);
        mOptionsMenu.findItem(R.id.action_shred).setVisible(false);
        mOptionsMenu.findItem(R.id.action_cancel_open).setVisible(false);
        mOptionsMenu.findItem(R.id.action_cancel_rescan).setVisible(false);
        mOptionsMenu.findItem(R.id.action_cancel_recycle).setVisible(false);
        mOptionsMenu.findItem(R.id.action_cancel_shred).setVisible(false);
        mOptionsMenu.findItem(R.id.action_delete_digital_copy).setVisible(false);
        mOptionsMenu.findItem(R.id.action_transfer_item).setVisible(false);
        mOptionsMenu.findItem(R.id.action_restore).setVisible(false);
        mOptionsMenu.findItem(R.id.action_delete_permanently).setVisible(false);
        mOptionsMenu.findItem(R.id.action_move_to_folder).setVisible(false);
        mOptionsMenu.findItem(R.id.action_pickup).setVisible(false);
        mOptionsMenu.findItem(R.id.action_cancel_pickup).setVisible(false);
        mOptionsMenu.findItem(R.id.action_download_item).setVisible(false);
        mOptionsMenu.findItem(R.id.action_share_item).setVisible(false);

        // The action names are matched as exact strings, so a name from getPossibleActions that is
        // not listed in either switch leaves no item visible.
        for (String operation :
                MailItemsUtils.getPossibleActions(mMailItemModel.getItem_type_id(),
                        mMailItemModel.getItem_mail().getLast_status_id(),
                        mMailItemModel.isTrashed(), mMailItemModel, COUNT_OF_SELECTED_ITEM)) {
            switch (operation) {
                case "Open & Scan":
                    mOptionsMenu.findItem(R.id.action_open).setVisible(true);
                    break;
                case "Rescan":
                    mOptionsMenu.findItem(R.id.action_rescan).setVisible(true);
                    break;
                case "Cancel Pick up":
                    mOptionsMenu.findItem(R.id.action_cancel_pickup).setVisible(true);
                    break;
                case "Add to Shipment":
                    mOptionsMenu.findItem(R.id.action_add_to_shipment).setVisible(true);
                    break;
                case "View Consolidation":
                    mOptionsMenu.findItem(R.id.action_view_shipment_cart).setVisible(true);
                    break;
                case "Ship":
                    mOptionsMenu.findItem(R.id.action_ship).setVisible(true);
                    break;
                case "Pick up":
                    mOptionsMenu.findItem(R.id.action_pickup).setVisible(true);
                    break;
                case "Recycle":
                // The plain and "with options" forms share one menu item; onOptionsItemSelected
                // checks the action list again to choose which dialog to show.
                case "Recycle with options":
                    mOptionsMenu.findItem(R.id.action_recycle).setVisible(true);
                    break;
                case "Shred":
                case "Shred with options":
                    mOptionsMenu.findItem(R.id.action_shred).setVisible(true);
                    break;
                case "Cancel Open":
                    mOptionsMenu.findItem(R.id.action_cancel_open).setVisible(true);
                    break;
                case "Cancel Rescan":
                    mOptionsMenu.findItem(R.id.action_cancel_rescan).setVisible(true);
                    break;
                case "Cancel Recycle":
                    mOptionsMenu.findItem(R.id.action_cancel_recycle).setVisible(true);
                    break;
                case "Cancel Shred":
                    mOptionsMenu.findItem(R.id.action_cancel_shred).setVisible(true);
                    break;
            }
            // These actions are offered only when the screen was not opened from shipment details,
            // even when getPossibleActions returns them.
            if (!shipmentDetailOrigin) {
                switch (operation) {
                    case "Delete Permanently":
                        mOptionsMenu.findItem(R.id.action_delete_permanently).setVisible(true);
                        break;
                    case "Restore":
                        mOptionsMenu.findItem(R.id.action_restore).setVisible(true);
                        break;
                    case "Return":
                        mOptionsMenu.findItem(R.id.action_return_item).setVisible(true);

                        break;
                    case "Move To":
                        mOptionsMenu.findItem(R.id.action_move_to_folder).setVisible(true);
                        break;
                    case "Delete Digital Copy":
                        mOptionsMenu.findItem(R.id.action_delete_digital_copy).setVisible(true);
                        break;
                }
            }
        }

        // Transfer, download and share are added here on top of getPossibleActions, and only for
        // items that are not trashed.
        if (!mMailItemModel.isTrashed()) {
            if (!shipmentDetailOrigin)
                mOptionsMenu.findItem(R.id.action_transfer_item).setVisible(true);
            // Download and share need scans or content flagged as too big, and they are never
            // offered for a consolidated item, where getIsConsolidated is 1.
            if (((scannedItemsUrls != null && scannedItemsUrls.size() > 0) ||
                    MailItemsUtils.isMailContentBig(mMailItemModel)) && mMailItemModel.getIsConsolidated() != 1) {
                mOptionsMenu.findItem(R.id.action_download_item).setVisible(true);
                mOptionsMenu.findItem(R.id.action_share_item).setVisible(true);
            }
        }
        // This check runs after the transfer item may have been shown above, so for these six
        // status ids transfer is always hidden; the null check comes first because the status id
        // is compared after unboxing.
        if (mMailItemModel.getItem_mail().getLast_status_id() != null &&
                (mMailItemModel.getItem_mail().getLast_status_id() == 75 ||
                mMailItemModel.getItem_mail().getLast_status_id() == 22 ||
                mMailItemModel.getItem_mail().getLast_status_id() == 73 ||
                mMailItemModel.getItem_mail().getLast_status_id() == 24 ||
                mMailItemModel.getItem_mail().getLast_status_id() == 80 ||
                mMailItemModel.getItem_mail().getLast_status_id() == 81)) {
            mOptionsMenu.findItem(R.id.action_transfer_item).setVisible(false);

        }
    }

    /**
     * A progress dialog is shown before dispatching. Most branches hide it at once because they
     * only open a dialog or an activity. Branches that leave it up rely on a later presenter
     * callback to hide it, such as showToastMessage(int).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showProgressDialog(R.string.loading);

        switch (item.getItemId()) {
            case R.id.action_open:
                hideProgressDialog();
                // When an account payment issue is flagged, this and the other gated actions show
                // the payment dialog instead of acting; pickup, cancel pickup, restore, permanent
                // delete, transfer, move, delete digital copy, share and download are not gated.
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else
                    mPresenter.openItem(getContext(), mMailItemModel.getId());
                return true;
            case R.id.action_pickup:
                // Launched through startForResult, so its result arrives in the launcher callback
                // rather than in onActivityResult; is_only_one_item is set to 1 because only this
                // item is sent.
                Intent pickupIntent = new Intent(getContext(),
                        PickupRequestActivity.class);
                pickupIntent.putExtra("ITEM_ID",mMailItemModel.getId());
                pickupIntent.putExtra("is_only_one_item",1);
                startForResult.launch(pickupIntent);
                hideProgressDialog();
                return true;

            // The progress dialog stays up here until a presenter callback hides it.
            case R.id.action_cancel_pickup:
                mPresenter.cancelPickupItem(getContext(), mMailItemModel.getId(), mMailItemModel.getBarcode());
                return true;

            case R.id.action_cancel_rescan:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else
                    mPresenter.cancelRescanItem(getContext(), mMailItemModel.getId());
                return true;

            case R.id.action_rescan:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else
                    rescanItemDialog();
                return true;

            case R.id.action_restore:
                mPresenter.restoreItem(getContext(), mMailItemModel.getId());
                return true;

            case R.id.action_delete_permanently:
                hideProgressDialog();
                permanentlyDeleteItem();
                return true;

            case R.id.action_transfer_item:
                hideProgressDialog();
                Intent intentTransfer = new Intent(getActivity(), TransferMailActivity.class);
                intentTransfer.putExtra("item", mMailItemModel);
                // Uses the shared shipment request code, so the ids the transfer screen returns
                // are reported through setItemsRemoved.
                startActivityForResult(intentTransfer, SHIPMENT_ACTIVITY_REQUEST);
                return true;

            case R.id.action_move_to_folder:
                hideProgressDialog();
                Intent intent = new Intent(getActivity(), MoveToFolderActivity.class);
                // MoveToFolderActivity takes a list of ids; a one-element list is built here, and
                // onActivityResult relies on its first entry being this item.
                ArrayList<Integer> mailIds = new ArrayList<>();
                mailIds.add(mMailItemModel.getId());
                intent.putExtra("MAIL_IDS_KEY", mailIds);
                intent.putExtra("FOLDER_ID", mMailItemModel.getUser_item().getUser_folder_id());
                startActivityForResult(intent, MOVE_TO_FOLDER_ACTIVITY_REQUEST);
                return true;

            // Without a payment issue the progress dialog stays up while the presenter adds the
            // item to the consolidation cart.
            case R.id.action_add_to_shipment:
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
                    hideProgressDialog();
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                } else {
                    ArrayList<Integer> mailItemIds = new ArrayList<>();
                    mailItemIds.add(mMailItemModel.getId());
                    mPresenter.consolidateToCart(getContext(),mailItemIds);
                }
                return true;

            case R.id.action_view_shipment_cart:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else startConsolidationMailItemsActivity();
                return true;

            case R.id.action_ship:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else mPresenter.shipItem(getContext(), mMailItemModel.getId());
                return true;

            case R.id.action_recycle:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else {
                    // The action list is read again to choose between a choice dialog and a plain
                    // confirmation; in both paths the presenter is called only from a dialog
                    // callback.
                    if (MailItemsUtils.getPossibleActions(mMailItemModel.getItem_type_id(),
                            mMailItemModel.getItem_mail().getLast_status_id(),
                            mMailItemModel.isTrashed(),
                            mMailItemModel, COUNT_OF_SELECTED_ITEM)
                            .contains("Recycle with options"))
                        new MaterialDialog.Builder(getContext())
                                .title(R.string.action_recycle)
                                .items(R.array.recycle_options)
                                .content(R.string.recycle_shred_single_items_msg)
                                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                    @Override
                                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                        // Choice index 0 asks for a second confirmation and then
                                        // sends 1 as the last argument; any other choice sends 0
                                        // without further confirmation.
                                        if (which == 0) {
                                            new MaterialDialog.Builder(getContext())
                                                    .title("Are you sure you want to delete?")
                                                    .negativeColor(getResources().getColor(R.color.selection_color))
                                                    .positiveColor(getResources().getColor(R.color.selection_color))
                                                    .positiveText(R.string.confirm)
                                                    .negativeText(R.string.cancel)
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                                            mPresenter.recycleItem(getContext(), mMailItemModel.getId(), 1);
                                                        }
                                                    })
                                                    .show();
                                        } else {
                                            // No extra confirmation for this choice; the request
                                            // goes out straight from the selection callback.
                                            mPresenter.recycleItem(getContext(), mMailItemModel.getId(), 0);

                                        }


                                        return true;
                                    }
                                })
                                .negativeColor(getResources().getColor(R.color.selection_color))
                                .positiveColor(getResources().getColor(R.color.selection_color))
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancel)
                                .show();
                    else
                        new MaterialDialog.Builder(getContext())
                                .title(R.string.recycle_item_message)
                                .negativeColor(getResources().getColor(R.color.selection_color))
                                .positiveColor(getResources().getColor(R.color.selection_color))
                                .positiveText(R.string.ok)
                                .negativeText(R.string.cancel)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mPresenter.recycleItem(getContext(), mMailItemModel.getId(), 0);
                                    }
                                })
                                .show();
                }
                return true;

            case R.id.action_cancel_recycle:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else mPresenter.cancelRecycleItem(getContext(), mMailItemModel.getId());
                return true;

            // Same structure as the recycle branch: "Shred with options" gives a choice dialog
            // where index 0 needs a second confirmation and sends 1, other choices send 0, and
            // otherwise a single confirmation sends 0.
            case R.id.action_shred:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else if (MailItemsUtils.getPossibleActions(mMailItemModel.getItem_type_id(),
                        mMailItemModel.getItem_mail().getLast_status_id(),
                        mMailItemModel.isTrashed(),
                        mMailItemModel, COUNT_OF_SELECTED_ITEM)
                        .contains("Shred with options"))
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.action_shred)
                            .items(R.array.shred_options)
                            .content(R.string.recycle_shred_single_items_msg)
                            .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    if (which == 0) {
                                        new MaterialDialog.Builder(getContext())
                                                .title("Are you sure you want to delete?")
                                                .negativeColor(getResources().getColor(R.color.selection_color))
                                                .positiveColor(getResources().getColor(R.color.selection_color))
                                                .positiveText(R.string.confirm)
                                                .negativeText(R.string.cancel)
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        mPresenter.shredItem(getContext(), mMailItemModel.getId(), 1);
                                                    }
                                                })
                                                .show();
                                    } else {
                                        mPresenter.shredItem(getContext(), mMailItemModel.getId(), 0);
                                    }
                                    return true;
                                }
                            })
                            .negativeColor(getResources().getColor(R.color.selection_color))
                            .positiveColor(getResources().getColor(R.color.selection_color))
                            .positiveText(R.string.ok)
                            .negativeText(R.string.cancel)
                            .show();
                else
                    new MaterialDialog.Builder(getContext())
                            .title(R.string.shred_item_message)
                            .negativeColor(getResources().getColor(R.color.selection_color))
                            .positiveColor(getResources().getColor(R.color.selection_color))
                            .positiveText(R.string.ok)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mPresenter.shredItem(getContext(), mMailItemModel.getId(), 0);
                                }
                            })
                            .show();
                return true;

            case R.id.action_cancel_shred:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else mPresenter.cancelShredItem(getContext(), mMailItemModel.getId());
                return true;

            // Like cancel pickup and restore, this leaves the progress dialog showing for the
            // presenter to dismiss.
            case R.id.action_delete_digital_copy:
                mPresenter.deleteDigitalCopy(getContext(), mMailItemModel.getId());
                return true;

            case R.id.action_return_item:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else {
                    Intent returnIntent = new Intent(getActivity(), ReturnMailActivity.class);
                    // The return screen receives the id as a String, unlike pickup, which receives
                    // it as an int.
                    returnIntent.putExtra("ITEM_ID", String.valueOf(mMailItemModel.getId()));
                    returnIntent.putExtra("item_bar_code", mMailItemModel.getBarcode());
                    startActivityForResult(returnIntent, SHIPMENT_ACTIVITY_REQUEST);
                }
                return true;

            // The presenter downloads the item; when it is ready it is expected to call
            // saveAndShareMailItem, which writes a temporary file and opens the share chooser.
            case R.id.action_share_item:
                hideProgressDialog();
                mPresenter.shareItem(getActivity(), mMailItemModel.getId());
                return true;

            // Download goes through the presenter and then chooseMailItemFileLocation, so the user
            // picks where the file is saved.
            case R.id.action_download_item:
                hideProgressDialog();
                mPresenter.downloadItem(getActivity(), mMailItemModel.getId());
                return true;

            case R.id.action_cancel_open:
                hideProgressDialog();
                if (AccountStatusUtils.INSTANCE.getIsPaymentIssue())
                    AccountStatusUtils.INSTANCE.handlePaymentIssue(getContext(), getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
                else mPresenter.cancelOpenItem(getContext(), mMailItemModel.getId());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Called by the host when this page becomes visible; it reloads the model if it is missing and
     * marks the item read once a context exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mMailItemModel == null)
                mMailItemModel = getMailItem();
            if (getContext() != null)
                setItemAsRead();
        }
    }

    /**
     * Shows a custom dialog where the user must type a reason before a rescan is requested; the
     * dialog stays open until the comment passes validateRescanComment or the user cancels.
     */
    private void rescanItemDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(R.string.request_rescan);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rescan, null);

        TextInputEditText rescanCommentInputEt = dialogView.findViewById(R.id.rescanCommentInput);
        TextInputLayout rescanCommentInputLayout = dialogView.findViewById(R.id.rescanCommentInputLayout);
        rescanCommentInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing clears any error set by a previous failed validation.
                rescanCommentInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        final Button rescanCommentConfirm = dialogView.findViewById(R.id.rescanButton);
        final Button rescanCommentCancel = dialogView.findViewById(R.id.cancelButton);

        // On valid input the presenter is called with the comment and the dialog closes; on
        // invalid input the error is shown on the layout and the dialog stays open.
        rescanCommentConfirm.setOnClickListener((View.OnClickListener) view -> {
            String rescan_comment = rescanCommentInputEt.getText().toString();
            if (validateRescanComment(rescan_comment, rescanCommentInputLayout)) {
                mPresenter.rescanItem(getContext(), mMailItemModel.getId(), 2, rescan_comment);
                rescanDialog.dismiss();
            }
        });
        rescanCommentCancel.setOnClickListener((View.OnClickListener) view -> {
            rescanDialog.dismiss();
        });
        dialogBuilder.setView(dialogView);
        // Stored in a field because the button listeners above dismiss it; they only run after
        // show, by which time the field is set.
        rescanDialog = dialogBuilder.create();
        rescanDialog.show();
    }

    /**
     * Returns true only for a non-blank comment made entirely of Latin-script letters, digits,
     * spaces and the listed punctuation; otherwise it sets the matching error on the layout and
     * returns false.
     */
    private boolean validateRescanComment(String rescanComment, TextInputLayout rescanCommentInputLayout) {
        // The blank check comes first because the pattern's * quantifier also matches an empty
        // string; a comment of only spaces has trim length 0 and gets the required-field error.
        if (rescanComment.isEmpty() || rescanComment.trim().length() == 0) {
            rescanCommentInputLayout.setError(getString(R.string.required_field));
        } else if (!Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(rescanComment).matches()) {
            // Reached when the text is not blank but has a character outside the class, such as a
            // letter from a non-Latin script; "Please rescan, page 2 is blurry!" passes.
            rescanCommentInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
        } else {
            return true;
        }
        return false;
    }

    /**
     * Opens the shipment screen for this single item with the destinations and ids the presenter
     * supplies; the shared request code makes shipped ids come back through setItemsRemoved.
     */
    @Override
    public void startShipmentActivity(ArrayList<ShipmentDestinationModel> shipmentDestinationModels, ArrayList<Integer> mailItem) {
        ArrayList<MailItemModel> mailItemModels = new ArrayList<>();
        mailItemModels.add(mMailItemModel);
        Intent shipmentIntent = new Intent(getContext(), ShipmentActivity.class);
        shipmentIntent.putExtra("SHIPMENT_CART", true);
        shipmentIntent.putExtra("ADDRESSES_KEY", shipmentDestinationModels);
        shipmentIntent.putExtra("MAIL_IDS_KEY", mailItem);
        shipmentIntent.putExtra("SHIPMENT_MAIL_ITEMS", mailItemModels);
        startActivityForResult(shipmentIntent, SHIPMENT_ACTIVITY_REQUEST);
    }

    /**
     * Calls after the first reuse the same dialog, so msg only takes effect on the first call.
     */
    @Override
    public void showProgressDialog(int msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(getContext())
                    .progress(true, 0).cancelable(false).content(msg).build();
        }
        mProgressDialog.show();
    }

    /**
     * Safe to call at any time, including before any dialog has been shown.
     */
    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Writes the presenter's downloaded bytes into a new file named after the item and passes its
     * URI to shareMailItem. The file name is kept so onDestroy can delete it.
     */
    @Override
    public void saveAndShareMailItem(String contentType) {
        hideProgressDialog();
        String fileExtension = FileManager.getExtensionFromContentType(contentType);
        // For item id 57 and extension pdf the name is Mail#57.pdf.
        downloadedFilePath = "Mail#" + mMailItemModel.getId() + "." + fileExtension;
        Uri emptyFileUri = FileManager.createEmptyFileAndGetUri(getActivity(), downloadedFilePath);
        if (emptyFileUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = getActivity().getContentResolver().openOutputStream(emptyFileUri);
                outputStream.write(mPresenter.mailItemData);
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // The stream is closed here only when writing failed before the close above; a
                // failure while closing it is ignored.
                if (outputStream != null) try { outputStream.close(); } catch (IOException ignored) { }
            }

            shareMailItem(emptyFileUri, contentType);
        } else {
            showToastMessage(R.string.general_error);
        }
    }

    /**
     * Lets the user choose where to save the download; the chosen URI comes back under
     * CREATE_MAIL_FILE, where the presenter writes the bytes to it.
     */
    @Override
    public void chooseMailItemFileLocation(String contentType) {
        hideProgressDialog();
        Intent downloadIntent = FileManager.createDocumentIntent(contentType, "Mail#" + mMailItemModel.getId());
        startActivityForResult(downloadIntent, CREATE_MAIL_FILE);
    }

    /**
     * Pages of shipment items arrive one at a time: position 1 replaces the list and later
     * positions append, so a first page of 20 items followed by a page of 5 gives 25.
     */
    @Override
    public void setShipmentMailItems(ArrayList<MailItemModel> shipmentMailItems, int position) {
        if (position == 1)
            this.shipmentMailItems = shipmentMailItems;
        else this.shipmentMailItems.addAll(shipmentMailItems);
    }

    /**
     * Request code 4 has no branch in onActivityResult, so the result only reaches
     * super.onActivityResult.
     */
    @Override
    public void startShipmentMailItemsActivity() {
        Intent shipmentIntent = new Intent(getActivity(), ShipmentMailItemsActivity.class);
        shipmentIntent.putExtra("SHIPMENT_MAIL_ITEMS", shipmentMailItems);
        shipmentIntent.putExtra("VIEW_SHIPMENT", true);
        startActivityForResult(shipmentIntent, 4);
    }

    /**
     * Only the last status id is copied from the returned model; the other fields of the local
     * model are left as they were.
     */
    @Override
    public void updateMailItemDetails(MailItemModel model) {
        mMailItemModel.getItem_mail().setLast_status_id(model.getItem_mail().getLast_status_id());
        updateOptionsMenu();
        updateMailStatus();
    }

    @Override
    public void showInAppReview() {
        InAppReviewUtils.launchInAppReview(getActivity());
    }

    /**
     * Also hides the progress dialog, which makes it the usual way a failed presenter call ends
     * the loading state; the String overload does not.
     */
    @Override
    public void showToastMessage(int resId) {
        hideProgressDialog();
        Toast.makeText(getContext(), resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Updates the model only; the field already shows the edited text, since the user typed it.
     */
    @Override
    public void setItemSenderName(String senderName) {
        mMailItemModel.getItem_mail().setSender_name(senderName);
    }

    /**
     * This and the other set-item callbacks below write a fixed status id into the local model and
     * then rebuild the menu and status label, so the screen shows the new state without refetching
     * the item.
     */
    @Override
    public void setItemOpenRequested() {
        mMailItemModel.getItem_mail().setLast_status_id(1);
        if (mMailItemModel.getLast_mail_operation() != null)
            mMailItemModel.getLast_mail_operation().setOperation_id(8);
        updateOptionsMenu();
        updateMailStatus();
    }

    /**
     * Same pattern as setItemOpenRequested, without touching the last operation.
     */
    @Override
    public void setItemOpenCanceled() {
        mMailItemModel.getItem_mail().setLast_status_id(60);
        updateOptionsMenu();
        updateMailStatus();
    }

    /**
     * Written locally after a rescan request so the menu offers the actions for the new status.
     */
    @Override
    public void setItemRescanRequested() {
        mMailItemModel.getItem_mail().setLast_status_id(67);
        updateOptionsMenu();
        updateMailStatus();
    }

    /**
     * Same pattern, restoring the status id used after a rescan cancel.
     */
    @Override
    public void setItemRescanCanceled() {
        mMailItemModel.getItem_mail().setLast_status_id(8);
        updateOptionsMenu();
        updateMailStatus();
    }

    /**
     * Item type 2 takes a different pickup status id from all other types.
     */
    @Override
    public void setItemPickupRequested() {
        if (mMailItemModel.getItem_type_id() == 2)
            mMailItemModel.getItem_mail().setLast_status_id(73);
        else
            mMailItemModel.getItem_mail().setLast_status_id(22);
        updateOptionsMenu();
        updateMailStatus();
    }

    @Override
    public void setItemPickupCanceled() {
        mMailItemModel.getItem_mail().setLast_status_id(60);
        updateOptionsMenu();
        updateMailStatus();
    }

    /**
     * Generic form used when the presenter supplies the status id itself.
     */
    @Override
    public void setItemStatus(int status) {
        mMailItemModel.getItem_mail().setLast_status_id(status);
        updateOptionsMenu();
        updateMailStatus();
    }

    /**
     * No local state changes here; the host is told through the listener, with -1 passed as the
     * argument, and the shred callback below does the same.
     */
    @Override
    public void setItemRecycled() {
        if (onItemRecycledListener != null)
            onItemRecycledListener.onItemRecycled(-1);
    }

    @Override
    public void setItemShredded() {
        if (onItemRecycledListener != null)
            onItemRecycledListener.onItemRecycled(-1);
    }

    /**
     * Forwards the ids reported by the transfer, return or shipment screens to the host.
     */
    public void setItemsRemoved(ArrayList<Integer> mailIds) {
        if (onItemRemovedListener != null)
            onItemRemovedListener.onItemRemoved(mailIds);
    }

    /**
     * Stores the flag as 1 or 0, the form the model uses, before refreshing the menu and label.
     */
    @Override
    public void setItemMarkedShipment(boolean isMarked) {
        mMailItemModel.getUser_item().setIs_marked_for_shipment(isMarked ? 1 : 0);
        updateOptionsMenu();
        updateMailStatus();
    }

    /**
     * The returned ids are not used; only this item's consolidation flag is set to 1.
     */
    @Override
    public void setMarkForConsolidatedRequested(ArrayList<Integer> mailIds) {
        mMailItemModel.getUser_item().setIsMarkedForConsolidation(1);
        updateOptionsMenu();
        updateMailStatus();
    }

    /**
     * Hides the status label when the item has no status id or when MailItemsUtils.getMailStatus
     * returns null for it.
     */
    private void updateMailStatus() {
        if (mMailItemModel.getItem_mail().getLast_status_id() == null) {
            mMailStatus.setVisibility(View.GONE);
        } else {
            String status = MailItemsUtils.getMailStatus(requireContext(), mMailItemModel.getItem_type_id(), mMailItemModel.getItem_mail().getLast_status_id(),mMailItemModel);
            if (status == null) {
                mMailStatus.setVisibility(View.GONE);
            } else {
                mMailStatus.setVisibility(View.VISIBLE);
                mMailStatus.setText(status);
            }
        }
    }
    /**
     * Fills every bound view from mMailItemModel and wires the click, touch and long-press
     * handlers. It needs the views bound and the model loaded, which is why it is called from
     * onCreateView after ButterKnife.bind. The item type then decides whether thumbnails, package
     * images or a back image are shown.
     */
    public void viewElements() {
        // The icon depends on type and last status, so it reflects the status the item had when
        // the view was built.
        mTypeIcon.setImageDrawable(MailItemsUtils.getMailIcon(getContext(), mMailItemModel.getItem_type_id(), mMailItemModel.getItem_mail().getLast_status_id(), 1, mMailItemModel, true));

        String sender_name = mMailItemModel.getItem_mail().getSender_name();
        // A null or empty sender name falls back to the generic name for the item type.
        if (sender_name == null || sender_name.equalsIgnoreCase(""))
            mSenderName.setText(MailItemsUtils.getNameByType(getContext(), mMailItemModel.getItem_type_id()));
        else mSenderName.setText(sender_name);

        // The content-type label is shown only when the scan content type id is set.
        if (mMailItemModel.getItem_mail().getItem_scan_content_type_id() == null)
            mailContentType.setVisibility(View.GONE);
        else {
            mailContentType.setVisibility(View.VISIBLE);
            mailContentType.setText(MailItemsUtils.getMailContentType(mMailItemModel.getItem_mail().getItem_scan_content_type_id()));
        }

        // The date text is chosen by state: pending recycle shows received plus recycled or
        // shredded dates, and a trashed item with deleted scans shows received plus deleted dates.
        // Everything else shows only the received date.
        try {
            if (MailItemsUtils.isMailPendingRecycle(mMailItemModel.getItem_mail().getLast_status_id())) {
                String date = "Received: " + DateTimeFormatUtils.INSTANCE.getItemDate(mMailItemModel.getRecieved_date());
                // Within the pending-recycle statuses, ids 9 and 11 get the Recycled label and all
                // others get the Shredded label; both use the last-operation request date.
                if (mMailItemModel.getItem_mail().getLast_status_id() == 9 || mMailItemModel.getItem_mail().getLast_status_id() == 11) {
                    date = date + "\nRecycled: " + DateTimeFormatUtils.INSTANCE.getItemDate(mMailItemModel.getLast_operation_requested_at());
                } else
                    date = date + "\nShredded: " + DateTimeFormatUtils.INSTANCE.getItemDate(mMailItemModel.getLast_operation_requested_at());
                mMailDate.setText(date);
            } else if (mMailItemModel.isTrashed() &&
                    MailItemsUtils.isMailScanDeleted(mMailItemModel.getItem_mail().getLast_status_id()) &&
                    !shipmentDetailOrigin) {
                // Applies only outside shipment details; the deleted date comes from the scans
                // trash date.
                String date = "Received: " + DateTimeFormatUtils.INSTANCE.getItemDate(mMailItemModel.getRecieved_date()) +
                        "\nDeleted: " + DateTimeFormatUtils.INSTANCE.getItemDate(mMailItemModel.getScans_trash_date());
                mMailDate.setText(date);
            } else
                mMailDate.setText(DateTimeFormatUtils.INSTANCE.getItemDate(mMailItemModel.getRecieved_date()));
        } catch (Exception e) {
            // If building the composite text throws, the plain received date is used; if that also
            // throws, the date view keeps its layout text.
            try {
                mMailDate.setText(DateTimeFormatUtils.INSTANCE.getItemDate(mMailItemModel.getRecieved_date()));
            } catch (Exception ex) {
            }
        }

        // The barcode line is shown only for a non-null, non-empty barcode.
        if (mMailItemModel.getBarcode() != null && !mMailItemModel.getBarcode().isEmpty()) {
            mMailId.setVisibility(View.VISIBLE);
            mMailId.setText(getString(R.string.mail_id, mMailItemModel.getBarcode()));
        } else mMailId.setVisibility(View.GONE);

        // A long press copies the barcode to the clipboard; the listener is attached even when the
        // line is hidden.
        mMailId.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) MailDetailsFragment.this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(mMailItemModel.getBarcode());
                Toast.makeText(MailDetailsFragment.this.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        // Storage days are shown only when positive, when the item is not in a scan-deleted,
        // pending-recycle or pending-shipment status, and when the screen is not shipment details.
        if (mMailItemModel.getAccruing_storage_days() > 0 &&
                !MailItemsUtils.isMailScanDeleted(mMailItemModel.getItem_mail().getLast_status_id())
                && !MailItemsUtils.isMailPendingRecycle(mMailItemModel.getItem_mail().getLast_status_id()) &&
                !MailItemsUtils.isMailPendingShipment(mMailItemModel.getItem_mail().getLast_status_id()) &&
                !shipmentDetailOrigin) {
            mMailStorage.setVisibility(View.VISIBLE);
            mMailStorage.setText(getString(R.string.billing_storage_days, mMailItemModel.getAccruing_storage_days()));
        } else {
            mMailStorage.setVisibility(View.GONE);
        }

        // The transfer line needs both a transfer record and its creator; the quoted comment line
        // is shown only when the comment is non-empty.
        MailItemModel.LastMailOperationTransfer itemTransfer = mMailItemModel.getLast_mail_operation_transfer();
        if (itemTransfer != null && itemTransfer.getCreated_by() != null) {
            mMailTransferredMsg.setVisibility(View.VISIBLE);
            MailItemModel.LastMailOperationTransfer.CreatedBy createdBy = itemTransfer.getCreated_by();
            mMailTransferredMsg.setText("Transferred from " + createdBy.getFirst_name() + " " + createdBy.getLast_name() + " on " + DateTimeFormatUtils.INSTANCE.getItemDate(itemTransfer.getCreated_at()));

            String comment = itemTransfer.getMail_operation_transfer().getComment();
            // A null or empty comment hides the line instead of showing empty quotes.
            if (comment == null || comment.equalsIgnoreCase("")) {
                mMailTransferredComment.setVisibility(View.GONE);
            } else {
                mMailTransferredComment.setVisibility(View.VISIBLE);
                mMailTransferredComment.setText("\"" + comment + "\"");
            }
        } else {
            mMailTransferredMsg.setVisibility(View.GONE);
            mMailTransferredComment.setVisibility(View.GONE);
        }

        // Runs here as well as in the status callbacks, so the label is right from the first
        // layout.
        updateMailStatus();

        // Captured as final so the click listeners below can build the viewer's URL list with it.
        final String frontImgUrl = mMailItemModel.getCoverImageUrl(getContext());

        // The URL is wrapped with the auth headers so the image request carries the Authorization
        // header; the type-specific placeholder is used while loading and on error.
        GlideUrl frontImageUrl = new GlideUrl(mMailItemModel.getCoverImageUrl(getContext()), mHeaders);
        Glide.with(getContext()).load(frontImageUrl).
                placeholder(MailItemsUtils.getMailPlaceholder(getContext(),
                        mMailItemModel.getItem_type_id())).
                error(MailItemsUtils.getMailPlaceholder(getContext(),
                        mMailItemModel.getItem_type_id())).
                into(mFrontImg);

        // A tap opens the viewer at index 0; for item type 4 the back image is added as a second
        // page so the user can swipe to it.
        mFrontImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(frontImgUrl);
                if (mMailItemModel.getItem_type_id() == 4) {
                    urls.add(mMailItemModel.getBackImageUrl(getContext()));
                }
                startImagesActivity(0, view, urls, mMailItemModel.getItem_type_id());
            }
        });

        // Only types 1 to 4 have branches; for any other type these views keep their layout
        // visibility and no thumbnails are loaded.
        switch (mMailItemModel.getItem_type_id()) {
            case 1:
            case 2:
                mBackImg.setVisibility(View.GONE);
                // For consolidated items the package images replace the front image, and the scan
                // handling below still runs.
                if (mMailItemModel.getIsConsolidated() == 1) {
                    handlePackageImages();
                }
                // Must run before the menu is rebuilt so updateOptionsMenu can see whether there
                // are scans to download or share.
                scannedItemsUrls = MailItemsUtils.getScansUrlModels(getContext(), mMailItemModel.getId(), mMailItemModel.getItem_mail());

                // When the content is flagged as too big, a message replaces the thumbnail grid
                // even if scan URLs exist.
                if (MailItemsUtils.isMailContentBig(mMailItemModel)) {
                    mailContentTooBig.setVisibility(View.VISIBLE);
                    mThumbnailRecyclerView.setVisibility(View.GONE);
                } else if (scannedItemsUrls.size() > 0) {
                    // The count is pluralized by size: 1 gives "1 Page" and 3 gives "3 Pages".
                    mMailItemsCount.setText(scannedItemsUrls.size() + (scannedItemsUrls.size() == 1 ? " Page" : " Pages"));
                    mMailItemsCount.setVisibility(View.VISIBLE);
                    mThumbnailRecyclerView.setVisibility(View.VISIBLE);

                    mThumbnailRecyclerView.setNestedScrollingEnabled(false);
                    mThumbnailRecyclerView.setHasFixedSize(true);
                    // Thumbnails are laid out four to a row; nested scrolling is off so the grid
                    // scrolls with the page.
                    mThumbnailRecyclerView.setLayoutManager(new FixedGridLayoutManager(getContext(), 4));
                    mAdapter = new ThumbnailsAdapter(getContext(), scannedItemsUrls, false);

                    mThumbnailRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnThumbnailClickListener(new OnThumbnailClickListener() {
                        @Override
                        public boolean onThumbnailClickListener(int clickedItemIndex, View anchorView) {
                            // The viewer gets the full scan URL list with the clicked index and 0
                            // as its type id; returning false leaves the click unconsumed by this
                            // listener.
                            startImagesActivity(clickedItemIndex, anchorView, MailItemsUtils.getScansUrls(getContext(), mMailItemModel.getId(), mMailItemModel.getItem_mail()), 0);
                            return false;
                        }
                    });
                } else {
                    mMailItemsCount.setVisibility(View.GONE);
                    mThumbnailRecyclerView.setVisibility(View.GONE);
                }

                break;
            // Type 3 shows only the front image: no thumbnails and no back image.
            case 3:
                mMailItemsCount.setVisibility(View.GONE);
                mThumbnailRecyclerView.setVisibility(View.GONE);
                mBackImg.setVisibility(View.GONE);
                break;

            // Type 4 also loads a back image with the same headers and placeholder as the front.
            case 4:
                mMailItemsCount.setVisibility(View.GONE);
                mThumbnailRecyclerView.setVisibility(View.GONE);
                mBackImg.setVisibility(View.VISIBLE);

                final String backImageUrl = mMailItemModel.getBackImageUrl(getContext());
                GlideUrl backImgImageUrl = new GlideUrl(backImageUrl, mHeaders);
                Glide.with(getContext()).load(backImgImageUrl).
                        placeholder(MailItemsUtils.getMailPlaceholder(getContext(),
                                mMailItemModel.getItem_type_id())).
                        error(MailItemsUtils.getMailPlaceholder(getContext(),
                                mMailItemModel.getItem_type_id())).
                        into(mBackImg);

                // Tapping the back image opens the viewer at index 1 of the front and back pair.
                mBackImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(frontImgUrl);
                        urls.add(backImageUrl);
                        startImagesActivity(1, view, urls, mMailItemModel.getItem_type_id());
                    }
                });

                break;
        }
        // The action icon toggles edit mode: the first tap switches it to a checkmark, focuses the
        // field and forces the keyboard open; a tap while editing submits through
        // setSendEditSenderRequest.
        actionViewEditSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editSenderState)
                    setSendEditSenderRequest();
                else {
                    actionViewEditSender.setImageResource(R.drawable.checkmark);
                    editSenderState = true;
                    mSenderName.setCursorVisible(true);
                    mSenderName.setSelection(mSenderName.getText().length());
                    mSenderName.requestFocus();
                    sendEditSenderRequest = true;
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });

        // Touching the field also enters edit mode, but it does not request focus or open the
        // keyboard itself.
        mSenderName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                actionViewEditSender.setImageResource(R.drawable.checkmark);
                editSenderState = true;
                mSenderName.setCursorVisible(true);
                mSenderName.setSelection(mSenderName.getText().length());
                sendEditSenderRequest = true;
                // Returning false lets the EditText still handle the touch, so the cursor and
                // keyboard behave as usual.
                return false;
            }
        });

        // The Done key submits the edit in the same way as tapping the checkmark.
        mSenderName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setSendEditSenderRequest();
                }
                // Every editor action is reported as handled, not only Done.
                return true;
            }

        });

        // The transparent background makes the field look like plain text when it is not being
        // edited.
        mSenderName.setBackgroundResource(android.R.color.transparent);

        // Opens the history screen with the whole model as an extra.
        historyDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MailHistoryActivity.class);
                intent.putExtra("MAIL_ITEM", mMailItemModel);
                startActivity(intent);
            }
        });

        // A long press copies the sender field's current text, including unsaved edits.
        mSenderName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) MailDetailsFragment.this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(mSenderName.getText());
                Toast.makeText(MailDetailsFragment.this.getContext(),"Copied to clipboard",Toast.LENGTH_SHORT).show();
                return true;
            }
        });
    }

    /**
     * Reloads the model from the "MAIL_ITEM" argument when arguments exist; without arguments it
     * returns whatever the field already holds, which may be null.
     */
    @Override
    public MailItemModel getMailItem() {
        if (getArguments() != null)
            mMailItemModel = (MailItemModel) getArguments().getSerializable("MAIL_ITEM");
        return mMailItemModel;
    }

    /**
     * Sends the mark-read request only for an unread item, then sets is_read to 1 locally so later
     * visibility changes do not send it again.
     */
    private void setItemAsRead() {
        if (mMailItemModel.getUser_item() != null && mMailItemModel.getUser_item().getIs_read() == 0) {
            // The visibility hint can arrive before onCreate has built the presenter, so it is
            // created here if missing.
            if (mPresenter == null)
                mPresenter = new MailDetailsFragmentPresenterImp(this);
            mPresenter.markItemAsRead(getContext(), mMailItemModel.getId());
            // Set right after the request is sent, without waiting for its result.
            mMailItemModel.getUser_item().setIs_read(1);
        }
    }

    /**
     * Opens the full-screen image viewer at imageIndex with a shared-element transition from the
     * tapped view.
     */
    private void startImagesActivity(int imageIndex, View view, ArrayList<String> imagesUrls, int itemTypeId) {
        Intent intent = new Intent(getContext(), ImagesActivity.class);
        intent.putExtra("SELECTED_IMAGE_POSITION", imageIndex);
        intent.putStringArrayListExtra("IMAGES_URLS", imagesUrls);
        intent.putExtra("Item Type ID", itemTypeId);
        // The transition name "img" must match the one used for the shared image in ImagesActivity
        // for the animation to connect the two views.
        ActivityOptionsCompat options = ActivityOptionsCompat.
                makeSceneTransitionAnimation(getActivity(), view, "img");
        startActivity(intent, options.toBundle());
    }

    /**
     * Registered by the host to hear when this item leaves the current list.
     */
    public void setOnItemRecycledListener(OnItemRecycledListener onItemRecycledListener) {
        this.onItemRecycledListener = onItemRecycledListener;
    }

    /**
     * Registered by the host to receive ids removed through the transfer, return or shipment
     * screens.
     */
    public void setOnItemRemovedListener(OnItemRemovedListener onItemRemovedListener) {
        this.onItemRemovedListener = onItemRemovedListener;
    }

    /**
     * Validates the typed sender name against the same character class as rescan comments. On a
     * match it sends the edit request if one is pending, then leaves edit mode. On a mismatch it
     * shows a toast and stays in edit mode so the user can correct the text.
     */
    private void setSendEditSenderRequest() {
        Pattern pattern = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$");
        if (pattern.matcher(mSenderName.getText().toString()).matches()) {
            // The request goes out only when edit mode set this flag, so a repeated Done press
            // after leaving edit mode sends nothing.
            if (sendEditSenderRequest)
                mPresenter.editSender(getContext(), String.valueOf(mMailItemModel.getId()), mSenderName.getText().toString());
            actionViewEditSender.setImageResource(R.drawable.pen);
            editSenderState = false;
            // The keyboard is hidden before clearFocus because hideKeyboard needs the focused
            // view's window token.
            hideKeyboard();
            mSenderName.setCursorVisible(false);
            mSenderName.clearFocus();
            sendEditSenderRequest = false;
        } else {
            // Nothing is reset on invalid input, so the checkmark and cursor stay and the next tap
            // or Done retries the check.
            Toast.makeText(getContext(), R.string.edit_sender_name_error_invalid_input, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for confirmation first; the presenter call happens only on the positive button.
     */
    private void permanentlyDeleteItem() {
        new MaterialDialog.Builder(getContext())
                .title(R.string.delete_permanently_warning)
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mPresenter.permanentlyDeleteItem(getContext(), mMailItemModel.getId());
                    }
                })
                .show();
    }

    /**
     * Does nothing when the window has no focused view, since the keyboard is hidden using that
     * view's token.
     */
    private void hideKeyboard() {
        if (getActivity().getWindow().getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().
                    getSystemService(getActivity().INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getActivity().getWindow().
                    getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Expects onCreateOptionsMenu to have run, because mOptionsMenu is used without a null check;
     * enableShred below has the same requirement.
     */
    @Override
    public void enableRecycle(boolean isEnable) {
        mOptionsMenu.findItem(R.id.action_recycle).setEnabled(isEnable);
    }

    @Override
    public void enableShred(boolean isEnable) {
        mOptionsMenu.findItem(R.id.action_shred).setEnabled(isEnable);
    }

    /**
     * Uses request code 3, whose OK result onActivityResult returns on without further handling.
     */
    @Override
    public void startConsolidationMailItemsActivity() {
        startActivityForResult(new Intent(getActivity(), ConsolidationCartActivity.class), 3);
    }

    /**
     * Does nothing for a null URI; the chooser is shown with no title.
     */
    public void shareMailItem(Uri emptyFileUri, String contentType) {
        if (emptyFileUri != null) {
            // Construct a ShareIntent with the saved mail item file
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, emptyFileUri);
            shareIntent.setType(contentType);
            // Launch sharing dialog for the file
            startActivity(Intent.createChooser(shareIntent, null));
        }
    }

    /**
     * Removes the temporary share file named by downloadedFilePath when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FileManager.deleteTemporaryFile(getContext(), downloadedFilePath);
    }

}
