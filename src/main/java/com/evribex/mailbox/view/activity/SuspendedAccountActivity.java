/*
 * Shows a blocking screen for an account that cannot be used normally; the ACCOUNT_STATUS intent
 * extra chooses its title, message and redirect text. The button logs out through the presenter,
 * and on success opens the login screen. The suspended-screen flag in AccountStatusUtils is reset
 * both on logout success and in onDestroy, so it is cleared however the screen closes.
 */
package com.evribex.mailbox.view.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.presenter.BasePresenter;
import com.evribex.mailbox.utils.AccountStatusUtils;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.utils.UpdateUtils;

public class SuspendedAccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.message)
    TextView message;

    @BindView(R.id.redirect_text)
    TextView redirectText;

    @BindView(R.id.logout_button)
    Button logoutButton;

    int accountStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suspended_account);
        ButterKnife.bind(this);

        // A missing extra falls back to -1, which shows the inactive-account text.
        accountStatus = getIntent().getIntExtra("ACCOUNT_STATUS", -1);

        // -1 means inactive account, 3 means forced card change, -99 means inactive user (the only
        // case that also relabels the button), and any other value shows the suspended text.
        switch (accountStatus) {
            case -1:
                title.setText(R.string.account_inactive_title);
                message.setText(R.string.account_inactive_message);
                redirectText.setText(R.string.account_inactive_redirect);
                break;
            case 3:
                title.setText(R.string.account_force_card_change_title);
                message.setText(R.string.account_force_card_change_message);
                redirectText.setText(R.string.account_force_card_change_redirect);
                break;
            case -99:
                title.setText(R.string.user_inactive_title);
                message.setText(R.string.user_inactive_message);
                redirectText.setText(R.string.user_inactive_redirect);
                logoutButton.setText(R.string.user_inactive_button_Text);
                break;
            default:
                title.setText(R.string.account_suspended_title);
                message.setText(R.string.account_suspended_message);
                redirectText.setText(R.string.account_suspended_redirect);
                break;
        }

        logoutButton.setOnClickListener(this);

        // Makes links inside the redirect text clickable.
        redirectText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logout_button) {
            // For an inactive user, the login URL is opened in a browser before the logout request
            // starts; every other status only logs out.
            if (accountStatus == -99) {
                NetworkUtils.openUrl(this, getString(R.string.login_url));
                logout();
            } else {
                logout();
            }
        }
    }

    private void logout() {
        BasePresenter.logout(this, new OnResponse<BaseResponse>() {
            @Override
            public void onNoInternetConnection() {
                Toast.makeText(SuspendedAccountActivity.this, R.string.error_no_internet_connection, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(BaseResponse data) {
                // The flag is cleared before navigating, so a later status check can open this
                // screen again.
                AccountStatusUtils.setIsSuspendedActivityOpened(false);
                UpdateUtils.startLoginActivity(SuspendedAccountActivity.this);
            }

            // Logout errors are ignored, and the user stays on this screen.
            @Override
            public void onError(ErrorResponse error) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AccountStatusUtils.setIsSuspendedActivityOpened(false);
    }
}
