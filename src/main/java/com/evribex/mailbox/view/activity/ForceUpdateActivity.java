/*
 * A blocking screen that asks the user to update the app. Back is disabled, and the update button
 * opens the app's store listing. Network manager state is cleared on creation and again before
 * leaving. onDestroy resets the UpdateUtils flag that marks this screen as open.
 */
package com.evribex.mailbox.view.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evribex.mailbox.R;
import com.evribex.mailbox.api.NetworkManager;
import com.evribex.mailbox.utils.NetworkUtils;
import com.evribex.mailbox.utils.UpdateUtils;

public class ForceUpdateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_force_update);
        ButterKnife.bind(this);
        NetworkManager.getInstance(this).clear(this);
    }

    @Override
    public void onBackPressed() {
        // disable back
    }

    @OnClick(R.id.update_button)
    void update() {
        NetworkManager.getInstance(this).clear(this);
        NetworkUtils.openUrl(this, "https://play.google.com/store/apps/details?id=com.evribex.mailbox");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting the flag here lets the update screen be opened again later.
        UpdateUtils.setIsUpdateActivityOpened(false);
    }
}
