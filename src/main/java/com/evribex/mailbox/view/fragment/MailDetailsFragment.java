/*
 * Shows one mail item passed in the fragment arguments under "MAIL_ITEM": its cover and back
 * images, scanned-page thumbnails, sender, dates, status and transfer details. It also builds an
 * options menu from the actions MailItemsUtils allows for the item's type and status. The item is
 * loaded in onCreate before onCreateView fills the bound views, and mMailItemModel is the shared
 * state that every handler reads and every status callback mutates. Menu choices are handed to
 * MailDetailsFragmentPresenter or open other activities. The presenter reports back through the
 * MailDetailsFragmentView methods, which change the local model and then redraw the menu and
 * status label. Results from the shipment, transfer, return and move activities whose first id
 * matches this item are reported to the registered OnItemRecycledListener.
 */
package com.evribex.mailbox.view.fragment;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.load.model.LazyHeaders;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.Interfaces.OnItemRecycledListener;
import com.evribex.mailbox.Interfaces.OnThumbnailClickListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ScanUrlModel;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.MailDetailsFragmentPresenter;
import com.evribex.mailbox.presenter.MailDetailsFragmentPresenterImp;
import com.evribex.mailbox.utils.FormatUtils;
import com.evribex.mailbox.utils.GlideApp;
import com.evribex.mailbox.utils.InAppReviewUtils;
import com.evribex.mailbox.utils.MailItemsUtils;
import com.evribex.mailbox.view.MailDetailsFragmentView;
import com.evribex.mailbox.view.activity.EmailContentActivity;
import com.evribex.mailbox.view.activity.ImagesActivity;
import com.evribex.mailbox.view.activity.MailHistoryActivity;
import com.evribex.mailbox.view.activity.MoveToFolderActivity;
import com.evribex.mailbox.view.activity.ReturnMailActivity;
import com.evribex.mailbox.view.activity.ShipmentActivity;
import com.evribex.mailbox.view.activity.TransferMailActivity;
import com.evribex.mailbox.view.adapter.ThumbnailsAdapter;
import com.evribex.mailbox.view.custom.FixedGridLayoutManager;
import com.evribex.mailbox.view.custom.ResizableImageView;

import java.io.OutputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements the view interface that the presenter calls back into; it keeps no state beyond the
 * single item it was created for.
 */
public class MailDetailsFragment extends Fragment implements MailDetailsFragmentView {

    @BindView(R.id.image_view_action)
    ImageView actionViewEditSender;

    @BindView(R.id.back_img)
    ResizableImageView mBackImg;

    @BindView(R.id.front_img)
    ResizableImageView mFrontImg;

    @BindView(R.id.history)
    TextView history;

    /**
     * Shared by the ship, transfer and return flows, so all three results go through the same
     * branch of onActivityResult.
     */
    public static final int SHIPMENT_ACTIVITY_REQUEST = 0;
    public static final int MOVE_TO_FOLDER_ACTIVITY_REQUEST = 1;
    /**
     * Request code for the system document picker opened by createDownloadFile; its result carries
     * the URI the download is written to.
     */
    private static final int CREATE_MAIL_FILE = 2;

    @BindView(R.id.date)
    TextView mMailDate;

    @BindView(R.id.mail_id)
    TextView mMailId;

    @BindView(R.id.scanned_items_count)
    TextView mMailItemsCount;

    @BindView(R.id.mail_status)
    TextView mMailStatus;

    @BindView(R.id.type_icon)
    ImageView mTypeIcon;

    @BindView(R.id.sender_name)
    EditText mSenderName;

    @BindView(R.id.thumbnail_recycler_view)
    RecyclerView mThumbnailRecyclerView;

    @BindView(R.id.transferred_comment)
    TextView mMailTransferredComment;

    @BindView(R.id.transferred_msg)
    TextView mMailTransferredMsg;

    @BindView(R.id.mail_content_too_big)
    TextView mailContentTooBig;

    /**
     * Stored in onCreateOptionsMenu; updateOptionsMenu does nothing while it is still null.
     */
    Menu mOptionsMenu;
    ThumbnailsAdapter mAdapter;
    MaterialDialog mProgressDialog;
    MailDetailsFragmentPresenter mPresenter;

    /**
     * Built once in onCreate from the stored token and attached to every Glide image request in
     * viewElements.
     */
    Headers mHeaders;
    MailItemModel mMailItemModel;
    /**
     * Filled only for item type 1 in viewElements and null for other types; updateOptionsMenu
     * checks it before deciding on the send and download actions.
     */
    ArrayList<ScanUrlModel> scannedItemsUrls;
    /**
     * Kept as a field so the rescan and cancel button lambdas can dismiss the dialog created after
     * them.
     */
    AlertDialog rescanDialog;
    /**
     * Replaced in onCreate by the activity's "ITEMS_SECTION" extra; onActivityResult compares it
     * with "Pending Recycle".
     */
    String mItemsSection = "";

    /**
     * Set true when sender editing starts; setSendEditSenderRequest calls the presenter only while
     * this is true and then clears it.
     */
    boolean sendEditSenderRequest = false;
    /**
     * True while the action icon shows the checkmark; in that state a click on the icon commits
     * the edit instead of starting one.
     */
    boolean editSenderState = false;
    /**
     * From the "SHIPMENT_MAIL_DETAILS" extra; when true it hides the restore, delete, move,
     * delete-copy and transfer actions and skips the deleted-date variant.
     */
    boolean shipmentDetailOrigin = false;

    OnItemRecycledListener onItemRecycledListener;


    /**
     * The order matters: the presenter and the item must both exist before onCreateView calls
     * viewElements, which dereferences mMailItemModel throughout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mPresenter = new MailDetailsFragmentPresenterImp(this);
        getMailItem();
        shipmentDetailOrigin = getActivity().getIntent().getBooleanExtra("SHIPMENT_MAIL_DETAILS", false);

        if (getActivity().getIntent() != null){
            mItemsSection = getActivity().getIntent().getStringExtra("ITEMS_SECTION");
            // The presenter receives the same section string that onActivityResult checks.
            mPresenter.setItemsSection(mItemsSection);
        }

        // A missing token still yields a header, just with nothing after "Bearer ".
        String token = new Preferences(getContext()).getPreferenceString("TOKEN", "");
        mHeaders = new LazyHeaders.Builder().addHeader("Authorization", "Bearer " + token).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife must bind before viewElements because every field it writes to is a bound
        // view.
        View view = inflater.inflate(R.layout.fragment_mail_details, container, false);
        ButterKnife.bind(this, view);
        viewElements();
        // Re-applies the current hint once the view exists, so a fragment already visible marks
        // its item as read here.
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Routes activity results by request code, and only RESULT_OK counts. For example, a transfer
     * returning MAIL_IDS_KEY [42] while this item's id is 42 calls setItemRecycled, which reports
     * -1 to the listener. A null or empty list does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SHIPMENT_ACTIVITY_REQUEST && resultCode == Activity.RESULT_OK) {
            ArrayList<Integer> mailIds = data.getIntegerArrayListExtra("MAIL_IDS_KEY");
            if (mailIds != null && mailIds.size() > 0 && mailIds.get(0) == mMailItemModel.getId()) {
                setItemRecycled();
            }
        } else if (requestCode == MOVE_TO_FOLDER_ACTIVITY_REQUEST && resultCode == Activity.RESULT_OK) {
            // A move made from the "Pending Recycle" section does not remove the item from the
            // host.
            if (!mItemsSection.equals("Pending Recycle")){
                ArrayList<Integer> mailIds = data.getIntegerArrayListExtra("MAIL_IDS_KEY");
                if (mailIds != null && mailIds.size() > 0 && mailIds.get(0) == mMailItemModel.getId()) {
                    setItemRecycled();
                }
            }
        }

        else if (requestCode == CREATE_MAIL_FILE && resultCode == Activity.RESULT_OK) {
            // Any exception while opening the output stream shows the download error toast instead
            // of saving.
            try {
                // The URI comes from the picker started in createDownloadFile, and the presenter
                // writes the downloaded content into the opened stream.
                Uri uri = data.getData();
                OutputStream out = getActivity().getContentResolver().openOutputStream(uri);
                mPresenter.saveDownloadedFile(out);
            } catch (Exception e) {
                showToastMessage(R.string.error_download_item);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_actions, menu);
        this.mOptionsMenu = menu;
        updateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_restore) {
            mPresenter.restoreItem(getContext(), mMailItemModel.getId());
            return true;
        } else if (id == R.id.action_delete_permanently) {
            permanentlyDeleteItem();
            return true;
        } else if (id == R.id.action_open) {
            mPresenter.openItem(getContext(), mMailItemModel.getId());
            return true;
        } else if (id == R.id.action_cancel_open) {
            mPresenter.cancelOpenItem(getContext(), mMailItemModel.getId());
            return true;
        } else if (id == R.id.action_rescan) {
            rescanItemDialog();
            return true;
        } else if (id == R.id.action_cancel_rescan) {
            mPresenter.cancelRescanItem(getContext(), mMailItemModel.getId());
            return true;
        } else if (id == R.id.action_recycle) {

            // The action list is fetched again here to decide which recycle dialog to show, not
            // just whether the item is visible.
            List<String> actionsList = MailItemsUtils.getPossibleActions(
                    mMailItemModel.getItem_type_id(),
                    mMailItemModel.getItem_mail().getLast_status_id(),
                    mMailItemModel.isTrashed(), mMailItemModel);

            if (actionsList.contains("Recycle with options")){
                // A single-choice list with index 0 preselected; the chosen index is passed to
                // recycleItem as the recycle option.
                new MaterialDialog.Builder(getContext())
                        .title(R.string.action_recycle)
                        .items(R.array.recycle_options)
                        .content(R.string.recycle_single_items_msg)
                        .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // Option 1 is sent only after a second confirmation; any other
                                // index is sent immediately.
                                if (which == 1) {
                                    // ask for confirmation before recycling with the second option
                                    new MaterialDialog.Builder(getContext())
                                            .title("Are you sure you want to delete?")
                                            .negativeColor(getResources().getColor(R.color.selection_color))
                                            .positiveColor(getResources().getColor(R.color.selection_color))
                                            .positiveText(R.string.confirm)
                                            .negativeText(R.string.cancel)
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    mPresenter.recycleItem(getContext(), mMailItemModel.getId(), 1);
                                                }
                                            })
                                            .show();
                                } else {
                                    mPresenter.recycleItem(getContext(), mMailItemModel.getId(), which);
                                }
                                return true;
                            }
                        })
                        .negativeColor(getResources().getColor(R.color.selection_color))
                        .positiveColor(getResources().getColor(R.color.selection_color))
                        .positiveText(R.string.ok)
                        .negativeText(R.string.cancel)
                        .show();
            } else{
                // Without options, a plain OK/cancel dialog recycles with option 0.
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

        } else if (id == R.id.action_cancel_recycle) {
            mPresenter.cancelRecycleItem(getContext(), mMailItemModel.getId());
            return true;
        } else if (id == R.id.action_ship) {
            mPresenter.shipItem(getContext(), mMailItemModel.getId());
            return true;
        } else if (id == R.id.action_delete_digital_copy) {
            mPresenter.deleteDigitalCopy(getContext(), mMailItemModel.getId());
            return true;
        } else if (id == R.id.action_move_to_folder) {
            // Sends a one-element id list and the item's current folder so the picker knows where
            // it is; the result returns under MOVE_TO_FOLDER_ACTIVITY_REQUEST.
            Intent intent = new Intent(getActivity(), MoveToFolderActivity.class);
            ArrayList<Integer> mailIds = new ArrayList<>();
            mailIds.add(mMailItemModel.getId());
            intent.putExtra("MAIL_IDS_KEY", mailIds);
            intent.putExtra("FOLDER_ID", mMailItemModel.getUser_item().getUser_folder_id());
            startActivityForResult(intent, MOVE_TO_FOLDER_ACTIVITY_REQUEST);
            return true;
        } else if (id == R.id.action_transfer_item) {
            Intent intent = new Intent(getActivity(), TransferMailActivity.class);
            intent.putExtra("item", mMailItemModel);
            startActivityForResult(intent, SHIPMENT_ACTIVITY_REQUEST);
            return true;
        } else if (id == R.id.action_return_item) {
            Intent intent = new Intent(getActivity(), ReturnMailActivity.class);
            // The return screen receives the id as a string together with the barcode.
            intent.putExtra("ITEM_ID", String.valueOf(mMailItemModel.getId()));
            intent.putExtra("item_bar_code", mMailItemModel.getBarcode());
            startActivityForResult(intent, SHIPMENT_ACTIVITY_REQUEST);
            return true;
        } else if (id == R.id.action_send_mail) {

            // When the content is too big the email screen is never opened; only an explanatory
            // dialog is shown.
            if (MailItemsUtils.isMailContentBig(mMailItemModel)){
                new MaterialDialog.Builder(getContext())
                        .content(R.string.send_mail_error_content_too_big)
                        .positiveText(R.string.ok)
                        .show();
                return true;
            }
            Intent intent = new Intent(getActivity(), EmailContentActivity.class);
            intent.putExtra("item", mMailItemModel);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_download_item) {
            // Uses the activity rather than the context. Saving continues through
            // createDownloadFile and the CREATE_MAIL_FILE result.
            mPresenter.downloadItem(getActivity(), mMailItemModel.getId());
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mark this item as "read" when it becomes visible to the user
        if (isVisibleToUser){
            if (mMailItemModel == null){
                getMailItem();
            }
            if (getContext() != null){
                setItemAsRead();
            }
        }
    }

    /**
     * Builds the rescan dialog from a custom layout. Typing clears any error, and the rescan
     * button sends the request with value 2 and the comment only after validation passes, then
     * dismisses. Cancel just dismisses.
     */
    private void rescanItemDialog(){
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setTitle(R.string.request_rescan);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_rescan, null);

        TextInputEditText rescanComment = dialogView.findViewById(R.id.rescanCommentInput);
        TextInputLayout rescanCommentLayout = dialogView.findViewById(R.id.rescanCommentInputLayout);
        rescanComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the validation error on each keystroke so a stale message does not stay
                // while the user corrects the text.
                rescanCommentLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Button rescanButton = dialogView.findViewById(R.id.rescanButton);
        Button cancelButton = dialogView.findViewById(R.id.cancelButton);

        rescanButton.setOnClickListener((view) -> {
            String comment = rescanComment.getText().toString();
            if (validateRescanComment(comment, rescanCommentLayout)) {
                mPresenter.rescanItem(getContext(), mMailItemModel.getId(), 2, comment);
                rescanDialog.dismiss();
            }
        });

        cancelButton.setOnClickListener((view) -> {
            rescanDialog.dismiss();
        });

        alertDialog.setView(dialogView);
        rescanDialog = alertDialog.create();
        rescanDialog.show();
    }

    /**
     * Returns false and sets the field error on the first failing check. Blank input such as "   "
     * trims to length 0 and gets the required-field error. Otherwise the whole string must consist
     * only of Latin-script letters, digits, space and the listed punctuation and symbols. "Please
     * rescan page 2" passes, but text containing Cyrillic letters or emoji fails with the format
     * error.
     */
    private boolean validateRescanComment(String comment, TextInputLayout rescanCommentLayout) {
        if (comment.isEmpty() || comment.trim().length() == 0) {
            rescanCommentLayout.setError(getString(R.string.required_field));
            return false;
        }
        if (!Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(comment).matches()) {
            rescanCommentLayout.setError(getString(R.string.latin_and_symbols_available_format));
            return false;
        }
        return true;
    }

    @Override
    public void startShipmentActivity(ArrayList<ShipmentDestinationModel> addresses, ArrayList<Integer> ids) {
        boolean showSaveDigitalCopies = false;
        if (mMailItemModel.getItem_type_id() == 1 && mMailItemModel.getItem_mail().getLast_status_id() != null){
            int lastStatusId = mMailItemModel.getItem_mail().getLast_status_id();
            if (lastStatusId == 4 || lastStatusId == 8 || lastStatusId == 9
                    || lastStatusId == 11 || lastStatusId == 13
                    || lastStatusId == 15 || lastStatusId == 17
                    || lastStatusId == 19 || lastStatusId == 43 || lastStatusId == 45){
                showSaveDigitalCopies = true;
            }
        }
        Intent intent = new Intent(getContext(), ShipmentActivity.class);
        intent.putExtra("ADDRESSES_KEY", addresses);
        intent.putExtra("MAIL_IDS_KEY", ids);
        intent.putExtra("COUNT_KEY", 1);
        intent.putExtra("SHIPMENT_WEIGHT", mMailItemModel.getItem_mail().getWeight());
        intent.putExtra("SHOW_SAVE_DIGITAL_COPIES_KEY", showSaveDigitalCopies);
        startActivityForResult(intent, SHIPMENT_ACTIVITY_REQUEST);
    }

    @Override
    public void showProgressDialog(int title) {
        // Indeterminate and not cancelable. Each call replaces the field, so hideProgressDialog
        // only dismisses the most recently created dialog.
        mProgressDialog = new MaterialDialog.Builder(getContext())
                .progress(true, 0)
                .content(title)
                .cancelable(false)
                .build();
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    public void createDownloadFile(String type) {
        hideProgressDialog();
        String name = "Mail#".concat(String.valueOf(mMailItemModel.getId()));
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_TITLE, name);

        // Start a file dialog
        startActivityForResult(intent, CREATE_MAIL_FILE);
    }

    @Override
    public void showInAppReview() {
        InAppReviewUtils.launchInAppReview(getActivity());
    }

    @Override
    public void showToastMessage(int message) {
        hideProgressDialog();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setItemSenderName(String name){
        mMailItemModel.getItem_mail().setSender_name(name);
    }

    @Override
    public void setItemOpenRequested() {
        mMailItemModel.getItem_mail().setLast_status_id(1);

        if (mMailItemModel.getLast_mail_operation() != null) {
            mMailItemModel.getLast_mail_operation().setOperation_id(8);
        }

        updateOptionsMenu();
        updateMailStatus();
    }

    @Override
    public void setItemOpenCanceled() {
        mMailItemModel.getItem_mail().setLast_status_id(60);

        updateOptionsMenu();
        updateMailStatus();
    }

    @Override
    public void setItemRescanRequested() {
        mMailItemModel.getItem_mail().setLast_status_id(67);

        updateOptionsMenu();
        updateMailStatus();
    }

    @Override
    public void setItemRescanCanceled() {
        mMailItemModel.getItem_mail().setLast_status_id(8);

        updateOptionsMenu();
        updateMailStatus();
    }

    @Override
    public void setItemStatus(int statusId) {
        mMailItemModel.getItem_mail().setLast_status_id(statusId);

        updateOptionsMenu();
        updateMailStatus();
    }

    @Override
    public void setItemRecycled() {
        if (onItemRecycledListener != null){
            onItemRecycledListener.onItemRecycled(-1);
        }
    }

    /**
     * Fills every section of the layout from mMailItemModel and installs all click, touch and
     * editor listeners. It requires a loaded item and bound views.
     */
    public void viewElements() {

        // Always true here, so the icon variant requested is 1.
        boolean isCompactView =  true;

        mTypeIcon.setImageDrawable(MailItemsUtils.getMailIcon(getContext(),
                mMailItemModel.getItem_type_id(),
                mMailItemModel.getItem_mail().getLast_status_id(),
                isCompactView ? 1 : 0, mMailItemModel));

        String senderName = mMailItemModel.getItem_mail().getSender_name();
        // A missing or empty sender name falls back to the name for the item's type.
        if (senderName == null || senderName.equalsIgnoreCase("")) {
            mSenderName.setText(MailItemsUtils.getNameByType(getContext(), mMailItemModel.getItem_type_id()));
        } else {
            mSenderName.setText(senderName);
        }

        // Pending-recycle items show received and recycled dates on two lines, and trashed items
        // with deleted scans show received and deleted dates. Everything else shows only the
        // received date. Any exception falls back to the received date alone, and if that fails
        // too the field keeps its layout text.
        try {
            if (MailItemsUtils.isMailPendingRecycle(mMailItemModel.getItem_mail().getLast_status_id())){
                String receivedDate = "Received: " + FormatUtils.getItemDate(getContext(), mMailItemModel.getRecieved_date());
                String recycleDate = "Recycled: " + FormatUtils.getItemDate(getContext(), mMailItemModel.getLast_operation_requested_at());
                String date = receivedDate + "\n" + recycleDate;
                mMailDate.setText(date);
            } else if (mMailItemModel.isTrashed() && MailItemsUtils.isMailScanDeleted(mMailItemModel.getItem_mail().getLast_status_id()) && !shipmentDetailOrigin){
                String receivedDate = "Received: " + FormatUtils.getItemDate(getContext(), mMailItemModel.getRecieved_date());
                String deletedDate = "Deleted: " + FormatUtils.getItemDate(getContext(), mMailItemModel.getScans_trash_date());
                String date = receivedDate + "\n" + deletedDate;
                mMailDate.setText(date);
            } else{
                mMailDate.setText(FormatUtils.getItemDate(getContext(), mMailItemModel.getRecieved_date()));
            }
        } catch (Exception e) {
            try {
                mMailDate.setText(FormatUtils.getItemDate(getContext(), mMailItemModel.getRecieved_date()));
            } catch (Exception exception) {

            }
        }

        String bar_code = mMailItemModel.getBarcode();
        if (bar_code != null && !bar_code.isEmpty()) {
            mMailId.setVisibility(View.VISIBLE);
            mMailId.setText(getString(R.string.mail_id, mMailItemModel.getBarcode()));
        } else {
            mMailId.setVisibility(View.GONE);
        }

        MailItemModel.LastMailOperationTransfer mailItemModel = mMailItemModel.getLast_mail_operation_transfer();
        // The transfer line appears only when the transfer has a creator. A ParseException leaves
        // the line visible without the formatted text.
        if (mailItemModel != null && mailItemModel.getCreated_by() != null) {
            mMailTransferredMsg.setVisibility(View.VISIBLE);
            MailItemModel.LastMailOperationTransfer.CreatedBy createdBy = mailItemModel.getCreated_by();
            try {
                mMailTransferredMsg.setText(String.valueOf("Transferred from " + createdBy.getFirst_name() + " "
                        + createdBy.getLast_name() + " on "
                        + FormatUtils.getItemDate(getContext(), mailItemModel.getCreated_at())));

            } catch (ParseException e) {
            }

            String comment = mailItemModel.getMail_operation_transfer().getComment();
            if (comment != null && !comment.equalsIgnoreCase("")) {
                mMailTransferredComment.setVisibility(View.VISIBLE);
                // A non-empty comment is shown wrapped in double quotes.
                mMailTransferredComment.setText("\"" + comment + "\"");

            } else {
                mMailTransferredComment.setVisibility(View.GONE);
            }

        } else {
            mMailTransferredMsg.setVisibility(View.GONE);
            mMailTransferredComment.setVisibility(View.GONE);
        }

        updateMailStatus();

        // loading the front image
        String frontImgUrl = mMailItemModel.getCoverImageUrl(getContext());
        // The front URL is captured for the click listener. For item type 4 the viewer also gets
        // the back image, so it opens at index 0 with both available.
        GlideUrl glideUrlFrontImg = new GlideUrl(mMailItemModel.getCoverImageUrl(getContext()), mHeaders);
        GlideApp.with(getContext())
                .load(glideUrlFrontImg)
                .placeholder(R.drawable.placeholder_inbox)
                .error(R.drawable.placeholder_inbox)
                .into(mFrontImg);
        mFrontImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> urls = new ArrayList<>();
                urls.add(frontImgUrl);

                String backImgUrl = null;
                if (mMailItemModel.getItem_type_id() == 4) {
                    backImgUrl = mMailItemModel.getBackImageUrl(getContext());
                    urls.add(backImgUrl);
                }

                startImagesActivity(0, view, urls);
            }
        });

        // handling the UI according to the item type
        switch (mMailItemModel.getItem_type_id()) {
            case 1:
                mBackImg.setVisibility(View.GONE);
                scannedItemsUrls = MailItemsUtils.getScansUrlModels(getContext(), mMailItemModel.getId(), mMailItemModel.getItem_mail());

                // Too-big content replaces the thumbnails with a message; the page count label is
                // left untouched.
                if(MailItemsUtils.isMailContentBig(mMailItemModel)){
                    mailContentTooBig.setVisibility(View.VISIBLE);
                    mThumbnailRecyclerView.setVisibility(View.GONE);
                }else if (scannedItemsUrls.size() > 0){
                    // The count gets a singular or plural suffix: 1 gives "1 Page" and 3 gives "3
                    // Pages".
                    mMailItemsCount.setText(String.valueOf(scannedItemsUrls.size() + (scannedItemsUrls.size() == 1 ? " Page" : " Pages")));
                    mMailItemsCount.setVisibility(View.VISIBLE);

                    // setting up the thumbnail recycler view
                    mThumbnailRecyclerView.setVisibility(View.VISIBLE);
                    mThumbnailRecyclerView.setNestedScrollingEnabled(false);
                    mThumbnailRecyclerView.setHasFixedSize(true);

                    // Thumbnails are laid out in a grid of 4 columns.
                    mThumbnailRecyclerView.setLayoutManager(new FixedGridLayoutManager(getContext(), 4));
                    mAdapter = new ThumbnailsAdapter(getContext(), scannedItemsUrls, false);

                    mThumbnailRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnThumbnailClickListener(new OnThumbnailClickListener() {
                        @Override
                        public boolean onThumbnailClickListener(int position, View view) {
                            // The viewer gets a freshly built list of scan URLs, and the clicked
                            // position indexes into it.
                            startImagesActivity(position, view, MailItemsUtils.getScansUrls(getContext(), mMailItemModel.getId(), mMailItemModel.getItem_mail()));
                            return false;
                        }
                    });

                } else{
                    mMailItemsCount.setVisibility(View.GONE);
                    mThumbnailRecyclerView.setVisibility(View.GONE);
                }

                break;
            case 2:
            case 3:
                mMailItemsCount.setVisibility(View.GONE);
                mThumbnailRecyclerView.setVisibility(View.GONE);
                mBackImg.setVisibility(View.GONE);
                break;
            case 4:
                mMailItemsCount.setVisibility(View.GONE);
                mThumbnailRecyclerView.setVisibility(View.GONE);
                mBackImg.setVisibility(View.VISIBLE);

                final String backImgUrl = mMailItemModel.getBackImageUrl(getContext());
                GlideUrl glideUrlBackImg = new GlideUrl(backImgUrl, mHeaders);
                GlideApp.with(getContext())
                        .load(glideUrlBackImg)
                        .placeholder(R.drawable.placeholder_inbox)
                        .error(R.drawable.placeholder_inbox)
                        .into(mBackImg);
                // Tapping the back image opens the viewer at index 1, with the front image still
                // available at index 0.
                mBackImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> urls = new ArrayList<>();
                        urls.add(frontImgUrl);
                        urls.add(backImgUrl);
                        startImagesActivity(1, view, urls);
                    }
                });
                break;
        }

        // The first click enters edit mode, shows the checkmark, places the cursor at the end and
        // forces the keyboard open. A click while editing commits through
        // setSendEditSenderRequest.
        actionViewEditSender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editSenderState) {
                    setSendEditSenderRequest();
                } else {
                    actionViewEditSender.setImageResource(R.drawable.checkmark);
                    editSenderState = true;
                    mSenderName.setCursorVisible(true);
                    mSenderName.setSelection(mSenderName.getText().length());
                    mSenderName.requestFocus();
                    sendEditSenderRequest = true;
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                }
            }
        });

        // Touching the field also enters edit mode. Returning false lets the EditText still handle
        // the touch, for example cursor placement.
        mSenderName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                actionViewEditSender.setImageResource(R.drawable.checkmark);
                editSenderState = true;
                mSenderName.setCursorVisible(true);
                mSenderName.setSelection(mSenderName.getText().length());
                sendEditSenderRequest = true;
                return false;
            }
        });

        mSenderName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action commits, but returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setSendEditSenderRequest();
                }
                return true;
            }
        });
        mSenderName.setBackgroundResource(android.R.color.transparent);

        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MailHistoryActivity.class);
                intent.putExtra("ITEM_ID", String.valueOf(mMailItemModel.getId()));
                startActivity(intent);
            }
        });
    }

    /**
     * Hides every action first, then shows only those allowed for the item's current state. It is
     * a no-op until both the model and the menu exist, which is why it runs from
     * onCreateOptionsMenu and after every status change.
     */
    private void updateOptionsMenu() {
        if (mMailItemModel == null || mOptionsMenu == null)
            return;

        mOptionsMenu.findItem(R.id.action_open).setVisible(false);
        mOptionsMenu.findItem(R.id.action_rescan).setVisible(false);
        mOptionsMenu.findItem(R.id.action_ship).setVisible(false);
        mOptionsMenu.findItem(R.id.action_recycle).setVisible(false);
        mOptionsMenu.findItem(R.id.action_cancel_open).setVisible(false);
        mOptionsMenu.findItem(R.id.action_cancel_rescan).setVisible(false);
        mOptionsMenu.findItem(R.id.action_cancel_recycle).setVisible(false);
        mOptionsMenu.findItem(R.id.action_delete_digital_copy).setVisible(false);
        mOptionsMenu.findItem(R.id.action_transfer_item).setVisible(false);
        mOptionsMenu.findItem(R.id.action_restore).setVisible(false);
        mOptionsMenu.findItem(R.id.action_delete_permanently).setVisible(false);
        mOptionsMenu.findItem(R.id.action_move_to_folder).setVisible(false);
        mOptionsMenu.findItem(R.id.action_return_item).setVisible(false);
        mOptionsMenu.findItem(R.id.action_send_mail).setVisible(false);
        mOptionsMenu.findItem(R.id.action_download_item).setVisible(false);

        List<String> actionsList = MailItemsUtils.getPossibleActions(
                mMailItemModel.getItem_type_id(),
                mMailItemModel.getItem_mail().getLast_status_id(),
                mMailItemModel.isTrashed(), mMailItemModel);

        for (String action : actionsList) {
            switch (action) {
                case "Open & Scan":
                    mOptionsMenu.findItem(R.id.action_open).setVisible(true);
                    break;
                case "Rescan":
                    mOptionsMenu.findItem(R.id.action_rescan).setVisible(true);
                    break;
                case "Forward":
                    mOptionsMenu.findItem(R.id.action_ship).setVisible(true);
                    break;
                // Both recycle variants use the same menu item; onOptionsItemSelected picks which
                // dialog to show.
                case "Recycle":
                case "Recycle with options":
                    mOptionsMenu.findItem(R.id.action_recycle).setVisible(true);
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
            }

            // we don't need these actions in the shipment details
            if (!shipmentDetailOrigin){
                switch (action) {
                    case "Restore":
                        mOptionsMenu.findItem(R.id.action_restore).setVisible(true);
                        break;
                    case "Delete Permanently":
                        mOptionsMenu.findItem(R.id.action_delete_permanently).setVisible(true);
                        break;
                    case "Delete Digital Copy":
                        mOptionsMenu.findItem(R.id.action_delete_digital_copy).setVisible(true);
                        break;
                    case "Move To":
                        mOptionsMenu.findItem(R.id.action_move_to_folder).setVisible(true);
                        break;
                }
            }
        }

        // These extra actions depend only on the item being neither trashed nor pending recycle,
        // not on the action list.
        if (!mMailItemModel.isTrashed() && !MailItemsUtils.isMailPendingRecycle(mMailItemModel.getItem_mail().getLast_status_id())) {

            if (!shipmentDetailOrigin){
                mOptionsMenu.findItem(R.id.action_transfer_item).setVisible(true);
            }
            // All items with scans or cover images and extra large can be sent via email
            if (scannedItemsUrls != null && scannedItemsUrls.size() > 0 || !mMailItemModel.getCoverImageUrl(getContext()).isEmpty() || MailItemsUtils.isMailContentBig(mMailItemModel))
                mOptionsMenu.findItem(R.id.action_send_mail).setVisible(true);

            // we can download the item with scans or with big size
            if (scannedItemsUrls != null && scannedItemsUrls.size() > 0 || MailItemsUtils.isMailContentBig(mMailItemModel)){
                mOptionsMenu.findItem(R.id.action_download_item).setVisible(true);
            }


            // items without a status or with a canceled open request can be returned
            if (mMailItemModel.getItem_mail().getLast_status_id() == null || mMailItemModel.getItem_mail().getLast_status_id().intValue() == 60) {
                mOptionsMenu.findItem(R.id.action_return_item).setVisible(true);
            }
        }
    }

    /**
     * The label is hidden when the item has no status or when MailItemsUtils has no text for that
     * type and status pair.
     */
    private void updateMailStatus() {
        if (mMailItemModel.getItem_mail().getLast_status_id() == null) {
            mMailStatus.setVisibility(View.GONE);
        } else {
            String status = MailItemsUtils.getMailStatus(getContext(), mMailItemModel.getItem_type_id(), mMailItemModel.getItem_mail().getLast_status_id());
            if (status == null) {
                mMailStatus.setVisibility(View.GONE);
            } else {
                mMailStatus.setVisibility(View.VISIBLE);
                mMailStatus.setText(status);
            }
        }
    }

    @Override
    public MailItemModel getMailItem() {
        if (getArguments() != null)
            mMailItemModel = (MailItemModel) getArguments().getSerializable("MAIL_ITEM");
        return mMailItemModel;
    }

    /**
     * Sends the read request only for items with a user record whose is_read is 0, then sets it to
     * 1 locally so later visibility changes do not send it again. The presenter is created on
     * demand because this can run before onCreate.
     */
    private void setItemAsRead(){

        if (mMailItemModel.getUser_item() != null && mMailItemModel.getUser_item().getIs_read() == 0){
            if (mPresenter == null){
                mPresenter = new MailDetailsFragmentPresenterImp(this);
            }

            mPresenter.markItemAsRead(getContext(), mMailItemModel.getId());
            mMailItemModel.getUser_item().setIs_read(1);
        }
    }

    private void startImagesActivity(int position, View view, ArrayList<String> urls){
        Intent intent = new Intent(getContext(), ImagesActivity.class);
        intent.putExtra("SELECTED_IMAGE_POSITION", position);
        intent.putStringArrayListExtra("IMAGES_URLS", urls);
        // Uses a shared-element transition with the transition name "img" from the tapped view.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, "img");
        startActivity(intent, options.toBundle());
    }

    public void setOnItemRecycledListener(OnItemRecycledListener onItemRecycledListener){
        this.onItemRecycledListener = onItemRecycledListener;
    }

    /**
     * Validates the whole sender text against the same character set as rescan comments, but the
     * pattern also accepts an empty string. Valid text is sent only if editing was started, then
     * edit mode ends. Invalid text shows a toast and edit mode stays on.
     */
    private void setSendEditSenderRequest() {
        if (Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(mSenderName.getText().toString()).matches()) {
            if (sendEditSenderRequest)
                mPresenter.editSender(getContext(), String.valueOf(mMailItemModel.getId()), mSenderName.getText().toString());
            actionViewEditSender.setImageResource(R.drawable.pen);
            editSenderState = false;
            // The keyboard is hidden before clearFocus, while the field still holds focus and can
            // supply the window token.
            hideKeyboard();
            mSenderName.setCursorVisible(false);
            mSenderName.clearFocus();
            sendEditSenderRequest = false;
        } else {
            Toast.makeText(getContext(), R.string.edit_sender_name_error_invalid_input, Toast.LENGTH_LONG).show();
        }

    }

    private void permanentlyDeleteItem(){
        // ask for confirmation before deleting permanently
        new MaterialDialog.Builder(getContext())
                .title(R.string.delete_permanently_warning)
                .negativeColor(getResources().getColor(R.color.selection_color))
                .positiveColor(getResources().getColor(R.color.selection_color))
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The presenter is called only when the user confirms; cancel does
                        // nothing.
                        mPresenter.permanentlyDeleteItem(getContext(), mMailItemModel.getId());
                    }
                })
                .show();
    }

    private void hideKeyboard() {
        // Uses the focused view's window token; with no focused view it does nothing.
        if (getActivity().getWindow().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void enableRecycle(boolean enable){
        mOptionsMenu.findItem(R.id.action_recycle).setEnabled(enable);
    }
}
