/*
 * Shows the details of an account that is not active yet and lets the user accept the terms to
 * activate it, or log out. The user record arrives as a serializable intent extra and fills the
 * detail rows. Submit only asks the presenter to activate once the terms box is ticked. The
 * presenter calls back through InactiveUserView to toggle a lazily built progress dialog, show
 * messages, and replace this screen with the home, intro or login screen. On destroy the dialog is
 * dismissed and a flag on AccountStatusUtils is set back to false.
 */
package com.evribex.mailbox.ui.inactive_user_screen.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.home_screen.view.HomeActivity;
import com.evribex.mailbox.ui.inactive_user_screen.presenter.InactiveUserPresenter;
import com.evribex.mailbox.ui.inactive_user_screen.presenter.InactiveUserPresenterImp;
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity;
import com.evribex.mailbox.ui.login_screen.view.LoginActivity;
import com.evribex.mailbox.utils.AccountStatusUtils;

public class InactiveUserActivity extends BaseActivityJava implements InactiveUserView {

    @BindView(R.id.terms_check_box)
    CheckBox checkbox;

    @BindView(R.id.submit_button)
    Button submitBtn;

    @BindView(R.id.logout_button)
    TextView logoutBtn;

    @BindView(R.id.user_info)
    TextView userInfo;

    @BindView(R.id.email_value)
    TextView email;

    @BindView(R.id.user_name_value)
    TextView userName;

    @BindView(R.id.phone_value)
    TextView phone;

    @BindView(R.id.phone)
    TextView phoneLabel;

    @BindView(R.id.alternate_phone_value)
    TextView alternatePhone;

    @BindView(R.id.alternate_phone)
    TextView alternatePhoneLabel;

    @BindView(R.id.terms_error)
    TextView termsError;

    private InactiveUserPresenter presenter;
    /**
     * Built on the first showProgress call and then reused. It stays null if progress was never
     * requested, which onDestroy checks.
     */
    private MaterialDialog progressDialog;

    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inactive_user);
        // Must run after setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
        presenter = new InactiveUserPresenterImp(this, this);
        // Read from the USER_DATA extra. fillViewData calls methods on it directly, so the screen
        // needs this extra to be present.
        userModel = (UserModel) getIntent().getSerializableExtra("USER_DATA");

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // From API 23 the status bar can use dark icons, so it is made white with the
        // light-status-bar flag. Older versions use the transparent_black colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent_black));
        }

        initCheckBox();
        fillViewData();

        logoutBtn.setOnClickListener(view -> {
            presenter.logout();
        });

        // An unticked box only reveals the error label. Ticking the box afterwards hides the label
        // again through the listener set in initCheckBox.
        submitBtn.setOnClickListener(view -> {
            if (checkbox.isChecked())
                presenter.activateUser();
            else
                termsError.setVisibility(View.VISIBLE);
        });
    }

    private void fillViewData() {
        // The user_info string takes two arguments, the full name first and then the mailbox
        // number.
        userInfo.setText(getString(R.string.user_info, userModel.getFullName(), userModel.getCustomMailboxNumber()));
        userName.setText(userModel.getUsername());
        email.setText(userModel.getEmail());
        // A null or empty phone hides both the value and its label so no blank row is left. The
        // alternate phone below follows the same rule.
        if (userModel.getPhone() != null && !userModel.getPhone().isEmpty())
            phone.setText(userModel.getPhone());
        else {
            phone.setVisibility(View.GONE);
            phoneLabel.setVisibility(View.GONE);
        }
        if (userModel.getAlternatePhone() != null && !userModel.getAlternatePhone().isEmpty())
            alternatePhone.setText(userModel.getAlternatePhone());
        else {
            alternatePhoneLabel.setVisibility(View.GONE);
            alternatePhone.setVisibility(View.GONE);
        }
    }

    private void initCheckBox() {
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the terms URL from resources in a Custom Tab on top of this activity.
                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                customTabsIntent.launchUrl(InactiveUserActivity.this, Uri.parse(getString(R.string.terms_and_conditions_url)));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Removes the default link underline and colours the link with selection_color.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.selection_color));
            }
        };
        // The span covers the whole phrase. expandTemplate then puts the phrase in place of the ^1
        // placeholder in the terms_and_conditions string and keeps the span, so only that phrase
        // is clickable.
        SpannableString spannableTerm = new SpannableString("Terms and Conditions");
        spannableTerm.setSpan(clickableSpan, 0, spannableTerm.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        CharSequence sequence = TextUtils.expandTemplate(getString(R.string.terms_and_conditions), spannableTerm);
        checkbox.setText(sequence);
        // Without LinkMovementMethod, taps on the text would not reach the span's onClick.
        checkbox.setMovementMethod(LinkMovementMethod.getInstance());

        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            termsError.setVisibility(View.GONE);
        });
    }

    @Override
    public void showProgress(boolean show) {
        // Built once as an indeterminate dialog the user cannot cancel, so it stays up until the
        // presenter hides it.
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        if (show)
            progressDialog.show();
        else
            progressDialog.dismiss();

    }

    @Override
    public void startHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes this screen, so pressing back from home does not return here.
        finish();
    }

    @Override
    public void startLoginActivity() {
        // The enable_intro boolean resource decides whether logout leads to the intro screen or
        // straight to login.
        if (getResources().getBoolean(R.bool.enable_intro))
            startActivity(new Intent(this, IntroActivity.class));
        else
            startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void onDestroy() {
        // Dismisses a dialog that is still showing before the activity's window goes away.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
        // Runs after super.onDestroy and sets the AccountStatusUtils opened flag back to false as
        // this screen closes.
        AccountStatusUtils.INSTANCE.setIsSuspendedActivityOpened(false);
    }
}
