/*
 * Lets a user close their account after ticking three confirmation boxes. The close item in the
 * options menu is enabled only while all three boxes are checked. Choosing it opens a dialog with
 * an optional comment; a non-empty comment is sent as feedback through DoorbellApi, and then the
 * presenter is asked to close the account. onCreate also builds a support note with tappable phone
 * and email links taken from the saved user's store. When the presenter calls logout, the activity
 * finishes with RESULT_OK.
 */
package com.evribex.mailbox.view.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.CloseAccountPresenter;
import com.evribex.mailbox.view.CloseAccountView;

import io.doorbell.android.DoorbellApi;

import java.util.ArrayList;

import org.json.JSONObject;

public class CloseAccountActivity extends BaseActivity implements CloseAccountView {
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

    /**
     * Set only in onCreateOptionsMenu. It can still be null when a checkbox changes before the
     * menu exists, which is why the listener checks for null.
     */
    MenuItem closeAccountMenuItem;

    CloseAccountPresenter closeAccountPresenter;

    DoorbellApi doorbellApi;

    int accountId;
    UserModel user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_account);
        ButterKnife.bind(this);
        initToolbar();
        initCheckBoxes();
        Preferences preferences = new Preferences(this);
        user = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        // The app id and key come from preferences and fall back to string resources. The id must
        // parse as a long.
        String appId = preferences.getPreferenceString("SETTING_DOORBELL_APP_ID", getString(R.string.doorbell_id));
        String appKey = preferences.getPreferenceString("SETTING_DOORBELL_API_KEY", getString(R.string.doorbell_key));
        doorbellApi = new DoorbellApi(this);
        doorbellApi.setAppId(Long.parseLong(appId));
        doorbellApi.setApiKey(appKey);


        closeAccountPresenter = new CloseAccountPresenter(this, this);

        // Makes link spans inside desc1 respond to taps.
        desc1.setMovementMethod(LinkMovementMethod.getInstance());

        String phone = user.getStore().getSupport_phone();
        String email = user.getStore().getSupport_email();
        // The note is the support text, then an optional " phone or", then " email".
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.close_account_support_1));
        if (phone != null && !phone.isEmpty()) {
            String part1 = " " + phone + " or";
            SpannableString part1Spannable = new SpannableString(part1);
            // The span skips the leading space and stops before " or". For phone "5551234", part1
            // is " 5551234 or" and the tel link covers characters 1 to 8.
            part1Spannable.setSpan(new URLSpan("tel:" + phone), 1, phone.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(part1Spannable);
        }
        String part2 = " " + email;
        SpannableString part2Spannable = new SpannableString(part2);
        // The same offset rule applies here, so the mailto link covers everything after the
        // leading space.
        part2Spannable.setSpan(new URLSpan("mailto:" + email), 1, email.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(part2Spannable);
        closeAccountNote2.setText(text);
        // Without a movement method, the URL spans in this note would show but would not open on
        // tap.
        closeAccountNote2.setMovementMethod(LinkMovementMethod.getInstance());

        // The account id is captured once here and later passed to the presenter when the user
        // confirms.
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
        // All three boxes share this listener. It recomputes the state from every box on each
        // change, so the order of ticking does not matter.
        CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isCheck) -> {
            boolean isEnabled = checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked();
            if (closeAccountMenuItem != null) {
                closeAccountMenuItem.setEnabled(isEnabled);
            }
        };

        checkBox1.setOnCheckedChangeListener(checkedChangeListener);
        checkBox2.setOnCheckedChangeListener(checkedChangeListener);
        checkBox3.setOnCheckedChangeListener(checkedChangeListener);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_close_account, menu);
        closeAccountMenuItem = menu.findItem(R.id.close_account);
        // The item starts enabled only while all three boxes are checked, for example after the
        // boxes were restored before the menu existed.
        closeAccountMenuItem.setEnabled(checkBox1.isChecked() && checkBox2.isChecked() && checkBox3.isChecked());

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.close_account) {
            onCloseAccount();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onCloseAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.dialog_close_account, null);
        EditText comment = view.findViewById(R.id.commentEditBox);
        builder.setTitle(R.string.close_account);

        builder.setPositiveButton(R.string.close_account, (dialogInterface, i) -> {
            // Feedback is sent only for a non-empty comment. Closing the account does not depend
            // on it.
            if (!comment.getText().toString().isEmpty()) {

                ArrayList<String> tags = new ArrayList<>();
                tags.add("Close Account");
                doorbellApi.setTags(tags);

                // If the user object is null, the feedback is sent with an empty email.
                String email = user != null ? user.getEmail() : "";

                doorbellApi.sendFeedback(comment.getText().toString(), email, new JSONObject(), "");
            }
            // The close request runs after the feedback call in the same click, whether or not a
            // comment was entered.
            closeAccountPresenter.closeAccount(accountId);
        });

        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        builder.setView(view);
        builder.show();

    }


    @Override
    public void showToastMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void logout() {
        // An empty result intent with RESULT_OK tells the calling screen that the account was
        // closed.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
