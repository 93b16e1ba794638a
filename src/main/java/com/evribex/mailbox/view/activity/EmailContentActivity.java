/*
 * Emails a mail item to one or more addresses, together with a chosen set of its scanned images.
 * onCreate reads the item from the "item" intent extra and fills a four-column thumbnail grid with
 * the item's scan URLs; the adapter tracks which images are selected. The send action splits the
 * address field on spaces, validates every address, drops repeats, and passes the item id,
 * addresses, selected images, subject and message to the presenter. The presenter reports back
 * through showToastMessage.
 */
package com.evribex.mailbox.view.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.ScanUrlModel;
import com.evribex.mailbox.presenter.SendMailItemPresenter;
import com.evribex.mailbox.presenter.SendMailtemPresenterImp;
import com.evribex.mailbox.utils.MailItemsUtils;
import com.evribex.mailbox.view.SendMailItemView;
import com.evribex.mailbox.view.adapter.ThumbnailsAdapter;
import com.evribex.mailbox.view.custom.FixedGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EmailContentActivity extends BaseActivityJava implements SendMailItemView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.thumbnail_recycler_view)
    RecyclerView mThumbnailRecyclerView;

    @BindView(R.id.emailEditText)
    EditText email;

    @BindView(R.id.subjectEditText)
    EditText subject;

    @BindView(R.id.messageEditText)
    EditText message;

    ArrayList<ScanUrlModel> scannedItemsUrls;
    ThumbnailsAdapter mAdapter;

    MailItemModel mMailItemModel;

    Menu mOptionsMenu;

    SendMailItemPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_content);
        ButterKnife.bind(this);

        initToolbar();

        // This must be set before initThumbnailsAdapter, which reads its id.
        mMailItemModel = (MailItemModel)getIntent().getSerializableExtra("item");

        initThumbnailsAdapter();

        presenter = new SendMailtemPresenterImp(this, this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_send, menu);
        mOptionsMenu = menu;
        // Forces the send action to show once the menu is inflated.
        mOptionsMenu.findItem(R.id.action_send).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id_menu = item.getItemId();
        if (id_menu == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id_menu == R.id.action_send) {
            List<String> emails = new ArrayList<String>(Arrays.asList(email.getText().toString().split(" ")));
            // Any invalid entry stops the send; the user has already seen a toast, and the event
            // still counts as handled.
            if(!checkEmailsValidation(emails))
                return true;

            ArrayList<String> filteredEmails = new ArrayList<String>();
            for (String email: emails) {
                if (!filteredEmails.contains(email)) {
                    filteredEmails.add(email);
                }
            }
            // An empty subject or message is sent as null rather than as an empty string.
            presenter.sendItemMail(String.valueOf(mMailItemModel.getId()),
                                   filteredEmails,
                            mAdapter.getSelectedAliases(),
                    subject.getText().toString().equals("")?null:subject.getText().toString(),
                    message.getText().toString().equals("")?null:message.getText().toString());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        mToolbar.setTitle(getString(R.string.email_content));
    }

    private void initThumbnailsAdapter() {

        scannedItemsUrls = MailItemsUtils.getScansUrlWithCoverModels(this, mMailItemModel.getId(), mMailItemModel);

        mThumbnailRecyclerView.setNestedScrollingEnabled(false);
        mThumbnailRecyclerView.setHasFixedSize(true);
        mThumbnailRecyclerView.setLayoutManager(new FixedGridLayoutManager(this, 4));

        mAdapter = new ThumbnailsAdapter(this, scannedItemsUrls, true);
        mThumbnailRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.select_all)
    void selectAllImages(){
        // The loop starts at index 1, so the first entry keeps its current state. The full refresh
        // then redraws every check mark.
        for (int i = 1; i < scannedItemsUrls.size(); i++) {
            scannedItemsUrls.get(i).setChecked(true);
        }

        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showToastMessage(int message_id) {
        Toast.makeText(this, message_id, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns false at the first entry that does not match Patterns.EMAIL_ADDRESS and shows a
     * toast. Otherwise it returns true.
     */
    private Boolean checkEmailsValidation(List<String> emails){
        Set<String> filteredEmails = new HashSet<String>();
        for (String email: emails) {
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                showToastMessage(R.string.email_invalid);
                return false;
            } else if (!filteredEmails.contains(email)) {
                filteredEmails.add(email);
            }
        }

        return true;
    }

}
