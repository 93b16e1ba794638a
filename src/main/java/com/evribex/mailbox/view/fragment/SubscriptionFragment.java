/*
 * Shows the user's current subscription plan, any proposed plan and the stored card details. It
 * also starts the screens that change the plan, change the card or close the account. onCreateView
 * hides the plan and card sections and asks the presenter for both kinds of data.
 * setSubscriptionPlans and setCardInfo reveal the sections when the data arrives. The plan ids
 * kept in the fields are passed to the change-plan screen. onActivityResult uses the request codes
 * below to reload data or move to login when a launched screen finishes.
 */
package com.evribex.mailbox.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.PlanSubscriptionsResponse;
import com.evribex.mailbox.presenter.SubscriptionPresenter;
import com.evribex.mailbox.presenter.SubscriptionPresenterImp;
import com.evribex.mailbox.view.SubscriptionView;
import com.evribex.mailbox.view.activity.ChangeCreditCardActivity;
import com.evribex.mailbox.view.activity.ChangeSubscriptionPlanActivity;
import com.evribex.mailbox.view.activity.CloseAccountActivity;
import com.evribex.mailbox.view.activity.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SubscriptionFragment extends Fragment implements SubscriptionView {
    /**
     * These request codes tell onActivityResult which screen has returned. Each of the three has a
     * different value.
     */
    private final static int CHANGE_PLAN_RESULT = 99;
    private final static int CLOSE_ACCOUNT_RESULT = 98;
    final int CHANGE_CREDIT_CARD_REQUEST = 1;

    /**
     * Plans group
     */
    @BindView(R.id.currentPlanName)
    TextView currentPlanName;
    @BindView(R.id.currentPlanLayout)
    ConstraintLayout currentPlanLayout;
    @BindView(R.id.creditCardLayout)
    ConstraintLayout creditCardLayout;

    @BindView(R.id.proposedPlanName)
    TextView proposedPlanName;
    @BindView(R.id.proposedPlanLayout)
    ConstraintLayout proposedPlanLayout;
    @BindView(R.id.proposedPlanDate)
    TextView proposedPlanDate;

    @BindView(R.id.changeMyCurrentPlan)
    TextView changeMyCurrentPlan;
    @BindView(R.id.keepMyCurrentPlan)
    TextView keepMyCurrentPlan;
    @BindView(R.id.closeAccountButton)
    Button closeAccountButton;

    /**
     * Credit card group
     */
    @BindView(R.id.cardholderName)
    TextView cardholderName;
    @BindView(R.id.cardNumber)
    TextView cardNumber;
    @BindView(R.id.LastChangeDate)
    TextView LastChangeDate;
    @BindView(R.id.LastTransactionDate)
    TextView LastTransactionDate;
    @BindView(R.id.changeCreditCard)
    TextView changeCreditCard;
    @BindView(R.id.subscriptionNote2)
    TextView subscriptionNote2;

    /**
     * The unbinder is kept from ButterKnife.bind so that onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;

    //Keep track of current and proposed plan ids
    int currentPlanId = -1;
    /**
     * -1 means no plan is known. Both ids go to the change-plan screen as they are, so -1 is what
     * it receives if setSubscriptionPlans has not run yet.
     */
    int proposedPlanId = -1;


    MaterialDialog progressDialog;

    //Presenter
    SubscriptionPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subscription, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        getActivity().setTitle(R.string.subscription);


        //Hide layouts
        currentPlanLayout.setVisibility(View.GONE);
        // The sections are hidden before the presenter is asked for data. This way a result that
        // makes them visible is never overwritten by these calls.
        proposedPlanLayout.setVisibility(View.GONE);
        creditCardLayout.setVisibility(View.GONE);

        presenter = new SubscriptionPresenterImp(getActivity(), this);
        presenter.getPlanSubscriptions();

        changeMyCurrentPlan.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ChangeSubscriptionPlanActivity.class);
            // The ids are read when the button is tapped, so the screen gets the values from the
            // latest setSubscriptionPlans call.
            intent.putExtra("CURRENT_PLAN_ID", currentPlanId);
            intent.putExtra("PROPOSED_PLAN_ID", proposedPlanId);
            startActivityForResult(intent, CHANGE_PLAN_RESULT);
        });

        keepMyCurrentPlan.setOnClickListener(v -> presenter.cancelProposedPlan());

        //Close account button is available only to the owner, otherwise hidden
        Preferences preferences = new Preferences(getActivity());
        // The stored user decides whether the close-account button works or is hidden. The same
        // user supplies the support email below.
        UserModel user = (UserModel) preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        if (user.isOwner()) {
            closeAccountButton.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), CloseAccountActivity.class);
                startActivityForResult(intent, CLOSE_ACCOUNT_RESULT);
            });
        } else
            closeAccountButton.setVisibility(View.GONE);

        // The card data is requested separately from the plans, and setCardInfo reveals the card
        // section when it arrives.
        presenter.getCardInfo();

        //Set support email link
        String subscriptionNote2String = getString(R.string.subscription_note_2,
                user.getStore().getSupport_email());
        // The support email is filled into the note's format string resource.
        subscriptionNote2.setText(subscriptionNote2String);


        //Change credit card button has been clicked
        changeCreditCard.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), ChangeCreditCardActivity.class);
            startActivityForResult(intent, CHANGE_CREDIT_CARD_REQUEST);
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loading dialog is closed before the views are released, so it is not left on screen
        // after the view is gone.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        unbinder.unbind();
    }

    @Override
    public void setSubscriptionPlans(PlanSubscriptionsResponse.Subscription currentPlan, PlanSubscriptionsResponse.Subscription proposedPlan) {
        currentPlanLayout.setVisibility(View.VISIBLE);
        // The name and price are joined into one label. For example, the name Basic with the price
        // 9.99 gives "Basic ($9.99/month)".
        String currentPlanNameValue = currentPlan.getPlan().getName() + " ($" + currentPlan.getPlan().getPrice() + "/month)";
        currentPlanName.setText(currentPlanNameValue);
        //Update current plan id
        currentPlanId = currentPlan.getPlan().getId();

        // A null proposedPlan means there is no pending change, and the else branch handles that
        // case.
        if (proposedPlan != null) {
            //Update proposed plan id
            proposedPlanId = proposedPlan.getPlan().getId();

            proposedPlanLayout.setVisibility(View.VISIBLE);
            String proposedPlanNameValue = proposedPlan.getPlan().getName() + " ($" + proposedPlan.getPlan().getPrice() + "/month)";
            proposedPlanName.setText(proposedPlanNameValue);

            //Set proposed plan date
            SimpleDateFormat readableFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat desiredFormat = new SimpleDateFormat("MM/dd/yyyy");
            Date proposedPlanDateValue = null;
            try {
                // The subscription date is parsed in the "yyyy-MM-dd HH:mm:ss" pattern and shown
                // as "MM/dd/yyyy". Any parse failure is ignored, so the date label keeps whatever
                // text it had before.
                proposedPlanDateValue = readableFormat.parse(proposedPlan.getSubscriptionDate());
            } catch (Exception ignore) {
            }
            if (proposedPlanDateValue != null) {
                String proposedPlanDateString = "Effective Date: " + desiredFormat.format(proposedPlanDateValue);
                proposedPlanDate.setText(proposedPlanDateString);
            }
        } else {
            // The id is reset so that the change-plan screen is not given the id of a proposal
            // that no longer exists.
            proposedPlanId = -1; //no proposed plan
            proposedPlanLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The plans are reloaded whatever the change-plan screen returns. The other two branches
        // act only on RESULT_OK.
        if (requestCode == CHANGE_PLAN_RESULT) {
            presenter.getPlanSubscriptions();
        } else if (requestCode == CLOSE_ACCOUNT_RESULT && resultCode == Activity.RESULT_OK) {
            //Account closed, redirect to login screen
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            // The current activity is finished after login is started, so going back does not
            // return to this closed account.
            getActivity().finish();
        } else if (requestCode == CHANGE_CREDIT_CARD_REQUEST && resultCode == Activity.RESULT_OK) {
            presenter.getCardInfo();
        }
        // The superclass call always runs, whichever branch matched.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setCardInfo(String cardholderName, String lastFourDigits, String lastChange, String nextTransaction) {
        creditCardLayout.setVisibility(View.VISIBLE);
        // A null or empty cardholder name is shown as "N/A". The other three values are shown
        // exactly as they are given.
        if (cardholderName != null && !cardholderName.isEmpty())
            this.cardholderName.setText(cardholderName);
        else this.cardholderName.setText("N/A");

        cardNumber.setText(lastFourDigits);
        LastChangeDate.setText(lastChange);
        LastTransactionDate.setText(nextTransaction);
    }

    @Override
    public void showToastMessage(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadingDialog(boolean isVisible) {
        // Built once and reused. Not cancelable, so it closes only through
        // showLoadingDialog(false) or when the view is destroyed.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (isVisible)
            progressDialog.show();
        else progressDialog.dismiss();
    }
}
