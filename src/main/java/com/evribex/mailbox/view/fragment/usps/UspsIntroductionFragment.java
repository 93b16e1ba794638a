/*
 * Shows the introduction to USPS Form 1583: the store's business address, two notarization options
 * with expandable descriptions, and a button that opens the form wizard. onCreateView binds views,
 * sets the activity title and creates a presenter with this fragment as its view, then asks it for
 * brand settings. The presenter can answer through the view methods setOnlineNotaryEnabled and
 * showProgress. Only owners and users with relation type id 3 or 4 may launch UspsFormActivity;
 * anyone else gets an alert.
 */
package com.evribex.mailbox.view.fragment.usps;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.presenter.UspsIntroductionPresenter;
import com.evribex.mailbox.presenter.UspsIntroductionPresenterImp;
import com.evribex.mailbox.view.UspsIntroductionView;
import com.evribex.mailbox.view.activity.UspsFormActivity;

public class UspsIntroductionFragment extends Fragment implements UspsIntroductionView {


    @BindView(R.id.Address)
    TextView AddressTextView;
    @BindView(R.id.uspsLaunchButton)
    Button uspsLaunchButton;
    Unbinder unbinder;
    @BindView(R.id.title2)
    TextView slowerOptionTitle;
    @BindView(R.id.description2)
    TextView slowerOptionDescription;
    @BindView(R.id.card2)
    ConstraintLayout onlineNotaryCard;
    @BindView(R.id.onlineNotaryDescription)
    TextView onlineNotaryDescription;
    @BindView(R.id.onlineNotaryDropDown)
    ImageView onlineNotaryDropDown;
    @BindView(R.id.localNotaryDropDown)
    ImageView localNotaryDropDown;

    /**
     * Created again on each onCreateView, with this fragment passed in as its view.
     */
    UspsIntroductionPresenter presenter;
    /**
     * Built on the first showProgress call and reused after that, so every later call shows or
     * dismisses the same dialog.
     */
    private MaterialDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_usps_introduction, container, false);
        unbinder = ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.usps_form_1583);
        presenter = new UspsIntroductionPresenterImp(getActivity(), this);
        // Requested before the address and text are filled in; its result arrives through
        // setOnlineNotaryEnabled, which sets the local text and the online card.
        presenter.getBrandExtraSettings();
        // Builds the same address block as the forms step: name line, street, then "City, ST ZIP".
        // It stays empty when there is no store.
        UserModel userModel = new Preferences(getActivity()).getPreferenceObject("USER_OBJECT", UserModel.class);

        String businessInfo = "";
        if (userModel.getStore() != null) {
            businessInfo = userModel.getStore().getBusiness_name() + "\n";

            if (userModel.getStore().getMain_service_site() != null) {
                businessInfo += userModel.getStore().getMain_service_site().getAddress1();
                businessInfo += "\n" + userModel.getStore().getMain_service_site().getCity() + ", ";
                businessInfo += userModel.getStore().getMain_service_site().getState() + " ";
                businessInfo += userModel.getStore().getMain_service_site().getZipCode();
            }
        }
        AddressTextView.setText(businessInfo);
        if (userModel.isUsCitizen())
            onlineNotaryDescription.setText(R.string.online_notary_online_notary_description);
        else
            onlineNotaryDescription.setText(R.string.online_notary_notarize_description);
        // The lambda keeps the userModel read above, so a change to the stored user is not seen
        // until the view is created again.
        uspsLaunchButton.setOnClickListener(v -> {
            // Same role rule that the address step uses to choose which users it shows.
            if (userModel.isOwner() || userModel.getUser_relation_type_id() == 3 || userModel.getUser_relation_type_id() == 4) {
                Intent intent = new Intent(getActivity(), UspsFormActivity.class);
                getActivity().startActivity(intent);
            } else {
                // Cannot be cancelled, so the user has to press OK to close it.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("Account Admin is the one responsible for sending your consent form.");
                builder.setTitle("USPS Form 1583 Wizard").setCancelable(false)
                        .setPositiveButton(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss());
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });
        // Flips the online description between GONE and VISIBLE.
        onlineNotaryDropDown.setOnClickListener(v -> {
            if (onlineNotaryDescription.getVisibility() == View.GONE)
                onlineNotaryDescription.setVisibility(View.VISIBLE);
            else
                onlineNotaryDescription.setVisibility(View.GONE);
        });
        // The local option shows or hides the address together with its description.
        localNotaryDropDown.setOnClickListener(v -> {
            if (slowerOptionDescription.getVisibility() == View.GONE) {
                slowerOptionDescription.setVisibility(View.VISIBLE);
                AddressTextView.setVisibility(View.VISIBLE);
            } else {
                slowerOptionDescription.setVisibility(View.GONE);
                AddressTextView.setVisibility(View.GONE);
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; setOnlineNotaryEnabled checks for this before touching them.
        unbinder.unbind();
    }

    @Override
    public void setOnlineNotaryEnabled(boolean enabled) {
        // After onDestroyView these fields are null, and a call arriving then is ignored.
        if(slowerOptionDescription!=null&&onlineNotaryCard!=null) {
            // Disabled hides the online card and gives the local choice its only-option wording.
            if (!enabled) {
                slowerOptionDescription.setText(R.string.local_notary_description_only);
                onlineNotaryCard.setVisibility(View.GONE);
            } else {
                slowerOptionDescription.setText(R.string.local_notary_description);
                onlineNotaryCard.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Indeterminate and not cancellable; it is built from getActivity on the first call, so
        // the fragment must be attached then.
        if (progressDialog == null)
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        if (show)
            progressDialog.show();
        else
            progressDialog.dismiss();
    }
}
