/*
 * Shared base activity. On creation it locks the screen to portrait when the portrait_only boolean
 * resource is true. Before the base context attaches it pins the font scale to 1, so the system
 * text-size setting does not resize layouts. It also offers two helpers: one clears a
 * TextInputLayout's error once its field is edited, the other shows a long toast from a string
 * resource.
 */
package com.evribex.mailbox.bases;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class BaseActivityJava extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * Lock the screen to portrait mode when the resources ask for it
         */
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Only onTextChanged acts. Any edit, even a deletion, turns off the layout's error, so a shown
     * validation error stays until the next change.
     */
    protected void addTextWatcher(final EditText etText, final TextInputLayout text) {
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text.setErrorEnabled(false);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void showToastMessage(int resId){
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The override is copied from newBase's configuration and applied before
        // super.attachBaseContext. It has to be set before the activity reads any resources.
        Configuration overrideConfiguration = new Configuration(newBase.getResources().getConfiguration());
        float fontScale = 1; //normal size
        overrideConfiguration.fontScale = fontScale;
        applyOverrideConfiguration(overrideConfiguration);
        super.attachBaseContext(newBase);
    }
}
