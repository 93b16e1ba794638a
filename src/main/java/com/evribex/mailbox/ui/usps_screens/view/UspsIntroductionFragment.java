/*
 * Shows the introductory screen of the form: the store's address, a launch button and the notary
 * options. onCreateView binds the views, sets the activity title, creates a presenter that is
 * given this fragment as its UspsIntroductionView, and asks it for brand settings. The two
 * UspsIntroductionView methods update the notary card and a loading dialog. The launch button only
 * opens a dialog whose link leads to a web page in a browser.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.ui.usps_screens.presenter.UspsIntroductionPresenter;
import com.evribex.mailbox.ui.usps_screens.presenter.UspsIntroductionPresenterImp;
import com.evribex.mailbox.utils.UiUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class UspsIntroductionFragment extends Fragment implements UspsIntroductionView {

    /**
     * Holds the binding from onCreateView, released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.Address)
    TextView AddressTextView;

    UspsIntroductionPresenter presenter;

    @BindView(R.id.uspsLaunchButton)
    Button uspsLaunchButton;

    @BindView(R.id.title2)
    TextView slowerOptionTitle;

    @BindView(R.id.description2)
    TextView slowerOptionDescription;

    @BindView(R.id.card2)
    ConstraintLayout onlineNotaryCard;

    @BindView(R.id.onlineNotaryDescription)
    TextView onlineNotaryDescription;

    /**
     * Built on first use by showProgress and reused for every later show or hide.
     */
    private MaterialDialog progressDialog;

    public UspsIntroductionFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_usps_introduction, container, false);
        unbinder = ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.usps_form_1583);
        // The presenter gets both the activity and this fragment as its view.
        presenter = new UspsIntroductionPresenterImp(getActivity(), this);

        presenter.getBrandExtraSettings();

        UserModel user = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);

        // Uses the same three-line format as the summary screen: business name, street line, then
        // city, state and zip. It is empty when the user has no store.
        String address = "";
        if (user.getStore() != null) {
            address += user.getStore().getBusiness_name() + "\n";
            if (user.getStore().getMain_service_site() != null) {
                address += user.getStore().getMain_service_site().getAddress1();
                address += "\n" + user.getStore().getMain_service_site().getCity() + ", ";
                address += user.getStore().getMain_service_site().getState() + " ";
                address += user.getStore().getMain_service_site().getZipCode();
            }
        }
        AddressTextView.setText(address);

        uspsLaunchButton.setOnClickListener(view1 -> {
            // The span offsets below are tied to this text. "Click here" starts at index 67 and
            // runs 10 characters to the end at 77, so any edit to the message means recomputing
            // them.
            SpannableString message = new SpannableString("To open the USPS Form Wizard, please open your account on the web, Click here");
            // "Click here" opens the web form wizard
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Uri uri = Uri.parse("https://app.docuhub.example/settings/usps-form");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    // startActivity throws when no app can handle the view intent; that case is
                    // reported with a toast instead of crashing.
                    try {
                        startActivity(it);
                    } catch (Exception e) {
                        UiUtils.INSTANCE.showToast(requireActivity(), "There's no browser");
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Forces an underline so the link stands out within the message.
                    ds.setUnderlineText(true);

                }
            }, 67, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setMessage(message);
            builder.setPositiveButton("OK", null);
            AlertDialog dialog = builder.create();
            // After show(), the message TextView gets LinkMovementMethod so the ClickableSpan
            // reacts to taps. The lookup needs the dialog's views, which exist once it is shown.
            dialog.show();
            ((TextView) dialog.findViewById(android.R.id.message))
                    .setMovementMethod(LinkMovementMethod.getInstance());
        });

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setOnlineNotaryEnabled(boolean onlineNotaryEnabled) {
        // The views are null once onDestroyView has unbound them, so a call that arrives then is
        // ignored.
        if (slowerOptionDescription != null && onlineNotaryCard != null) {
            if (!onlineNotaryEnabled) {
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
        // cancelable(false) keeps the user from dismissing the dialog, so it stays until
        // showProgress(false) is called.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(getActivity())
                    .progress(true, 0)
                    .content(R.string.loading)
                    .cancelable(false)
                    .build();
        }
        if (show) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }
}
