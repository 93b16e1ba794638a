/*
 * Screen for creating a mail filter or editing an existing one: name, whether it covers all mail
 * or only new mail, sender, item types, one action and an importance mark. onCreate binds the
 * views, wires the listeners, creates the presenter and, in edit mode, fills the form from the
 * filter passed in the intent. Most control changes rerun searchEffectedItems, which asks the
 * presenter for the matching item count; the presenter answers through the AddFilterView methods
 * at the end. Saving runs validateInputs, then createFilter, which builds a rule model from the
 * form and the user, folder and recycle choices kept in fields.
 */
package com.evribex.mailbox.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FilterModel;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.AddFilterPresenter;
import com.evribex.mailbox.view.AddFilterView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AddFilterActivity extends BaseActivity implements AddFilterView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.filterNameInputLayout)
    TextInputLayout filterNameInputLayout;
    @BindView(R.id.filterNameInput)
    TextInputEditText filterNameInput;
    @BindView(R.id.filterApplyToRadioGroup)
    RadioGroup filterApplyToRadioGroup;
    @BindView(R.id.filterApplyToAll)
    RadioButton filterApplyToAll;
    @BindView(R.id.filterApplyToNew)
    RadioButton filterApplyToNew;

    @BindView(R.id.allSendersRadioButton)
    RadioButton allSendersRadioButton;
    @BindView(R.id.specificSenderRadioButton)
    RadioButton specificSenderRadioButton;
    @BindView(R.id.filterSenderNameInputLayout)
    TextInputLayout filterSenderNameInputLayout;
    @BindView(R.id.filterSenderNameInput)
    TextInputEditText filterSenderNameInput;

    @BindView(R.id.filterEnvelopeCheckBox)
    CheckBox filterEnvelopeCheckBox;
    @BindView(R.id.filterPackageCheckBox)
    CheckBox filterPackageCheckBox;
    @BindView(R.id.filterMagazineCheckBox)
    CheckBox filterMagazineCheckBox;
    @BindView(R.id.filterPostcardCheckBox)
    CheckBox filterPostcardCheckBox;

    @BindView(R.id.filterOperationRadioGroup)
    RadioGroup filterOperationRadioGroup;
    @BindView(R.id.filterOperationRadioButton)
    RadioButton filterOperationRadioButton;
    @BindView(R.id.scanRadioButton)
    RadioButton scanRadioButton;
    @BindView(R.id.recycleRadioButton)
    RadioButton recycleRadioButton;
    @BindView(R.id.transferRadioButton)
    RadioButton transferRadioButton;
    @BindView(R.id.transferSelectedUserLayout)
    ConstraintLayout transferSelectedUserLayout;
    @BindView(R.id.transferUserName)
    TextView transferUserName;
    @BindView(R.id.moveRadioButton)
    RadioButton moveRadioButton;
    @BindView(R.id.moveSelectedFolderLayout)
    ConstraintLayout moveSelectedFolderLayout;
    @BindView(R.id.moveFolderName)
    TextView moveFolderName;

    @BindView(R.id.markImportantButton)
    ImageButton markImportantButton;
    @BindView(R.id.effectedItemsLayout)
    ConstraintLayout effectedItemsLayout;
    @BindView(R.id.effectedItems)
    TextView effectedItems;
    @BindView(R.id.filterActiveSwitch)
    SwitchCompat filterActiveSwitch;

    /**
     * Request codes for the two picker screens; onActivityResult tells the results apart by these
     * values.
     */
    private final static int TRANSFER_TO_USER = 1;
    private final static int MOVE_TO_FOLDER = 2;

    /**
     * Filled from the user picker or the edited filter; cleared whenever an operation other than
     * transfer gets checked.
     */
    private UserModel transferToUser;
    private String transferToUserComment = "";
    /**
     * Filled from the folder picker or the edited filter; cleared whenever an operation other than
     * move gets checked.
     */
    private FolderModel moveToFolder;
    /**
     * One-shot flag: set by initFilterData and consumed by the next
     * onRecycleRadioButtonCheckedChange call.
     */
    private boolean firstEditRecycle = false;
    /**
     * Three states: null when the recycle question does not apply or was not answered, true or
     * false from the recycle dialog or the loaded filter.
     */
    private Boolean deleteDigitalCopy = null;
    /**
     * Mirrors the star button; only setMarkImportant changes it, so the transfer rule is kept.
     */
    private boolean isImportant = false;

    private AddFilterPresenter presenter;
    private MaterialDialog progressDialog;

    /**
     * Both come from the intent in onCreate; filter is only set, and only read, in edit mode.
     */
    private boolean editFilter = false;
    private FilterModel filter;
    /**
     * Kept so onDestroy can end the debounced sender-name stream.
     */
    private Subscription senderNameSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_filter);
        ButterKnife.bind(this);

        initToolbar();
        initEditTexts();
        initCheckBox();
        initRadioButtons();
        initClickActions();

        // The presenter must exist before initFilterData runs, because checking boxes and radio
        // buttons there fires listeners that call searchEffectedItems and so presenter.loadItems.
        presenter = new AddFilterPresenter(this, this);

        if (getIntent() != null) {
            editFilter = getIntent().getBooleanExtra("EXTRA_EDIT_FILTER", false);
            if (editFilter) {
                filter = (FilterModel) getIntent().getSerializableExtra("EXTRA_FILTER");
                initFilterData(filter);
                // Set after initToolbar, so in edit mode this replaces the add-filter title.
                toolbar.setTitle(getString(R.string.edit_filter));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:
                // The keyboard is hidden before validating so toast errors are not covered;
                // nothing is saved when any check fails.
                hideKeyboard();

                if (validateInputs()) {
                    createFilter();
                }
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

        // Default title; onCreate replaces it in edit mode.
        toolbar.setTitle(getString(R.string.add_filter));
    }

    private void initEditTexts() {
        addTextWatcher(filterNameInput, filterNameInputLayout);
        addTextWatcher(filterSenderNameInput, filterSenderNameInputLayout);

        // Shared by both inputs; only the sender field reruns the count on Done. Returning false
        // leaves the key event to the default handling as well.
        TextView.OnEditorActionListener editorActionListener = (TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();
                hideKeyboard();

                if (v.getId() == R.id.filterSenderNameInput) {
                    searchEffectedItems();
                }
            }
            return false;
        };

        filterNameInput.setOnEditorActionListener(editorActionListener);
        filterSenderNameInput.setOnEditorActionListener(editorActionListener);

        // Each typed change reruns the count only after 500 ms without further typing, and the
        // result is handled on the main thread where the views are touched.
        senderNameSubscription = RxTextView.textChanges(filterSenderNameInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(charSequence -> searchEffectedItems());
    }

    private void initCheckBox() {
        // Every type box change reruns the count. The envelope box also matters for recycling,
        // because the recycle question only applies to envelopes (type 1), so toggling it while
        // recycle is active either asks again or clears deleteDigitalCopy.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
            searchEffectedItems();

            if (filterOperationRadioButton.isChecked() && recycleRadioButton.isChecked() && buttonView.getId() == filterEnvelopeCheckBox.getId()) {
                onRecycleRadioButtonCheckedChange(recycleRadioButton.isChecked());
            }
        };

        filterEnvelopeCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        filterPackageCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        filterMagazineCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        filterPostcardCheckBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    private void initRadioButtons() {
        /*ON CHECKED CHANGED FOR "APPLY TO"*/
        filterApplyToRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Only "apply to all" shows an item count; "apply to new" hides the count row because
            // there is nothing to count yet.
            if (checkedId == filterApplyToAll.getId()) {
                searchEffectedItems();
            } else if (checkedId == filterApplyToNew.getId()) {
                effectedItemsLayout.setVisibility(View.GONE);
            }
        });

        /*ON CHECKED CHANGED FOR "TYPES OF SENDERS"*/
        CompoundButton.OnCheckedChangeListener sendersRadioChangeListener = (buttonView, isChecked) -> {
            // Unchecking the other button below fires this listener again with false; the early
            // return stops that second call from doing anything.
            if (!isChecked) {
                return;
            }

            // The two sender buttons are kept exclusive here by unchecking the other one, and the
            // sender text field is shown only for a specific sender.
            if (buttonView.getId() == R.id.allSendersRadioButton) {
                specificSenderRadioButton.setChecked(false);
                filterSenderNameInputLayout.setVisibility(View.GONE);
            } else if (buttonView.getId() == R.id.specificSenderRadioButton) {
                allSendersRadioButton.setChecked(false);
                filterSenderNameInputLayout.setVisibility(View.VISIBLE);
            }

            searchEffectedItems();
        };

        allSendersRadioButton.setOnCheckedChangeListener(sendersRadioChangeListener);
        specificSenderRadioButton.setOnCheckedChangeListener(sendersRadioChangeListener);

        /* ON CHECKED CHANGED FOR RECYCLE*/
        recycleRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onRecycleRadioButtonCheckedChange(isChecked));

        /* ON CHECKED CHANGED FOR "TYPES OF OPERATIONS"*/
        CompoundButton.OnCheckedChangeListener operationCheckedChangeListener = (buttonView, isChecked) -> {
            // Same guard as for senders: the setChecked(false) calls below re-enter this listener
            // with false and must stop there.
            if (!isChecked) {
                return;
            }

            // The general operation button shows the inner scan/recycle group; choosing transfer
            // or move hides it, but the inner button stays checked, which is why createFilter also
            // tests filterOperationRadioButton.
            if (buttonView.getId() == R.id.filterOperationRadioButton) {
                transferRadioButton.setChecked(false);
                moveRadioButton.setChecked(false);
                filterOperationRadioGroup.setVisibility(View.VISIBLE);
            } else {
                filterOperationRadioGroup.setVisibility(View.GONE);
            }

            // Transfer clears the star because setMarkImportant refuses importance while transfer
            // is checked. Any other choice discards the picked user and comment and resets the
            // label.
            if (buttonView.getId() == R.id.transferRadioButton) {
                filterOperationRadioButton.setChecked(false);
                moveRadioButton.setChecked(false);
                transferSelectedUserLayout.setVisibility(View.VISIBLE);
                setMarkImportant(false);
            } else {
                transferSelectedUserLayout.setVisibility(View.GONE);
                transferToUser = null;
                transferToUserComment = "";
                transferUserName.setText(R.string.select_user);
            }

            // Move shows the folder row; any other choice discards the picked folder and resets
            // the label.
            if (buttonView.getId() == R.id.moveRadioButton) {
                filterOperationRadioButton.setChecked(false);
                transferRadioButton.setChecked(false);
                moveSelectedFolderLayout.setVisibility(View.VISIBLE);
            } else {
                moveSelectedFolderLayout.setVisibility(View.GONE);
                moveToFolder = null;
                moveFolderName.setText(R.string.select_folder);
            }
        };

        filterOperationRadioButton.setOnCheckedChangeListener(operationCheckedChangeListener);
        transferRadioButton.setOnCheckedChangeListener(operationCheckedChangeListener);
        moveRadioButton.setOnCheckedChangeListener(operationCheckedChangeListener);
    }

    private void initClickActions() {

        // The picker returns the chosen user and a comment, handled in onActivityResult under
        // TRANSFER_TO_USER.
        transferSelectedUserLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, TransferMailActivity.class);
            intent.putExtra("EXTRA_SELECT_USER", true);
            startActivityForResult(intent, TRANSFER_TO_USER);
        });

        moveSelectedFolderLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, MoveToFolderActivity.class);
            intent.putExtra("EXTRA_SELECT_FOLDER", true);

            // The folder picker gets the inbox folder id stored in preferences, or -1 when none is
            // stored.
            Preferences storageUtil = new Preferences(AddFilterActivity.this);
            int folderId = storageUtil.getPreferenceInt("INBOX_FOLDER_ID", -1);
            intent.putExtra("FOLDER_ID", folderId);

            startActivityForResult(intent, MOVE_TO_FOLDER);
        });

        markImportantButton.setOnClickListener(v -> setMarkImportant(!isImportant));
        effectedItemsLayout.setOnClickListener(v -> {
            String senderName = filterSenderNameInput.getText().toString();
            ArrayList<Integer> mailTypes = getCheckedMailTypes();
            // && binds tighter than ||, so this returns when a specific sender is chosen with an
            // empty name, or when no type is checked at all; searchEffectedItems uses the same
            // test.
            if (specificSenderRadioButton.isChecked() && senderName.isEmpty() || mailTypes.isEmpty()) {
                return;
            }

            // null stands for all senders in the search request, the same as in
            // searchEffectedItems.
            senderName = allSendersRadioButton.isChecked() ? null : senderName;

            Intent intent = new Intent(this, SearchMailItemsActivity.class);
            intent.putExtra("EXTRA_SENDER_NAME", senderName);
            intent.putExtra("EXTRA_MAIL_TYPES", mailTypes);
            startActivity(intent);
        });
    }

    private void onRecycleRadioButtonCheckedChange(boolean isChecked) {
        // The question is only asked while recycle is checked, the filter covers all mail and
        // envelopes (type 1) are among the types; in every other case there is no answer to keep.
        // Example: recycle with package only gives types [2], so deleteDigitalCopy becomes null.
        if (!isChecked || filterApplyToNew.isChecked() || !getCheckedMailTypes().contains(1)) {
            deleteDigitalCopy = null;
            return;
        }

        // Skips the single call fired while initFilterData checks recycle for a loaded filter, and
        // clears the flag so later changes show the dialog again.
        if (firstEditRecycle) {
            firstEditRecycle = false;
            return;
        }

        // Positive keeps the digital copy (false), negative deletes it (true). Back press and
        // outside taps are disabled, so the dialog ends only through one of the two buttons.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.filter_recycle_dialog)
                .setPositiveButton(R.string.action_recycle_and_save, (dialog, which) -> deleteDigitalCopy = false)
                .setNegativeButton(R.string.action_recycle_and_delete, (dialog, which) -> deleteDigitalCopy = true)
                .setCancelable(false)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);

        alertDialog.show();
        // The buttons are styled after show(), since AlertDialog creates its buttons only when it
        // is shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.redText));
    }

    private void setMarkImportant(boolean isImportant) {
        // Turning importance on is rejected while transfer is chosen; turning it off is always
        // allowed, which is why the transfer branch can call this with false.
        if (transferRadioButton.isChecked() && isImportant) {
            showToastMessage(R.string.mark_as_important_transfer_error);
            return;
        }

        this.isImportant = isImportant;

        if (isImportant) {
            markImportantButton.setImageResource(R.drawable.ic_gold_star);
        } else {
            markImportantButton.setImageResource(R.drawable.ic_empty_star);
        }
    }

    /*FOR EDIT FILTER
     * SET EVERYTHING BASED ON SELECTED FILTER*/
    private void initFilterData(FilterModel filter) {
        // Checking these controls fires their listeners, so the count reruns and the operation
        // listener resets state as each value is applied.
        filterActiveSwitch.setChecked(filter.isActive());
        filterNameInput.setText(filter.getAlias());
        filterApplyToAll.setChecked(filter.isAllMails());
        filterApplyToNew.setChecked(!filter.isAllMails());
        // A non-null hasText means a specific sender; null means all senders.
        specificSenderRadioButton.setChecked(filter.getHasText() != null);
        allSendersRadioButton.setChecked(filter.getHasText() == null);

        if (filter.getHasText() != null) {
            filterSenderNameInput.setText(filter.getHasText());
        }

        // Four characters in checkbox order envelope, package, magazine, postcard, where '1'
        // checks the box. Example: "1010" checks envelope and magazine. Any other length or null
        // leaves the boxes as they are.
        String itemTypes = filter.getItemTypes();
        if (itemTypes != null && itemTypes.length() == 4) {
            filterEnvelopeCheckBox.setChecked(itemTypes.charAt(0) == '1');
            filterPackageCheckBox.setChecked(itemTypes.charAt(1) == '1');
            filterMagazineCheckBox.setChecked(itemTypes.charAt(2) == '1');
            filterPostcardCheckBox.setChecked(itemTypes.charAt(3) == '1');
        }

        // The operation ids are matched against the cases labelled scan, recycle and transfer; any
        // other id leaves the operation controls unchanged.
        if (filter.getUserDefinedRuleOperation() != null) {
            switch (filter.getUserDefinedRuleOperation().getOperationId()) {
                case 8: //scan
                    filterOperationRadioButton.setChecked(true);
                    scanRadioButton.setChecked(true);
                    break;

                case 10: //recycle
                    // Checking the recycle button below fires its listener, which would open the
                    // recycle dialog while the saved filter is only being loaded. This flag makes
                    // onRecycleRadioButtonCheckedChange skip that one call. It is set only when
                    // envelopes are checked and the filter applies to all mail, because otherwise
                    // the dialog path is never reached.
                    firstEditRecycle = filterEnvelopeCheckBox.isChecked() && !filterApplyToNew.isChecked();
                    filterOperationRadioButton.setChecked(true);
                    recycleRadioButton.setChecked(true);
                    if (filter.getUserDefinedRuleOperation().getUserDefinedRuleRecycle() != null) {
                        // The stored value 1 means delete the digital copy; any other value keeps
                        // it.
                        deleteDigitalCopy = filter.getUserDefinedRuleOperation().getUserDefinedRuleRecycle().getDeleteDigitalCopy() == 1 ? true : false;
                    }
                    break;

                case 12://transfer to
                    // The transfer button is checked first, because its listener unchecks the
                    // other operations and would otherwise run after the user data is set. The
                    // user and comment are filled only when the saved transfer data exists.
                    filterOperationRadioButton.setChecked(false);
                    transferRadioButton.setChecked(true);
                    FilterModel.UserDefinedRuleTransfer userDefinedRuleTransfer = filter.getUserDefinedRuleOperation().getUserDefinedRuleTransfer();
                    if (userDefinedRuleTransfer != null) {
                        transferToUser = userDefinedRuleTransfer.getToUserFolder().getUser();
                        transferToUserComment = userDefinedRuleTransfer.getComment();
                        transferUserName.setText(transferToUser.getFull_name());
                    }
                    break;
            }
        }

        // A move rule is read separately from the operation. Checking move fires the operation
        // listener, which unchecks the others and clears any transfer choice, then the saved
        // folder is filled in.
        if (filter.getUserDefinedRuleMove() != null) { //move
            filterOperationRadioButton.setChecked(false);
            moveRadioButton.setChecked(true);
            moveToFolder = filter.getUserDefinedRuleMove().getUserFolder();
            moveFolderName.setText(moveToFolder.getFolderName());
        }

        // Applied last so setMarkImportant sees the final operation; a loaded transfer filter
        // marked 1 shows the error toast and stays unmarked.
        boolean isImportant = filter.getMarkMails() == 1;
        setMarkImportant(isImportant);
    }

    /*SEARCH EFFECTED ITEMS*/
    private void searchEffectedItems() {
        // No count is shown for filters limited to new mail.
        if (!filterApplyToAll.isChecked()) {
            return;
        }

        String senderName = filterSenderNameInput.getText().toString();
        ArrayList<Integer> mailTypes = getCheckedMailTypes();
        // With no usable query the count row is shown with 0 instead of calling the presenter.
        if (specificSenderRadioButton.isChecked() && senderName.isEmpty() || mailTypes.isEmpty()) {
            setMailItems(new ArrayList<>(), 0);
            return;
        }

        senderName = allSendersRadioButton.isChecked() ? null : senderName;

        // The sender is null for all senders; the checked type codes go with it.
        presenter.loadItems(senderName, mailTypes, 1);
    }

    /*GET SELECTED MAIL TYPES*/
    private ArrayList<Integer> getCheckedMailTypes() {
        // Codes follow the checkbox order, envelope 1 to postcard 4. Example: package and postcard
        // checked gives [2, 4]. createFilter, the recycle checks and the search all use this list.
        ArrayList<Integer> mailTypes = new ArrayList<>();

        if (filterEnvelopeCheckBox.isChecked()) {
            mailTypes.add(1);
        }

        if (filterPackageCheckBox.isChecked()) {
            mailTypes.add(2);
        }

        if (filterMagazineCheckBox.isChecked()) {
            mailTypes.add(3);
        }

        if (filterPostcardCheckBox.isChecked()) {
            mailTypes.add(4);
        }

        return mailTypes;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are only read on RESULT_OK; a cancelled picker leaves the earlier choice in
        // place.
        if (requestCode == TRANSFER_TO_USER) {
            if (resultCode == RESULT_OK) {
                transferToUser = (UserModel) data.getSerializableExtra("EXTRA_USER");
                transferToUserComment = data.getStringExtra("EXTRA_COMMENT");
                transferUserName.setText(transferToUser.getFull_name());
            }
        } else if (requestCode == MOVE_TO_FOLDER) {
            if (resultCode == RESULT_OK) {
                moveToFolder = (FolderModel) data.getSerializableExtra("EXTRA_FOLDER");
                moveFolderName.setText(moveToFolder.getFolderName());
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void createFilter() {
        // Makes the recycle answer match the final form: null when the question does not apply,
        // and false when it applies but no answer was stored, for example when an edited filter
        // had no recycle data.
        if (recycleRadioButton.isChecked()) {
            if (filterApplyToNew.isChecked() || !getCheckedMailTypes().contains(1)) {
                deleteDigitalCopy = null;
            } else if (deleteDigitalCopy == null) {
                deleteDigitalCopy = false;
            }
        }

        Preferences storageUtil = new Preferences(this);
        // The saving user's code number comes from the user object stored in preferences.
        UserModel user = (UserModel) storageUtil.getPreferenceObject("USER_OBJECT", UserModel.class);

        // Five action entries, one per rule kind. Scan and recycle also require the general
        // operation button, because their inner buttons can stay checked while transfer or move is
        // chosen. The folder id, user code and comment are read only when their operation is
        // checked; validateInputs has ensured those choices are not null.
        UserDefinedRuleModel.UserDefinedRuleActions userDefinedRuleOperation = new UserDefinedRuleModel.UserDefinedRuleActions(
                /*scan*/         new UserDefinedRuleModel.UserDefinedRuleBase(filterOperationRadioButton.isChecked() && scanRadioButton.isChecked()),
                /*MARK*/         new UserDefinedRuleModel.UserDefinedRuleBase(isImportant),
                /*RECYCLE*/      new UserDefinedRuleModel.UserDefinedRuleRecycle(filterOperationRadioButton.isChecked() && recycleRadioButton.isChecked(), recycleRadioButton.isChecked() ? deleteDigitalCopy : null),
                /*MOVE*/         new UserDefinedRuleModel.UserDefinedRuleMove(moveRadioButton.isChecked(), moveRadioButton.isChecked() ? Integer.valueOf(moveToFolder.getId()) : null),
                /*TRANSFER*/     new UserDefinedRuleModel.UserDefinedRuleTransfer(transferRadioButton.isChecked(), transferRadioButton.isChecked() ? Integer.valueOf(transferToUser.getUser_code_num()) : null, transferRadioButton.isChecked() ? transferToUserComment : null)
        );

        // The sender text is sent only for a specific sender, and the type list is built again
        // from the current checkboxes.
        UserDefinedRuleModel userDefinedRuleModel = new UserDefinedRuleModel(
                filterNameInput.getText().toString(),
                specificSenderRadioButton.isChecked() ? filterSenderNameInput.getText().toString() : null,
                filterApplyToAll.isChecked(),
                allSendersRadioButton.isChecked(),
                filterActiveSwitch.isChecked(),
                getCheckedMailTypes(),
                userDefinedRuleOperation
        );

        // In edit mode the loaded filter's id tells the presenter which filter to replace.
        if (!editFilter) {
            presenter.createFilter(user.getUser_code_num(), userDefinedRuleModel);
        } else {
            presenter.editFilter(user.getUser_code_num(), filter.getId(), userDefinedRuleModel);
        }
    }

    /*FOR ERROR VALIDATE*/
    public boolean validateInputs() {
        // The name checks always assign hasError; every later check can only set it to true, so
        // one failing check is enough to block saving.
        boolean hasError;
        // Whitespace-only names count as empty, so "   " is rejected even though the pattern
        // accepts spaces.
        if (isEmpty(filterNameInput.getText().toString())) {
            filterNameInputLayout.setError(getString(R.string.required_field));
            hasError = true;
        } else if (Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$")
                .matcher(filterNameInput.getText().toString()).matches()) {
            // The pattern accepts only Latin letters, digits, spaces and the listed punctuation
            // and symbol characters.
            hasError = false;
        } else {
            filterNameInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
            hasError = true;
        }

        if (specificSenderRadioButton.isChecked()) {
            if (isEmpty(filterSenderNameInput.getText().toString())) {
                filterSenderNameInputLayout.setError(getString(R.string.required_field));
                hasError = true;
            } else if (!Pattern.compile("^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$")
                    .matcher(filterSenderNameInput.getText().toString()).matches()) {
                filterSenderNameInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
                hasError = true;
            }
        }

        // Only the first failing condition in this chain shows a toast, so the user sees one
        // message at a time.
        if (transferRadioButton.isChecked() && transferToUser == null) {
            showToastMessage(R.string.filter_transfer_no_user_selected_error);
            hasError = true;
        } else if (moveRadioButton.isChecked() && moveToFolder == null) {
            showToastMessage(R.string.filter_move_no_folder_selected_error);
            hasError = true;
        } else if (getCheckedMailTypes().isEmpty()) {
            showToastMessage(R.string.filter_no_type_selected_error);
            hasError = true;
        } else if (filterOperationRadioButton.isChecked() && scanRadioButton.isChecked()) {
            ArrayList<Integer> mailTypes = getCheckedMailTypes();
            // The earlier branch guarantees at least one type, so get(0) is valid here. Scan is
            // allowed only for envelopes alone: [1] passes, while [1, 4] or [2] show the error.
            if (mailTypes.size() > 1 || mailTypes.get(0) != 1) {
                showToastMessage(R.string.filter_scan_non_envelope_error);
                hasError = true;
            }
        }

        return !hasError;
    }

    private boolean isEmpty(String text) {
        // True for "" and for strings of only whitespace.
        return text.isEmpty() || text.trim().length() == 0;
    }

    private void hideKeyboard() {
        // Uses the focused view's window token; when nothing has focus there is no keyboard to
        // hide.
        if (getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /* AddFilterView */

    @Override
    public void setMailItems(ArrayList<MailItemModel> mailItemModels, int itemCount) {
        // Only the count is shown; the item list itself is not used here.
        effectedItemsLayout.setVisibility(View.VISIBLE);
        effectedItems.setText(getString(R.string.effected_items, itemCount));
    }

    @Override
    public void showProgress(boolean show) {
        // Built once on first use and reused for later show and hide calls; it cannot be dismissed
        // by the user.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }

        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void close() {
        // Reports success to the screen that opened this one before closing.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the debounced text stream so it cannot call searchEffectedItems after the views are
        // gone.
        if (senderNameSubscription != null)
            senderNameSubscription.unsubscribe();
        super.onDestroy();
    }
}
