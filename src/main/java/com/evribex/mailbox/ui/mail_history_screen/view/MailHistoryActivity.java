/*
 * Screen that shows a single mail item's size and weight above a paged list of its history.
 * onCreate binds the views, fixes the display time zone and sets up the toolbar and list. It then
 * reads the MailItemModel from the intent and asks the presenter for page 1 while the swipe
 * spinner runs. The endless scroll listener requests later pages. The presenter answers through
 * the MailHistoryView methods, which build the adapter on page 1, append on later pages, show
 * toasts or close the screen.
 */
package com.evribex.mailbox.ui.mail_history_screen.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.HistoryModel;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.mail_history_screen.adapter.MailHistoryAdapter;
import com.evribex.mailbox.ui.mail_history_screen.presenter.MailHistoryPresenter;
import com.evribex.mailbox.ui.mail_history_screen.presenter.MailHistoryPresenterImp;
import com.evribex.mailbox.utils.WeightUtils;
import com.evribex.mailbox.view.custom.EndlessRecyclerViewScrollListener;

import java.util.List;
import java.util.TimeZone;

import kotlin.Pair;

public class MailHistoryActivity extends BaseActivityJava implements MailHistoryView {

    @BindView(R.id.recycler_view_history)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout mSwipeContainer;

    @BindView(R.id.itemInfoLayout)
    ConstraintLayout itemInfoLayout;

    @BindView(R.id.itemWeight)
    TextView itemWeight;

    @BindView(R.id.itemWidth)
    TextView itemWidth;

    @BindView(R.id.itemHeight)
    TextView itemHeight;

    @BindView(R.id.itemLength)
    TextView itemLength;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    MailHistoryAdapter mailHistoryAdapter;

    MailHistoryPresenter mailHistoryPresenter;
    /**
     * Resolved in initTimeZone before any adapter is built, then passed to each new adapter.
     */
    TimeZone timeZone;

    private MailItemModel mailItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_history);
        ButterKnife.bind(this);

        // Time zone and list setup come first; the scroll listener reads mailHistoryPresenter and
        // mailItem only when it fires, after both are assigned below.
        initTimeZone();
        initToolbar();
        initRecyclerView();

        // The spinner stays on until the first showHistory call turns it off.
        mSwipeContainer.setRefreshing(true);
        mailHistoryPresenter = new MailHistoryPresenterImp(this, this);
        // The caller must supply the item as a Serializable extra under MAIL_ITEM; its id and mail
        // dimensions are read right after.
        mailItem = (MailItemModel) getIntent().getSerializableExtra("MAIL_ITEM");

        initMailItemInfo();
        mailHistoryPresenter.getHistory(String.valueOf(mailItem.getId()), 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's back arrow goes through onBackPressed, which finishes the
                // activity.
                onBackPressed();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    private void initMailItemInfo(){
        // Type 2 shows width, height and length as stored. Weighted type 1 items and type 3 items
        // show the stored height under the thickness label and the stored width under the height
        // label. Any other item hides the whole info block, weight included.
        if(mailItem.getItem_type_id() == 2){
            showWeight();
            itemWidth.setText(getString(R.string.item_width, mailItem.getItem_mail().getWidth()));
            itemHeight.setText(getString(R.string.item_height, mailItem.getItem_mail().getHeight()));
            itemLength.setText(getString(R.string.item_length, mailItem.getItem_mail().getLength()));
        }else if(mailItem.getItem_type_id() == 1 && mailItem.getItem_mail().isWeightedEnvelope()){
            showWeight();
            itemWidth.setText(getString(R.string.item_thickness, mailItem.getItem_mail().getHeight()));
            itemHeight.setText(getString(R.string.item_height, mailItem.getItem_mail().getWidth()));
            itemLength.setText(getString(R.string.item_length, mailItem.getItem_mail().getLength()));
        }else if(mailItem.getItem_type_id() == 3){
            showWeight();
            itemWidth.setText(getString(R.string.item_thickness, mailItem.getItem_mail().getHeight()));
            itemHeight.setText(getString(R.string.item_height, mailItem.getItem_mail().getWidth()));
            itemLength.setText(getString(R.string.item_length, mailItem.getItem_mail().getLength()));
        }else{
            itemInfoLayout.setVisibility(View.GONE);
        }
    }

    private void showWeight() {
        // The weight comes back as whole pounds and ounces, and the string is picked by which
        // parts are positive: (2, 4.0) uses the pounds-and-ounces text and (0, 8.0) the
        // ounces-only text. If neither part is positive, itemWeight keeps its layout text.
        Pair<Integer, Double> pairs = WeightUtils.INSTANCE.lbsToLbsAndOz(mailItem.getItem_mail().getWeight());
        if(pairs.getFirst() > 0 && pairs.getSecond() > 0){
            itemWeight.setText(getString(R.string.item_weight_lbs_os, pairs.getFirst().doubleValue(), pairs.getSecond()));
        }else if(pairs.getSecond() > 0){
            itemWeight.setText(getString(R.string.item_weight_os,  pairs.getSecond()));
        }else if(pairs.getFirst() > 0){
            itemWeight.setText(getString(R.string.item_weight_lbs,  pairs.getFirst().doubleValue()));
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void initToolbar(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        mToolbar.setTitle(getString(R.string.details));
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // Each onLoadMore requests the page number the listener passes in; page 1 itself is
        // requested from onCreate.
        EndlessRecyclerViewScrollListener mScrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                mailHistoryPresenter.getHistory(String.valueOf(mailItem.getId()), page);
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    private void initTimeZone() {
        UserModel userModel = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);
        // Falls back to the device zone when the profile has none. An ID that TimeZone.getTimeZone
        // cannot resolve yields GMT rather than an error.
        if(userModel.getTimeZoneAbbreviation() == null){
            timeZone = TimeZone.getDefault();
        } else{
            timeZone = TimeZone.getTimeZone(userModel.getTimeZoneAbbreviation());
        }

    }

    @Override
    public void showHistory(List<HistoryModel> historyModels, int page) {
        // Any response, first page or not, stops the spinner and turns pull-to-refresh off for
        // good.
        mSwipeContainer.setRefreshing(false);
        mSwipeContainer.setEnabled(false);

        // Page 1 creates a fresh adapter around the given list. Later pages append to that
        // adapter, so page 1 must have arrived first.
        if(page == 1){
            mailHistoryAdapter = new MailHistoryAdapter(historyModels, timeZone);
            mRecyclerView.setAdapter(mailHistoryAdapter);
        }else{
            mailHistoryAdapter.addHistoryAdapter(historyModels);
        }
    }

    @Override
    public void showToastMessage(int resourceId) {
        Toast.makeText(this, resourceId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void closeMailHistoryScreen() {
        finish();
    }

}
