/*
 * Screen opened from a password-reset link. It reads the resetToken query parameter from the link,
 * shows the password and confirm fields, and lets the presenter validate and submit them. Text
 * watchers report every edit to the presenter, which switches the reset button on or off through
 * this class's view methods, and a click on the button sends both fields with the token. A layout
 * listener guesses whether the soft keyboard is open and moves the logo to keep the fields
 * visible. Progress, error dialogs and the success dialog are shown at the presenter's request,
 * and confirming success starts logout and then the login screen.
 */
package com.evribex.mailbox.ui.reset_password_screen.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.ui.login_screen.view.LoginActivity;
import com.evribex.mailbox.ui.reset_password_screen.presenter.ResetPasswordPresenter;
import com.evribex.mailbox.ui.reset_password_screen.presenter.ResetPasswordPresenterImp;
import com.evribex.mailbox.utils.UpdateUtils;

public class ResetPasswordActivity extends BaseActivityJava implements ResetPasswordView {

    @BindView(R.id.container)
    RelativeLayout mContainer;
    @BindView(R.id.logo)
    ImageView mLogo;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.password_layout)
    TextInputLayout mPasswordLayout;
    @BindView(R.id.confirm_password)
    EditText mConfirmPasswordView;
    @BindView(R.id.confirm_password_layout)
    TextInputLayout mConfirmPasswordLayout;
    @BindView(R.id.reset_button)
    Button mResetButton;

    /**
     * Built once, on first use by showProgress, and reused for every later show and dismiss.
     */
    MaterialDialog mProgressDialog;

    ResetPasswordPresenter mPresenter;

    /**
     * Stays null unless the activity was started with ACTION_VIEW and a data URI that carries the
     * resetToken parameter.
     */
    String resetToken = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);

        //password
        mPasswordView.setHint(getString(R.string.password));
        mConfirmPasswordView.setHint(getString(R.string.confirm_password));

        // reset token comes from the link that opened this screen
        String action = getIntent().getAction();
        // A launch with any other action, or with a URI that lacks the parameter, leaves
        // resetToken null.
        if (action != null && action.equals(Intent.ACTION_VIEW)) {

            Uri uri = getIntent().getData();

            if (uri != null) {
                resetToken = uri.getQueryParameter("resetToken");
            }
        }

        // finish() only asks for the activity to close; onCreate still runs to the end, so the
        // presenter and listeners below are set up either way.
        if (resetToken == null) {
            finish();
        }


        mPresenter = new ResetPasswordPresenterImp(this, this);

        ViewTreeObserver vto = mContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                mContainer.getWindowVisibleDisplayFrame(r);
                int screenHeight = mContainer.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                int keypadHeight = screenHeight - r.bottom;

                // With a 2000 px root view and a visible frame ending at 1200 px, the gap is 800
                // px, above the 300 px threshold, so the logo moves up. A 100 px navigation bar
                // gap stays below it.
                if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                    // keyboard is opened
                    moveLogo(true);

                } else {
                    moveLogo(false);
                    // keyboard is closed
                }
            }
        });


        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Both current texts are sent, not just this field's, because the button depends
                // on both being non-blank.
                mPresenter.onTextChanged(mPasswordView.getText().toString(), mConfirmPasswordView.getText().toString());

                mPasswordLayout.setErrorEnabled(false);
                // Restores the 10 dp gap that setErrorToPasswordField removed while the password
                // error was shown.
                setTopMarginForConfirmPassword(10);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mConfirmPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mPresenter.onTextChanged(mPasswordView.getText().toString(), mConfirmPasswordView.getText().toString());

                // Only the confirm error is cleared here; the confirm field's margin depends on
                // the password error, not on this one.
                mConfirmPasswordLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mPasswordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // This also makes the field focusable again after the error dialog's button turned
                // focus off. Returning false lets the EditText handle the touch as usual.
                mPasswordView.setFocusableInTouchMode(true);

                return false;
            }
        });

        mConfirmPasswordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mConfirmPasswordView.setFocusableInTouchMode(true);

                return false;
            }
        });

        // Must come after ButterKnife.bind, because setting a click listener makes a view
        // clickable. This puts the button back to not clickable until both fields have text.
        deactivateResetButton();
    }

    @OnClick(R.id.reset_button)
    void submit () {
        String password = mPasswordView.getText().toString();
        String confirmPassword = mConfirmPasswordView.getText().toString();
        // Raw text is passed; trimming and all checks happen in the presenter.
        mPresenter.reset(this, password, confirmPassword, resetToken);

    }

    @OnClick(R.id.cancel_button)
    void cancel () {
        hideKeyboard();
        finish();

    }

    @Override
    public void activateResetButton() {
        mResetButton.setBackground(getResources().getDrawable(R.drawable.submit_btn_active_bg));
        mResetButton.setClickable(true);
    }

    @Override
    public void deactivateResetButton() {
        mResetButton.setBackground(getResources().getDrawable(R.drawable.submit_btn_inactive_bg));
        // Not clickable means taps never reach submit, so the inactive background matches a button
        // that does nothing.
        mResetButton.setClickable(false);
    }

    @Override
    public void setErrorToPasswordField(int resId) {
        mPasswordLayout.setErrorEnabled(true);
        mPasswordLayout.setError(getString(resId));
        // The confirm field's top margin drops to 0 dp while the error text shows under the
        // password field, and editing the password sets it back to 10 dp.
        setTopMarginForConfirmPassword(0);
    }

    @Override
    public void setErrorToConfirmPasswordField(int resId) {
        mConfirmPasswordLayout.setErrorEnabled(true);
        mConfirmPasswordLayout.setError(getString(resId));
    }

    @Override
    public void startLoginActivity() {

        //goto login screen
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);

        finish();
    }


    private void moveLogo(boolean isUp) {

        // Fresh params replace the views' existing ones, so any other attribute from the layout
        // file, such as gravity, is not kept. The cast below also expects the logo's parent to be
        // a LinearLayout.
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams passwordLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        if (isUp) {
            // Margins are in dp scaled by density. At density 3 the logo sits 75 px from the top
            // with the keyboard up and 315 px without it, while the password field stays at 20 dp
            // in both cases.
            logoParams.setMargins(0, (int) (25 * getResources().getDisplayMetrics().density), 0, 0);
            passwordLayoutParams.setMargins(0, (int) (20 * getResources().getDisplayMetrics().density), 0, 0);

        } else {
            logoParams.setMargins(0, (int) (105 * getResources().getDisplayMetrics().density), 0, 0);
            passwordLayoutParams.setMargins(0, (int) (20 * getResources().getDisplayMetrics().density), 0, 0);
        }

        // New params ask for another layout pass, so an unchanged margin is left as it is.
        if (((LinearLayout.LayoutParams) mLogo.getLayoutParams()).topMargin == logoParams.topMargin)
            return;
        mLogo.setLayoutParams(logoParams);
        mPasswordLayout.setLayoutParams(passwordLayoutParams);
    }

    private void setTopMarginForConfirmPassword(int margin) {

        // Like moveLogo, this replaces the layout params as a whole rather than editing the
        // current ones.
        LinearLayout.LayoutParams confirmPasswordLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        confirmPasswordLayoutParams.setMargins(0, (int) (margin * getResources().getDisplayMetrics().density), 0, 0);

        mConfirmPasswordLayout.setLayoutParams(confirmPasswordLayoutParams);
    }

    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager != null) {
            // Any view in the window gives the same window token; the password field is simply the
            // one used here.
            inputManager.hideSoftInputFromWindow(mPasswordView.getWindowToken(), 0);
        }
    }

    @Override
    public void showProgress(boolean isShow) {

        // Indeterminate and not cancelable, so it stays until the presenter's callbacks hide it.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }

        if (isShow) {
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(int title, int content, int positive) {

        new MaterialDialog.Builder(this)
                .title(title)
                .content(content)
                .positiveText(positive)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Makes the password field unfocusable, which also drops any focus it has.
                        // The touch listener set in onCreate makes it focusable again.
                        mPasswordView.setFocusable(false);
                    }
                })
                .show();
    }

    @Override
    public void showSuccessDialog(int content, int positive) {

        new MaterialDialog.Builder(this)
                .content(content)
                .positiveText(positive)
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // On a successful logout the presenter clears user data and calls
                        // startLoginActivity, which finishes this screen.
                        mPresenter.logout(ResetPasswordActivity.this);
                    }
                })
                .show();
    }

    @Override
    public void showToastMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showForceUpdateDialog() {
        UpdateUtils.showForceUpdateDialog(this);
    }
}
