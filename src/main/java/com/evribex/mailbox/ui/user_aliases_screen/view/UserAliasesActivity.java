package com.evribex.mailbox.ui.user_aliases_screen.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;

/**
 * Shows the recipients (aliases) of the user passed as EXTRA_USER, for an admin managing another
 * user. The list and its actions live in UserAliasesFragment, which gets the user as an argument.
 */
public class UserAliasesActivity extends BaseActivityJava {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_aliases);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            UserAliasesFragment userAliasesFragment = new UserAliasesFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("EXTRA_USER", getIntent().getSerializableExtra("EXTRA_USER"));
            userAliasesFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.userRecipientsFragmentContainer, userAliasesFragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
