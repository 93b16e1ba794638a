/*
 * Shows a blocking screen while the service is unavailable, with an optional message from the
 * launching Intent. The try-again button shows a non-cancelable progress dialog and asks
 * UnderMaintenancePresenter to reconnect. The presenter can then call back showLoadingDialog,
 * showToastMessage or startLoginActivity; only startLoginActivity leaves the screen. Back presses
 * are swallowed. onDestroy dismisses the dialog and sets UpdateUtils' "opened" flag to false.
 */
package com.evribex.mailbox.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.R;
import com.evribex.mailbox.presenter.UnderMaintenancePresenter;
import com.evribex.mailbox.utils.UpdateUtils;
import com.evribex.mailbox.view.UnderMaintenanceView;

public class UnderMaintenanceActivity extends BaseActivity implements UnderMaintenanceView {


    @BindView(R.id.maintenanceMessage)
    TextView maintenanceMessage;
    @BindView(R.id.tryAgainButton)
    Button tryAgainButton;

    MaterialDialog progressDialog;
    UnderMaintenancePresenter underMaintenancePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_maintenance);
        ButterKnife.bind(this);
        String message = getIntent().getStringExtra("UNDER_MAINTENANCE_MESSAGE");
        // A null or empty message keeps the text that the layout already shows.
        if (message != null && !message.isEmpty()) {
            maintenanceMessage.setText(message);
        }
        underMaintenancePresenter = new UnderMaintenancePresenter((this));
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog goes up before the reconnect call; it is hidden only by a later
                // showLoadingDialog(false) or by onDestroy.
                showLoadingDialog(true);
                underMaintenancePresenter.tryReconnect((UnderMaintenanceActivity.this));
            }
        });
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void showLoadingDialog(boolean showLoading) {
        // One dialog is created lazily and reused, and it cannot be cancelled by the user.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content("Reconnecting")
                    .cancelable(false)
                    .build();
        }
        if (showLoading) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void startLoginActivity() {
        UpdateUtils.startLoginActivity(this);
        // This screen finishes after login starts, so it is not left behind in the back stack.
        finish();
    }

    @Override
    public void showToastMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before destruction so that its window is not left attached to a
        // finished activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        UpdateUtils.setIsUnderMaintenanceActivityOpened(false);
    }
}
