/*
 * Screen where the user confirms closing or deleting their account. Three checkboxes gate the
 * close menu item, and a chooser then picks close-only or close-and-delete, each with a comment
 * dialog. A comment is sent as Doorbell feedback tagged by flow before the presenter is asked to
 * close the account, with null for close-only and 1 for deletion. The presenter reports back
 * through showToastMessage and logout; logout clears the stored credentials and finishes with
 * RESULT_OK. onCreate also builds the support contact text from the stored user's store, with
 * tappable phone and email links.
 */
package com.evribex.mailbox.ui.close_account_screen.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.close_account_screen.presenter.CloseAccountPresenter;
import com.evribex.mailbox.ui.close_account_screen.presenter.CloseAccountPresenterImp;
import com.evribex.mailbox.utils.AccountStatusUtils;

import io.doorbell.android.DoorbellApi;

import java.util.ArrayList;

import org.json.JSONObject;

public class CloseAccountActivity extends BaseActivityJava implements CloseAccountView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.checkBox1)
    CheckBox checkBox1;
    @BindView(R.id.desc1)
    TextView desc1;
    @BindView(R.id.checkBox2)
    CheckBox checkBox2;
    @BindView(R.id.checkBox3)
    CheckBox checkBox3;
    @BindView(R.id.closeAccountNote2)
    TextView closeAccountNote2;

    MenuItem closeAccountMenuItem;
    CloseAccountPresenter closeAccountPresenter;
    UserModel user;
    DoorbellApi doorbellApi;
    /**
     * Cached from the stored user at the end of onCreate and sent with every close request.
     */
    int accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_account);
        ButterKnife.bind(this);

        initToolbar();
        initCheckBoxes();

        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.instance;
        // Later steps call user.getStore() and user.getAccount() without a null check, so this
        // screen expects a user stored under USER_OBJECT.
        user = (UserModel) sharedPreferencesManager.getPreferenceObject("USER_OBJECT", UserModel.class);

        // Stored settings take precedence, and the bundled Doorbell id and key resources serve
        // only as defaults.
        String appId = sharedPreferencesManager.getPreferenceString("SETTING_DOORBELL_APP_ID", getString(R.string.doorbell_id));
        String appKey = sharedPreferencesManager.getPreferenceString("SETTING_DOORBELL_API_KEY", getString(R.string.doorbell_key));

        doorbellApi = new DoorbellApi(this);
        // If the id does not parse as a long, setAppId is skipped and the key is still set.
        try {
            doorbellApi.setAppId(Long.parseLong(appId));
        } catch (Exception ignored) { }

        doorbellApi.setApiKey(appKey);

        closeAccountPresenter = new CloseAccountPresenterImp(this, this);

        // Lets any link spans in desc1's text respond to taps.
        desc1.setMovementMethod(LinkMovementMethod.getInstance());
        String support_phone = user.getStore().getSupport_phone();
        String support_email = user.getStore().getSupport_email();
        SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.close_account_support_1));

        // The phone part is added only when a number is set, so the text ends with either the
        // phone, "or" and the email, or the email alone.
        if (support_phone != null && !support_phone.isEmpty()) {
            String messageString = " " + support_phone + " or";
            SpannableString str = new SpannableString(messageString);
            // The span skips the leading space and stops before " or". For phone 5551234 the
            // string is " 5551234 or", and the span runs from index 1 to 8 exclusive, covering
            // just the digits.
            str.setSpan(new URLSpan("tel:" + support_phone), 1, support_phone.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(str);
        }

        String email = " " + support_email;
        SpannableString emailLink = new SpannableString(email);
        // Same offset scheme as the phone: the leading space at index 0 stays outside the mailto
        // link.
        emailLink.setSpan(new URLSpan("mailto:" + support_email), 1, support_email.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(emailLink);

        closeAccountNote2.setText(ssb);
        // Without a link movement method, the URLSpans would not react to taps.
        closeAccountNote2.setMovementMethod(LinkMovementMethod.getInstance());

        accountId = user.getAccount().getId();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.close_account));
    }

    private void initCheckBoxes() {
        // closeAccountMenuItem is only assigned in onCreateOptionsMenu, so this listener skips the
        // update until the menu exists; the menu then reads the box states itself.
        CompoundButton.OnCheckedChangeListener listener = (button, state) -> {
            boolean isAllChecked = checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked();
            if (closeAccountMenuItem != null) {
                closeAccountMenuItem.setEnabled(isAllChecked);
            }
        };
        checkBox1.setOnCheckedChangeListener(listener);
        checkBox2.setOnCheckedChangeListener(listener);
        checkBox3.setOnCheckedChangeListener(listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_close_account, menu);
        closeAccountMenuItem = menu.findItem(R.id.close_account);
        // Sets the starting state from the boxes, which covers any ticks made before the menu item
        // existed.
        closeAccountMenuItem.setEnabled(checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the back button.
                onBackPressed();
                return true;
            case R.id.close_account:
                onCloseAccount();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Close-only flow. The comment is optional, and the builder's standard positive button
     * dismisses the dialog after its click handler runs.
     */
    private void actionCloseAccount() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_close_account, null);
        EditText commentEditBox = dialogView.findViewById(R.id.commentEditBox);
        builder.setTitle(R.string.close_account);
        builder.setPositiveButton(R.string.close_account, (dialog, which) -> {
            // Feedback is sent only when the comment is non-empty; the close request runs either
            // way, with null marking close-only.
            if(!commentEditBox.getText().toString().isEmpty()) {
                ArrayList<String> tags = new ArrayList<>();
                tags.add("Close Account");
                doorbellApi.setTags(tags);
                String email = user != null ? user.getEmail() : "";
                doorbellApi.sendFeedback(commentEditBox.getText().toString(), email, new JSONObject(), "");
            }
            closeAccountPresenter.closeAccount(this.accountId, null);
        });

        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
        });

        builder.setView(dialogView);
        builder.show();
    }

    /**
     * Close-and-delete flow. It reuses the close dialog layout with delete texts and makes the
     * comment required.
     */
    private void actionCloseAndDeleteAccount() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_close_account, null);
        TextInputLayout textInputLayout = dialogView.findViewById(R.id.comment_layout);
        EditText commentEditBox = dialogView.findViewById(R.id.commentEditBox);
        ((TextView)dialogView.findViewById(R.id.first_message)).setText(R.string.delete_account_first_message);
        ((TextView)dialogView.findViewById(R.id.second_message)).setText(R.string.delete_account_second_message);
        commentEditBox.setInputType(InputType.TYPE_CLASS_TEXT);
        AlertDialog dialog = showDialog(dialogView, getString(R.string.delete_account));
        // The positive listener is attached after show because getButton returns null before the
        // dialog is shown. Attaching it this way also keeps the dialog open when validation fails,
        // which a builder listener would not.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            textInputLayout.setError(null);
            String note = commentEditBox.getText().toString();
            // A note of only spaces, such as "   ", passes the isEmpty check but fails
            // trim().isEmpty(), so it is rejected like an empty one.
            if (note.isEmpty() || note.trim().isEmpty()) {
                textInputLayout.setError(getString(R.string.required_field));
            } else {
                ArrayList<String> tags = new ArrayList<>();
                tags.add("Close and Delete Account");
                doorbellApi.setTags(tags);
                String email = user != null ? user.getEmail() : "";
                doorbellApi.sendFeedback(note, email, new JSONObject(), "");
                closeAccountPresenter.closeAccount(accountId, 1);
            }
            // The error was cleared at the start of this click, so the dialog closes only when
            // this click passed validation.
            if (textInputLayout.getError() == null) {
                dialog.cancel();
            }
        });
    }

    /**
     * Builds and shows a dialog whose positive button has no listener, leaving the caller to
     * attach one through getButton. A null label falls back to "Save", and the title is always
     * delete_account whatever the caller passes.
     */
    private AlertDialog showDialog(View dialogView, String positiveText) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        builder.setTitle(R.string.delete_account);
        builder.setPositiveButton(positiveText == null ? "Save" : positiveText, null);
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.cancel();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private void onCloseAccount() {
        // When AccountStatusUtils reports a payment issue, its payment prompt replaces the chooser
        // and no close flow starts.
        if (AccountStatusUtils.INSTANCE.getIsPaymentIssue()) {
            AccountStatusUtils.INSTANCE.handlePaymentIssue(this, getResources().getString(R.string.update_your_credit_card), getString(R.string.change), getString(R.string.cancel));
        }else {
            new MaterialDialog.Builder(this)
                    .title(R.string.close_account)
                    .items(R.array.close_account_options)
                    .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (which == 0) {
                                actionCloseAccount();
                            } else {
                                actionCloseAndDeleteAccount();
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
    }

    @Override
    public void showToastMessage(int messageId) {
        // messageId is a string resource id, as supplied by the presenter.
        Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void logout() {
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.instance;
        // Only the saved email and password keys are cleared here. The result is set before finish
        // so the caller receives RESULT_OK.
        sharedPreferencesManager.clear("AUTH_USER_EMAIL");
        sharedPreferencesManager.clear("AUTH_USER_PASSWORD");
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
