/*
 * Collects a free-text comment for a mail transfer and returns it to the calling activity.
 * onCreate reads a flag that relabels the menu action and the new owner's name, which is shown in
 * the note. Typing clears any error. The menu action checks the text against a Latin-and-symbols
 * pattern and, when it passes, returns it as the "TRANSFER_TO_COMMENT" extra with RESULT_OK. The
 * toolbar's up arrow acts as back.
 */
package com.evribex.mailbox.ui.transfer_mail_comment_screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransferMailCommentActivity extends BaseActivityJava {

    @BindView(R.id.transferNote)
    TextView transferNote;
    @BindView(R.id.transferComment)
    EditText transferComment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.transferCommentInputLayout)
    TextInputLayout transferCommentInputLayout;

    private Menu optionsMenu;
    private boolean selectUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_mail_comment);
        // Binding must follow setContentView, because the views must already exist in the window
        // for the lookup to find them.
        ButterKnife.bind(this);
        initToolbar();

        selectUser = getIntent().getBooleanExtra("EXTRA_SELECT_USER", false);
        String newOwner = getIntent().getStringExtra("TRANSFER_TO_USER");

        String text = getResources().getText(R.string.transfer_comment_note).toString();
        // Every '#' in the note text is replaced by the owner name. The "TRANSFER_TO_USER" extra
        // must be present, since String.replace throws on a null replacement.
        transferNote.setText(text.replace("#", newOwner));

        transferComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the text hides an error left by a failed validation.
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
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.evribex.mailbox.R.menu.menu_actions, menu);
        optionsMenu = menu;
        // The transfer item of the shared action menu is shown in the action bar when room allows.
        // Its label becomes "select" only when the caller asked to pick a user.
        optionsMenu.findItem(R.id.action_transfer_item).setVisible(true);
        optionsMenu.findItem(R.id.action_transfer_item).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        if (selectUser) {
            optionsMenu.findItem(R.id.action_transfer_item).setTitle(R.string.select);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_transfer_item:
                // A failed check still returns true. The event is consumed, the activity stays
                // open with the error shown, and no result is set.
                if (validateInput()) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("TRANSFER_TO_COMMENT", transferComment.getText().toString());
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(com.evribex.mailbox.R.drawable.back_arrow);
        toolbar.setTitle(getString(R.string.transfer_to));
    }

    private boolean validateInput() {
        // The pattern allows only Latin-script letters, digits, spaces and the listed punctuation.
        // Because of the trailing '*', an empty comment also passes. For example, "Hello, world!"
        // matches, while a comment containing Cyrillic letters fails.
        Pattern pattern = Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]•\"”‘’„“،´−–\\-?\\_'@!|+&~—;*%$©™®#)(<>^` \\/\\\\]*$");
        Matcher matcher = pattern.matcher(transferComment.getText().toString());
        // matches() requires the whole text to fit the pattern, so a single disallowed character
        // rejects it.
        if (!matcher.matches()) {
            transferCommentInputLayout.setError(getString(R.string.latin_and_symbols_available_format));
            transferComment.requestFocus();
            return false;
        }
        return true;
    }
}
