package com.evribex.mailbox.view.custom;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text field that starts every sentence with a capital letter on the soft keyboard. Only plain
 * text fields are changed: number and phone fields, passwords, e-mail addresses and URIs keep
 * their input type, and a capitalisation the layout already asks for is left as it is.
 */
public class AutoCapitalizeEditText extends TextInputEditText {

    public AutoCapitalizeEditText(Context context) {
        super(context);
        addCapitalization();
    }

    public AutoCapitalizeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addCapitalization();
    }

    public AutoCapitalizeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addCapitalization();
    }

    private void addCapitalization() {
        int inputType = getInputType();
        if ((inputType & InputType.TYPE_MASK_CLASS) != InputType.TYPE_CLASS_TEXT)
            return;

        // Fields whose text must be typed exactly are left alone.
        switch (inputType & InputType.TYPE_MASK_VARIATION) {
            case InputType.TYPE_TEXT_VARIATION_PASSWORD:
            case InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD:
            case InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD:
            case InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS:
            case InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS:
            case InputType.TYPE_TEXT_VARIATION_URI:
                return;
        }

        int capFlags = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        // textCapWords or textCapCharacters set in the layout win over the sentence default.
        if ((inputType & capFlags) == 0)
            setRawInputType(inputType | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }
}
