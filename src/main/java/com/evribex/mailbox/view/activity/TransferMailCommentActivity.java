/*
 * Collects a free-text comment for a transfer and returns it to the caller under
 * `TRANSFER_TO_COMMENT` with RESULT_OK. The caller supplies a recipient name, which replaces '#'
 * in the note text. The same flag as the caller's, `EXTRA_SELECT_USER`, only changes the action's
 * title. Pressing the action runs validateInput. If validation fails, the screen stays open with
 * an error on the input layout, and the next edit clears that error. Leaving with the home or back
 * button finishes without setting a result, so the caller receives RESULT_CANCELED and keeps its
 * own screen open.
 */
package com.evribex.mailbox.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

import java.util.regex.Pattern;

public class TransferMailCommentActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.transferComment)
    EditText transferComment;
    @BindView(R.id.transferNote)
    TextView transferNote;
    @BindView(R.id.transferCommentInputLayout)
    TextInputLayout transferCommentInputLayout;


    private Menu optionsMenu;
    /**
     * Read once in onCreate and used only to retitle the menu action.
     */
    private boolean selectUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_mail_comment);
        ButterKnife.bind(this);

        initToolbar();

        selectUser = getIntent().getBooleanExtra("EXTRA_SELECT_USER", false);
        String transferToUser = getIntent().getStringExtra("TRANSFER_TO_USER");
        String noteText = getResources().getText(R.string.transfer_comment_note).toString();
        // The first and every other '#' in the resource text is replaced by the recipient name
        // passed as `TRANSFER_TO_USER`.
        transferNote.setText(noteText.replace("#", transferToUser));
        transferComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit removes the error that validateInput set, so the message does not
                // linger after the user starts correcting the text.
                transferCommentInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        this.optionsMenu = menu;
        this.optionsMenu.findItem(R.id.action_transfer_item).setVisible(true);
        this.optionsMenu.findItem(R.id.action_transfer_item).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        if (selectUser) {
            this.optionsMenu.findItem(R.id.action_transfer_item).setTitle(R.string.select);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_transfer_item:
                // On failure the screen stays open with the error shown; the click is still
                // reported as handled.
                if (validateInput()) {
                    Intent returnIntent = new Intent();
                    // The comment is returned as typed and may be empty, because the pattern
                    // accepts zero characters.
                    returnIntent.putExtra("TRANSFER_TO_COMMENT", transferComment.getText().toString());
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.transfer_to));
    }



    /**
     * Returns true only when the entire comment matches, since matches() needs the whole string; a
     * single character outside the set rejects it.
     */
    private boolean validateInput() {
        // Latin letters, digits, spaces and common punctuation only
        String pattern = "^[\\p{Latin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*$";
        Pattern patt = Pattern.compile(pattern);
        if (!patt.matcher(transferComment.getText().toString()).matches()) {
            // Shows the format error on the surrounding input layout and moves focus to the field
            // so the user can correct it.
            transferCommentInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
            transferComment.requestFocus();
            return false;
        }
        return true;
    }
}
