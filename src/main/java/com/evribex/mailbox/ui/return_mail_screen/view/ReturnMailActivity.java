/*
 * Screen where the user enters a comment and confirms returning one mail item, identified by the
 * launching intent's ITEM_ID and item_bar_code extras. The toolbar return action runs
 * validateInput, then a confirmation dialog, and only on Yes hands the id, comment and barcode to
 * ReturnItemPresenterImp. The presenter reports back through the ReturnItemView methods, and
 * updateView returns the id to the caller as a RESULT_OK result and closes the screen. ButterKnife
 * binding has to run in onCreate before the toolbar setup and text listener touch the bound views.
 */
package com.evribex.mailbox.ui.return_mail_screen.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.ui.return_mail_screen.presenter.ReturnItemPresenter;
import com.evribex.mailbox.ui.return_mail_screen.presenter.ReturnItemPresenterImp;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ReturnMailActivity extends BaseActivityJava implements ReturnItemView {

    @BindView(R.id.returnComment)
    EditText comment;
    @BindView(R.id.returnCommentLayout)
    TextInputLayout returnCommentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    Menu optionsMenu;
    ReturnItemPresenter returnItemPresenter;
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_mail);
        ButterKnife.bind(this);
        initToolbar();
        // The activity serves as both the Context and the view the presenter calls back into.
        returnItemPresenter = new ReturnItemPresenterImp(this, this);
        comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any typing clears an error previously set by validateInput.
                returnCommentLayout.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_actions, menu);
        optionsMenu = menu;
        // The return action is made visible explicitly; selecting it is handled in
        // onOptionsItemSelected.
        optionsMenu.findItem(R.id.action_return_item_in_toolbar).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }
            case R.id.action_return_item_in_toolbar: {
                // The dialog appears only when validation passes; otherwise validateInput has
                // already shown the error, and the click is still consumed by returning true.
                if(validateInput())  new MaterialDialog.Builder(this)
                        .title(R.string.return_mail_question)
                        .negativeColor(getResources().getColor(R.color.selection_color))
                        .positiveColor(getResources().getColor(R.color.selection_color))
                        .positiveText(R.string.yes)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                ArrayList<Integer> mailItems = new ArrayList<>();
                                // ITEM_ID arrives as a String extra and is parsed to an Integer,
                                // so a non-numeric value throws NumberFormatException here.
                                mailItems.add(Integer.valueOf(getIntent().getExtras().getString("ITEM_ID")));
                                // An empty comment is sent as null; the barcode extra only feeds
                                // the presenter's success message.
                                returnItemPresenter.returnItem(mailItems, comment.getText().toString().equals("")? null :comment.getText().toString(),getIntent().getExtras().getString("item_bar_code"));
                            }
                        }).show();
                break;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.return_mail));

    }

    @Override
    public void updateView() {
        // Rebuilds the id list from the ITEM_ID extra so the caller receives it under MAIL_IDS_KEY
        // before the activity finishes.
        ArrayList<Integer> mailIdsList = new ArrayList<>();
        mailIdsList.add(Integer.valueOf(getIntent().getExtras().getString("ITEM_ID")));
        Intent intent = new Intent();
        intent.putExtra("MAIL_IDS_KEY", mailIdsList);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * handle showing toast message
     *
     * @param message
     */
    @Override
    public void showToastMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * handle showing toast message
     *
     * @param message
     */
    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * control showing progress in activity
     *
     * @param show
     */
    @Override
    public void showProgress(boolean show) {
        // The dialog is built once on first use and then reused; cancelable(false) keeps the user
        // from dismissing it while a request runs.
        if (progressDialog == null) {
            this.progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false).build();
        }
        if (show) progressDialog.show();
        else progressDialog.dismiss();
    }

    private boolean validateInput(){
        // The pattern accepts only Latin-script letters, digits, spaces and the listed punctuation
        // and symbols, so a Cyrillic letter fails. Because of the trailing *, an empty comment
        // matches here and is caught by the next check instead.
        Pattern p = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?_\\'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");// regx
        java.util.regex.Matcher m = p.matcher(comment.getText().toString());
        if (!m.matches()) {
            returnCommentLayout.setError(getString(R.string.latin_and_symbols_available_format));
            comment.requestFocus();
            return false;
        }
        // The trim check rejects whitespace-only comments such as three spaces, which the pattern
        // accepts because space is in its character class.
        if (comment.getText().toString().isEmpty() || comment.getText().toString().trim().length() == 0) {
            returnCommentLayout.setError(getString(R.string.return_mail_comment_mandatory));
            comment.requestFocus();
            return false;
        }
        return true;
    }

}
