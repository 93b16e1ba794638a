/*
 * Shows a paged list of mail items filtered by a sender name and a list of mail type ids read from
 * the launching intent. onCreate binds the views, sets up the toolbar and list, then asks the
 * presenter for page 1. The scroll listener asks for each later page as the user scrolls. The
 * presenter returns results through setMailItems, which tells the adapter whether the page is the
 * first one. senderName and mailTypes are set once in onCreate and reused for every page request.
 */
package com.evribex.mailbox.ui.search_mail_item_screen.view;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.ui.mail_items_screen.adapter.MailItemsAdapter;
import com.evribex.mailbox.ui.search_mail_item_screen.presenter.SearchMailItemsPresenter;
import com.evribex.mailbox.ui.search_mail_item_screen.presenter.SearchMailItemsPresenterImp;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;

public class SearchMailItemsActivity extends AppCompatActivity implements SearchMailItemsView {
    @BindView(R.id.mailRecyclerView)
    RecyclerView mailItemsRecyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    private MailItemsAdapter mailItemsAdapter;
    private SearchMailItemsPresenter presenter;

    private String senderName;
    private ArrayList<Integer> mailTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mail_items);
        // Binding must follow setContentView, because it looks up views in the inflated layout.
        // Both init methods below use the bound fields, so they must run after it.
        ButterKnife.bind(this);

        initToolbar();
        initRecyclerView();

        senderName = getIntent().getStringExtra("EXTRA_SENDER_NAME");
        // This is an unchecked cast. If the extra is absent, mailTypes is null and is passed to
        // the presenter as is.
        mailTypes = ((ArrayList<Integer>) getIntent().getSerializableExtra("EXTRA_MAIL_TYPES"));

        // The presenter is created after initRecyclerView. This is fine because the scroll
        // listener reads the presenter field only when it fires, not when it is built.
        presenter = new SearchMailItemsPresenterImp(this, this);
        presenter.loadItems(senderName, mailTypes, 1);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow set in initToolbar arrives here as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle(R.string.effected_items_title);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        mailItemsRecyclerView.setHasFixedSize(true);
        mailItemsRecyclerView.setLayoutManager(linearLayoutManager);
        EndlessRecyclerViewScrollListener scrollListener =
                new EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    @Override
                    public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                        // The listener supplies the page number for later pages. Page 1 is
                        // requested directly in onCreate.
                        presenter.loadItems(senderName, mailTypes, page);
                    }
                };
        mailItemsRecyclerView.addOnScrollListener(scrollListener);

        mailItemsAdapter = new MailItemsAdapter(this);
        // A null listener is passed, so no click handler is set on the items of this list.
        mailItemsAdapter.setOnItemClickListener(null);
        mailItemsAdapter.setDetailsAdapter(true);
        mailItemsRecyclerView.setAdapter(mailItemsAdapter);
    }

    @Override
    public void setMailItems(ArrayList<MailItemModel> mailItems, int page) {
        // The flag is true only for page 1, letting the adapter tell a first load from an appended
        // page.
        mailItemsAdapter.addItems(mailItems, page == 1);
    }
}
