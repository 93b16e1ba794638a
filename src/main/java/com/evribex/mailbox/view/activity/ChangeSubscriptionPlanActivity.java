/*
 * Shows a store's subscription plans in a list and passes the user's choice to a presenter.
 * onCreate reads the current and proposed plan ids from the intent, sets up the toolbar and an
 * empty adapter, then asks the presenter for the plans of the store that belongs to the user saved
 * in preferences. The presenter answers through the view methods (plans, proposed plan id, toasts,
 * progress). The adapter calls back through the listener methods, which turn the user's decision
 * into a presenter request.
 */
package com.evribex.mailbox.view.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evribex.mailbox.Interfaces.ChangeSubscriptionPlanListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.presenter.ChangeSubscriptionPlanPresenter;
import com.evribex.mailbox.view.ChangeSubscriptionPlanView;
import com.evribex.mailbox.view.adapter.SubscriptionPlanAdapter;

import java.util.ArrayList;

public class ChangeSubscriptionPlanActivity extends BaseActivity implements ChangeSubscriptionPlanView,ChangeSubscriptionPlanListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.plansRecyclerView)
    RecyclerView plansRecyclerView;

    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;

    ChangeSubscriptionPlanPresenter presenter;

    SubscriptionPlanAdapter subscriptionPlanAdapter;

    /**
     * Both ids fall back to -1 when the intent lacks the extra. They are handed to the adapter, so
     * they must be read before initRecyclerView runs.
     */
    int currentPlan, proposedPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_subscription_plan);
        ButterKnife.bind(this);

        currentPlan = getIntent().getIntExtra("CURRENT_PLAN_ID", -1);
        proposedPlan = getIntent().getIntExtra("PROPOSED_PLAN_ID", -1);

        initToolbar();
        initRecyclerView();

        // The pull gesture is switched off, so the layout only acts as a loading spinner driven by
        // showProgress.
        swipeContainer.setEnabled(false);
        presenter = new ChangeSubscriptionPlanPresenter(this, this);
        // The user is read back from preferences under "USER_OBJECT", and the id of that user's
        // store decides which plans are requested.
        UserModel user = (UserModel) new Preferences(this).getPreferenceObject("USER_OBJECT", UserModel.class);
        presenter.getStorePlans(user.getStore().getId());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id_menu = item.getItemId();
        if (id_menu == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    private void initToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
        toolbar.setTitle("Change Subscription Plan");
    }

    private void initRecyclerView() {
         LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        plansRecyclerView.setHasFixedSize(true);
        plansRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts with an empty list and is filled later, when the presenter calls
        // setSubscriptionPlans.
        subscriptionPlanAdapter = new SubscriptionPlanAdapter(new ArrayList<>(), currentPlan,proposedPlan,this);
        plansRecyclerView.setAdapter(subscriptionPlanAdapter);
    }

    @Override
    public void setSubscriptionPlans(ArrayList<StorePlansResponse.StorePlanModel> plans) {
        subscriptionPlanAdapter.setSubscriptionPlans(plans);
    }

    @Override
    public void setProposedPlanId(int proposedPlan) {
        this.proposedPlan = proposedPlan;
        subscriptionPlanAdapter.setProposedPlanId(proposedPlan);
    }

    @Override
    public void changeSubscriptionPlan(int planId) {
        presenter.ChangeSubscriptionPlan(planId);
    }

    @Override
    public void keepCurrentSubscriptionPlan() {
        presenter.cancelProposedPlan();
    }


    @Override
    public void showToastMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean status) {
        swipeContainer.setRefreshing(status);
    }
}
