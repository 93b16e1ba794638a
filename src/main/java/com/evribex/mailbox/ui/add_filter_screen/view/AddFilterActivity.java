/*
 * Builds the form for creating or editing a mail filter rule and turns it into a
 * UserDefinedRuleModel for the presenter. The rule holds a name, sender text, mail-type
 * checkboxes, apply-to-all or apply-to-new, and one action: an operation (scan or recycle), a
 * transfer to a user, or a move to a folder, plus a mark-important flag. Listener setup runs
 * first, then the presenter is created, then edit mode prefills the form from a serialized
 * FilterModel. Sender edits, checkbox changes and apply-to changes re-count the matching items.
 * Save validates the form, then calls createFilter, which hands the model to the presenter;
 * setMailItems, showProgress and close are the AddFilterView side given to that presenter.
 */
package com.evribex.mailbox.ui.add_filter_screen.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.FilterModel;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.UserDefinedRuleModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.add_filter_screen.presenter.AddFilterPresenter;
import com.evribex.mailbox.ui.add_filter_screen.presenter.AddFilterPresenterImp;
import com.evribex.mailbox.ui.folders_screens.view.MoveToFolderActivity;
import com.evribex.mailbox.ui.search_mail_item_screen.view.SearchMailItemsActivity;
import com.evribex.mailbox.ui.transfer_mail_screen.view.TransferMailActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AddFilterActivity extends BaseActivityJava implements AddFilterView {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell the
     * user picker's result from the folder picker's.
     */
    private static final int TRANSFER_TO_USER = 1;
    private static final int MOVE_TO_FOLDER = 2;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.filterNameInput)
    TextInputEditText filterNameInput;

    @BindView(R.id.filterNameInputLayout)
    TextInputLayout filterNameInputLayout;

    @BindView(R.id.filterSenderNameInput)
    TextInputEditText filterSenderNameInput;

    @BindView(R.id.filterSenderNameInputLayout)
    TextInputLayout filterSenderNameInputLayout;

    @BindView(R.id.filterApplyToRadioGroup)
    RadioGroup filterApplyToRadioGroup;

    @BindView(R.id.filterApplyToAll)
    RadioButton filterApplyToAll;

    @BindView(R.id.filterApplyToNew)
    RadioButton filterApplyToNew;

    @BindView(R.id.filterEnvelopeCheckBox)
    CheckBox filterEnvelopeCheckBox;

    @BindView(R.id.filterPackageCheckBox)
    CheckBox filterPackageCheckBox;

    @BindView(R.id.filterMagazineCheckBox)
    CheckBox filterMagazineCheckBox;

    @BindView(R.id.filterPostcardCheckBox)
    CheckBox filterPostcardCheckBox;

    @BindView(R.id.filterOperationRadioButton)
    RadioButton filterOperationRadioButton;

    @BindView(R.id.scanRadioButton)
    RadioButton scanRadioButton;

    @BindView(R.id.recycleRadioButton)
    RadioButton recycleRadioButton;

    @BindView(R.id.filterOperationRadioGroup)
    RadioGroup filterOperationRadioGroup;

    @BindView(R.id.transferRadioButton)
    RadioButton transferRadioButton;

    @BindView(R.id.markImportantButton)
    ImageButton markImportantButton;

    @BindView(R.id.effectedItems)
    TextView effectedItems;

    @BindView(R.id.effectedItemsLayout)
    ConstraintLayout effectedItemsLayout;

    @BindView(R.id.transferUserName)
    TextView transferUserName;

    @BindView(R.id.transferSelectedUserLayout)
    ConstraintLayout transferSelectedUserLayout;

    @BindView(R.id.moveRadioButton)
    RadioButton moveRadioButton;

    @BindView(R.id.moveFolderName)
    TextView moveFolderName;

    @BindView(R.id.moveSelectedFolderLayout)
    ConstraintLayout moveSelectedFolderLayout;

    @BindView(R.id.filterActiveSwitch)
    SwitchCompat filterActiveSwitch;

    /**
     * Comment returned by the user picker alongside transferToUser; reset to "" whenever another
     * action replaces transfer.
     */
    private String transferToUserComment = "";
    private AddFilterPresenter presenter;
    private MaterialDialog progressDialog;
    private UserModel transferToUser;
    private FolderModel moveToFolder;
    /**
     * Set only while initFilterData ticks the recycle radio, so that the recycle confirmation
     * dialog is skipped once for a rule that already has its answer stored.
     */
    private boolean firstEditRecycle = false;
    /**
     * Three states: null means no answer or not applicable, while true or false comes from the
     * recycle dialog or the stored rule; createFilter normalises it before saving.
     */
    private Boolean deleteDigitalCopy = null;
    private boolean isImportant = false;

    /**
     * Chosen from the intent in onCreate; decides whether save calls editFilter with filter's id
     * or createFilter.
     */
    private boolean editFilter = false;
    private FilterModel filter;
    /**
     * Kept so onDestroy can stop the debounced sender-text stream.
     */
    private Subscription senderNameSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_filter);
        // Must run before the init methods, which all touch bound views.
        ButterKnife.bind(this);

        initToolbar();
        initEditTexts();
        initCheckBox();
        initRadioButtons();
        initClickActions();

        // Created before initFilterData because prefilling ticks checkboxes, whose listeners call
        // searchEffectedItems and thus presenter.loadItems; a null presenter there would crash.
        presenter = new AddFilterPresenterImp(this, this);

        if (getIntent() != null) {
            editFilter = getIntent().getBooleanExtra("EXTRA_EDIT_FILTER", false);
            if (editFilter) {
                filter = (FilterModel) getIntent().getSerializableExtra("EXTRA_FILTER");
                initFilterData(filter);
                // Overrides the add title set in initToolbar, so this must come after it.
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
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_save:
                // Hides the keyboard first so that error toasts and field errors are not covered
                // by it.
                hideKeyboard();

                // An invalid form stays open with its field errors shown; the save item is still
                // consumed.
                if (validateInputs())
                    createFilter();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.add_filter));
    }

    private void initEditTexts() {
        addTextWatcher(filterNameInput, filterNameInputLayout);
        addTextWatcher(filterSenderNameInput, filterSenderNameInputLayout);

        // Shared by both text fields; only the sender field triggers a count on Done. Returning
        // false leaves the default editor-action handling in place.
        TextView.OnEditorActionListener listener = (v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus();
                hideKeyboard();
                if (v.getId() == R.id.filterSenderNameInput) {
                    searchEffectedItems();
                }
            }
            return false;
        };

        filterNameInput.setOnEditorActionListener(listener);

        filterSenderNameInput.setOnEditorActionListener(listener);

        // Debounce waits for 500 ms of quiet, so typing "abc" quickly gives one search, not three.
        // debounce emits on a background scheduler, hence observeOn the main thread before views
        // are touched.
        senderNameSubscription = RxTextView.textChanges(filterSenderNameInput)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> searchEffectedItems());
    }

    private void initCheckBox() {
        // Shared by all four type checkboxes. Every toggle re-counts; toggling envelope while
        // operation and recycle are chosen re-evaluates the recycle dialog, e.g. recycle set with
        // only package ticked, then envelope ticked, brings the dialog up.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            searchEffectedItems();
            if (filterOperationRadioButton.isChecked() && recycleRadioButton.isChecked() && buttonView.getId() == filterEnvelopeCheckBox.getId()) {
                onRecycleRadioButtonCheckedChange(recycleRadioButton.isChecked());
            }
        };

        filterEnvelopeCheckBox.setOnCheckedChangeListener(listener);

        filterPackageCheckBox.setOnCheckedChangeListener(listener);

        filterMagazineCheckBox.setOnCheckedChangeListener(listener);

        filterPostcardCheckBox.setOnCheckedChangeListener(listener);
    }

    private void initRadioButtons() {
        // Apply-to-all re-counts and may need the recycle dialog, since that dialog only applies
        // to existing mail; apply-to-new hides the count because searchEffectedItems only searches
        // for apply-to-all.
        filterApplyToRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == filterApplyToAll.getId()) {
                searchEffectedItems();
                if (filterOperationRadioButton.isChecked() && recycleRadioButton.isChecked() && filterEnvelopeCheckBox.isChecked()) {
                    onRecycleRadioButtonCheckedChange(recycleRadioButton.isChecked());
                }
            } else if (checkedId == filterApplyToNew.getId()) {
                effectedItemsLayout.setVisibility(View.GONE);
            }
        });

        recycleRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> onRecycleRadioButtonCheckedChange(isChecked));

        // The three action radios are kept mutually exclusive by hand: choosing one unchecks the
        // other two. Those unchecks re-enter this listener with isChecked false and return at
        // once, so only the newly chosen button resets state.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = (buttonView, isChecked) -> {
            if (!isChecked)
                return;

            if (buttonView.getId() == R.id.filterOperationRadioButton) {
                transferRadioButton.setChecked(false);
                moveRadioButton.setChecked(false);
                filterOperationRadioGroup.setVisibility(View.VISIBLE);
            } else {
                filterOperationRadioGroup.setVisibility(View.GONE);
            }

            if (buttonView.getId() == R.id.transferRadioButton) {
                filterOperationRadioButton.setChecked(false);
                moveRadioButton.setChecked(false);
                transferSelectedUserLayout.setVisibility(View.VISIBLE);
                // Transfer and important cannot be combined (setMarkImportant rejects it), so the
                // star is cleared when transfer is picked.
                setMarkImportant(false);
            } else {
                transferSelectedUserLayout.setVisibility(View.GONE);
                // Leaving transfer drops the chosen user and comment, so a stale user is never
                // saved with another action.
                transferToUser = null;
                transferToUserComment = "";
                transferUserName.setText(R.string.select_user);
            }

            if (buttonView.getId() == R.id.moveRadioButton) {
                filterOperationRadioButton.setChecked(false);
                transferRadioButton.setChecked(false);
                moveSelectedFolderLayout.setVisibility(View.VISIBLE);
            } else {
                moveSelectedFolderLayout.setVisibility(View.GONE);
                // Likewise, leaving move drops the chosen folder and restores the placeholder
                // label.
                moveToFolder = null;
                moveFolderName.setText(R.string.select_folder);
            }
        };
        filterOperationRadioButton.setOnCheckedChangeListener(onCheckedChangeListener);
        transferRadioButton.setOnCheckedChangeListener(onCheckedChangeListener);
        moveRadioButton.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void initClickActions() {
        // Opens the user picker in selection mode; the chosen user and comment arrive in
        // onActivityResult under TRANSFER_TO_USER.
        transferSelectedUserLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, TransferMailActivity.class);
            intent.putExtra("EXTRA_SELECT_USER", true);
            startActivityForResult(intent, TRANSFER_TO_USER);
        });

        moveSelectedFolderLayout.setOnClickListener(v -> {
            Intent intent = new Intent(this, MoveToFolderActivity.class);
            intent.putExtra("EXTRA_SELECT_FOLDER", true);
            // Passes the inbox folder id from preferences, or -1 when none is stored.
            intent.putExtra("FOLDER_ID", SharedPreferencesManager.instance.
                    getPreferenceInt("INBOX_FOLDER_ID", -1));
            startActivityForResult(intent, MOVE_TO_FOLDER);
        });

        markImportantButton.setOnClickListener(v -> setMarkImportant(!isImportant));

        // Opens the list of matching items with the same sender text and type ids that the count
        // uses.
        effectedItemsLayout.setOnClickListener(v -> {
            String senderName = filterSenderNameInput.getText().toString();
            ArrayList<Integer> mailypesCheckedIds = getCheckedMailTypes();

            Intent intent = new Intent(this, SearchMailItemsActivity.class);
            intent.putExtra("EXTRA_SENDER_NAME", senderName);
            intent.putExtra("EXTRA_MAIL_TYPES", mailypesCheckedIds);
            startActivity(intent);
        });
    }

    /**
     * Asks whether the digital copy is kept or deleted only when recycling is chosen, the rule
     * applies to all mail and envelope is ticked. The dialog cannot be cancelled, so
     * deleteDigitalCopy is left unset unless one of the buttons is tapped. In any other case the
     * answer no longer applies and is cleared.
     */
    private void onRecycleRadioButtonCheckedChange(boolean isChecked) {
        // Type 1 is envelope
        if (isChecked
                && !filterApplyToNew.isChecked()
                && getCheckedMailTypes().contains(1)) {

            // Consumed once: the next qualifying change shows the dialog as usual.
            if (firstEditRecycle) {
                firstEditRecycle = false;
                return;
            }

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.filter_recycle_dialog)
                    .setPositiveButton(R.string.action_recycle_and_save,
                            (dialogInterface, i) -> deleteDigitalCopy = false)
                    .setNegativeButton(R.string.action_recycle_and_delete,
                            (dialogInterface, i) -> deleteDigitalCopy = true)
                    .setCancelable(false)
                    .create();

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

            // Dialog buttons exist only after show(), so the styling must follow it.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setAllCaps(false);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setTextColor(getResources().getColor(R.color.redText));

        } else {
            deleteDigitalCopy = null;
        }
    }

    /**
     * Turning important on while transfer is chosen shows a toast and leaves the state unchanged;
     * turning it off is always accepted and updates the star icon.
     */
    private void setMarkImportant(boolean isImportant) {
        if (transferRadioButton.isChecked() && isImportant) {
            showToastMessage(R.string.mark_as_important_transfer_error);
        } else {
            this.isImportant = isImportant;
            if (isImportant) {
                markImportantButton.setImageResource(R.drawable.ic_gold_star);
            } else {
                markImportantButton.setImageResource(R.drawable.ic_empty_star);
            }
        }
    }

    private void initFilterData(FilterModel filter) {
        filterActiveSwitch.setChecked(filter.isActive());
        filterNameInput.setText(filter.getAlias());

        // Both radios are set explicitly so that the group listener fires for whichever one
        // applies.
        filterApplyToAll.setChecked(filter.isAllMails());
        filterApplyToNew.setChecked(!filter.isAllMails());

        if (filter.getHasText() != null)
            filterSenderNameInput.setText(filter.getHasText());

        // Item types are four '0'/'1' flags: envelope, package, magazine, postcard
        String itemTypes = filter.getItemTypes();
        // Any other length or null leaves all four boxes unticked. For example "1010" ticks
        // envelope and magazine. Each setChecked fires the checkbox listener and so a count.
        if (itemTypes != null && itemTypes.length() == 4) {
            filterEnvelopeCheckBox.setChecked(itemTypes.charAt(0) == '1');
            filterPackageCheckBox.setChecked(itemTypes.charAt(1) == '1');
            filterMagazineCheckBox.setChecked(itemTypes.charAt(2) == '1');
            filterPostcardCheckBox.setChecked(itemTypes.charAt(3) == '1');
        }

        if (filter.getUserDefinedRuleOperation() != null) {
            int operationId = filter.getUserDefinedRuleOperation().getOperationId();
            // Operation id 8 selects scan under the operation branch; 10 selects recycle; 12
            // selects transfer; other ids leave the action radios as they are.
            if (operationId == 8) {
                filterOperationRadioButton.setChecked(true);
                scanRadioButton.setChecked(true);
            } else if (operationId == 10) {
                // Primes the skip flag only when envelope is ticked, the case in which ticking
                // recycle could open the dialog.
                firstEditRecycle = filterEnvelopeCheckBox.isChecked();
                filterOperationRadioButton.setChecked(true);
                recycleRadioButton.setChecked(true);
                // Reset in case the dialog path was not reached (for example with apply-to-new),
                // so that later user changes still prompt.
                firstEditRecycle = false;
                // A stored flag of 1 means delete; anything else means keep.
                if (filter.getUserDefinedRuleOperation().getUserDefinedRuleRecycle() != null)
                    deleteDigitalCopy = filter.getUserDefinedRuleOperation().getUserDefinedRuleRecycle().getDeleteDigitalCopy() == 1;
            } else if (operationId == 12) {
                filterOperationRadioButton.setChecked(false);
                transferRadioButton.setChecked(true);
                FilterModel.UserDefinedRuleTransfer userDefinedRuleTransfer = filter.getUserDefinedRuleOperation().getUserDefinedRuleTransfer();
                if (userDefinedRuleTransfer != null) {
                    // Set after the radio is checked, because checking it runs the listener, which
                    // does not reset transfer data when transfer is the chosen button.
                    transferToUser = userDefinedRuleTransfer.getToUserFolder().getUser();
                    transferToUserComment = userDefinedRuleTransfer.getComment();
                    transferUserName.setText(transferToUser.getFullName());
                }
            }
        }

        // A stored move is applied last; checking move runs the listener, which unchecks the other
        // actions and clears any transfer data set above.
        if (filter.getUserDefinedRuleMove() != null) {
            filterOperationRadioButton.setChecked(false);
            moveRadioButton.setChecked(true);
            moveToFolder = filter.getUserDefinedRuleMove().getUserFolder();
            moveFolderName.setText(moveToFolder.getFolderName());
        }

        // A stored mark flag of 1 is dropped when transfer is selected, matching the rule enforced
        // by setMarkImportant.
        isImportant = filter.getMarkMails() == 1 && !transferRadioButton.isChecked();
        setMarkImportant(isImportant);
    }

    private void searchEffectedItems() {
        // Counts are only shown for apply-to-all rules.
        if (!filterApplyToAll.isChecked()) return;
        String senderName = filterSenderNameInput.getText().toString();
        ArrayList<Integer> mailypesCheckedIds = getCheckedMailTypes();

        // Needs both sender text and at least one type; otherwise the count is shown directly as 0
        // without calling the presenter.
        if (!senderName.isEmpty() && !mailypesCheckedIds.isEmpty())
            presenter.loadItems(senderName, mailypesCheckedIds, 1);
        else
            setMailItems(new ArrayList<>(), 0);
    }

    /**
     * Maps the checkboxes to ids 1 to 4 in fixed order; for example envelope plus postcard gives
     * [1, 4]. An empty list means no type chosen.
     */
    private ArrayList<Integer> getCheckedMailTypes() {
        ArrayList<Integer> checkedMailTypesIds = new ArrayList<>();
        if (filterEnvelopeCheckBox.isChecked()) {
            checkedMailTypesIds.add(1);
        }
        if (filterPackageCheckBox.isChecked()) {
            checkedMailTypesIds.add(2);
        }
        if (filterMagazineCheckBox.isChecked()) {
            checkedMailTypesIds.add(3);
        }
        if (filterPostcardCheckBox.isChecked()) {
            checkedMailTypesIds.add(4);
        }
        return checkedMailTypesIds;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == TRANSFER_TO_USER) {
            if (resultCode == RESULT_OK) {
                transferToUser = (UserModel) data.getSerializableExtra("EXTRA_USER");
                transferToUserComment = data.getStringExtra("EXTRA_COMMENT");
                transferUserName.setText(transferToUser.getFullName());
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
        // Normalises the recycle answer: it is dropped when it cannot apply (apply-to-new, or no
        // envelope), and defaults to keep (false) when recycle applies but no dialog answer was
        // given.
        if (recycleRadioButton.isChecked() && (filterApplyToNew.isChecked()
                || !getCheckedMailTypes().contains(1))) {
            deleteDigitalCopy = null;
        } else if (recycleRadioButton.isChecked() && deleteDigitalCopy == null) {
            deleteDigitalCopy = false;
        }

        // The signed-in user is read from preferences; its code number addresses the create or
        // edit call.
        UserModel user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);

        // Every action is sent with its enabled flag. Payloads are filled only for the chosen
        // action, so moveToFolder and transferToUser are dereferenced only when their radio is
        // checked, which validateInputs has already required to be non-null.
        UserDefinedRuleModel.UserDefinedRuleActions userDefinedRuleActions = new UserDefinedRuleModel.UserDefinedRuleActions(
                new UserDefinedRuleModel.UserDefinedRuleBase(filterOperationRadioButton.isChecked() && scanRadioButton.isChecked()),
                new UserDefinedRuleModel.UserDefinedRuleBase(isImportant),
                new UserDefinedRuleModel.UserDefinedRuleRecycle(filterOperationRadioButton.isChecked() && recycleRadioButton.isChecked(),
                        recycleRadioButton.isChecked() ? deleteDigitalCopy : null),
                new UserDefinedRuleModel.UserDefinedRuleMove(moveRadioButton.isChecked(),
                        moveRadioButton.isChecked() ? Integer.valueOf(moveToFolder.getId()) : null),
                new UserDefinedRuleModel.UserDefinedRuleTransfer(transferRadioButton.isChecked(),
                        transferRadioButton.isChecked() ? transferToUser.getUserCodeNum() : null,
                        transferRadioButton.isChecked() ? transferToUserComment : null)
        );

        UserDefinedRuleModel userDefinedRuleModel = new UserDefinedRuleModel(filterNameInput.getText().toString(),
                filterSenderNameInput.getText().toString(),
                filterApplyToAll.isChecked(),
                false,
                filterActiveSwitch.isChecked(),
                getCheckedMailTypes(),
                userDefinedRuleActions);

        // The same model serves both paths; edit also sends the id of the filter loaded in
        // onCreate.
        if (!editFilter) {
            presenter.createFilter(user.getUserCodeNum(), userDefinedRuleModel);
        } else {
            presenter.editFilter(user.getUserCodeNum(), filter.getId(), userDefinedRuleModel);
        }
    }

    /**
     * Checks both text fields independently, so each can show its own error at once. The action
     * and type checks form an else-if chain, so only the first failing one is reported by toast.
     * Returns true only when nothing failed.
     */
    public boolean validateInputs() {
        boolean inputsHasError = false;

        if (isEmpty(filterNameInput.getText().toString())) {
            filterNameInputLayout.setError(getString(R.string.required_field));
            inputsHasError = true;
        } else if (!Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(filterNameInput.getText().toString()).matches()) {
            filterNameInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
            inputsHasError = true;
        }

        if (isEmpty(filterSenderNameInput.getText().toString())) {
            filterSenderNameInputLayout.setError(getString(R.string.required_field));
            inputsHasError = true;
        } else if (!Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$").matcher(filterSenderNameInput.getText().toString()).matches()) {
            filterSenderNameInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
            inputsHasError = true;
        }

        if (transferRadioButton.isChecked() && transferToUser == null) {
            showToastMessage(R.string.filter_transfer_no_user_selected_error);
            inputsHasError = true;
        } else if (moveRadioButton.isChecked() && moveToFolder == null) {
            showToastMessage(R.string.filter_move_no_folder_selected_error);
            inputsHasError = true;
        } else if (getCheckedMailTypes().isEmpty()) {
            showToastMessage(R.string.filter_no_type_selected_error);
            inputsHasError = true;
        }

        return !inputsHasError;
    }

    private boolean isEmpty(String string) {
        // Whitespace-only text counts as empty, e.g. "   " fails the required check.
        return string.isEmpty() || string.trim().length() == 0;
    }

    private void hideKeyboard() {
        // Only hide when some view has focus
        if (getWindow().getCurrentFocus() != null) {
            View view = getWindow().getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow((view == null) ? null : view.getWindowToken(), 0);
        }
    }

    @Override
    public void setMailItems(ArrayList<MailItemModel> mailItems, int count) {
        // Only the count is shown; the list itself is not used here.
        effectedItemsLayout.setVisibility(View.VISIBLE);
        effectedItems.setText(getString(R.string.effected_items, count));
    }

    @Override
    public void showProgress(boolean isLoading) {
        // Built lazily once and reused, so show and dismiss act on the same dialog.
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();

        if (isLoading)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }

    @Override
    public void close() {
        // Reports success to the caller before closing.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the debounced stream so a late emission cannot reach views of a destroyed
        // activity.
        if (senderNameSubscription != null)
            senderNameSubscription.unsubscribe();
        super.onDestroy();
    }
}
